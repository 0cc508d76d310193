/*
 * Declares the company calls. They read a company's details, reviews, services, users,
 * configuration and statistics. They also update the company, upload its logo, send an email
 * verification link and hand a lead to an external CRM. Every method except getAllCompany and
 * getPaymentConfigKeyDetails takes the company id as its first parameter. Each method is awaited
 * for a Flow whose Response carries the DTO named in its type.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyUserLinksDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StatisticsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The company calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface CompanyRemoteSource {
    suspend fun getAllCompany(): Flow<Response<CompaniesDTO>>
    suspend fun getCompany(companyId: Long): Flow<Response<CompanyDTO>>
    /**
     * ReviewsDTOMapper turns this answer into a page of Review, or null.
     */
    suspend fun getCompanyReview(companyId: Long): Flow<Response<ReviewsDTO>>
    /**
     * ServiceDTOMapper turns this answer into a list of Service, or null.
     */
    suspend fun getCompanyServices(companyId: Long): Flow<Response<ServiceDTO>>
    suspend fun getCompanyUsers(companyId: Long): Flow<Response<CompanyUserLinksDTO>>
    suspend fun getPaymentConfigKeyDetails(): Flow<Response<PaymentConfigDTO>>
    /**
     * Takes the company id, which BankDetailsForm's doc also calls the pro id.
     */
    suspend fun getProConfigByProId(companyId: Long): Flow<Response<ProConfigDTO>>
    suspend fun getStatistics(companyId: Long): Flow<Response<StatisticsDTO>>
    /**
     * emailId travels as a plain String with the company id. The answer is a StringDTO whose text
     * StringDTOMapper extracts.
     */
    suspend fun sendEmailVerificationLink(companyId: Long, emailId: String): Flow<Response<StringDTO>>
    /**
     * Sends the whole CompanyRequest for one company and answers with a CompanyDTO.
     */
    suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest): Flow<Response<CompanyDTO>>
    /**
     * file is one multipart part that the caller has already built, including its form name and
     * media type.
     */
    suspend fun uploadCompanyLogo(companyId: Long, file: MultipartBody.Part): Flow<Response<CompanyDTO>>
    /**
     * externalProjectForm.crmValue picks the linked CRM account, and fenreLiaJobId in the same
     * form names the lead here.
     */
    suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm): Flow<Response<StringDTO>>
}
