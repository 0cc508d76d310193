/*
 * Declares the suspend calls for a vendor company. Each takes a companyId except getAllCompany and
 * getPaymentConfigKeyDetails, and each returns a Flow whose Resource-wrapped answers arrive as the
 * caller collects it. Seven of the twelve answers are typed as ApiErrorResponse; the rest are
 * service, payment config, pro config or string responses.
 */
package repository

import app.remote.response.ApiErrorResponse
import app.remote.response.PaymentConfigResponse
import app.remote.response.ProConfigResponse
import app.remote.response.ServiceResponse
import app.remote.response.StringResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * The vendor's companies: details, logo, reviews, services, team, statistics and settings.
 */
interface CompanyRepository {
    suspend fun uploadCompanyLogo(companyId: Long, mediaFile: File): Flow<Resource<ApiErrorResponse>>
    /**
     * Answers with a StringResponse rather than the created project, so a caller that needs the
     * project has to read it back.
     */
    suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm): Flow<Resource<StringResponse>>
    suspend fun getAllCompany(): Flow<Resource<ApiErrorResponse>>
    suspend fun getCompany(companyId: Long): Flow<Resource<ApiErrorResponse>>
    suspend fun getCompanyReviews(companyId: Long): Flow<Resource<ApiErrorResponse>>
    suspend fun getCompanyServices(companyId: Long): Flow<Resource<ServiceResponse>>
    suspend fun getCompanyUsers(companyId: Long): Flow<Resource<ApiErrorResponse>>
    suspend fun getPaymentConfigKeyDetails(): Flow<Resource<PaymentConfigResponse>>
    suspend fun getProConfigByProId(companyId: Long): Flow<Resource<ProConfigResponse>>
    suspend fun getStatistics(companyId: Long): Flow<Resource<ApiErrorResponse>>
    suspend fun sendEmailVerificationLink(companyId: Long, emailId: String): Flow<Resource<StringResponse>>
    suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest): Flow<Resource<ApiErrorResponse>>
}
