/*
 * Each builder here is a thin call to toResource. It passes an error holder for failed answers and
 * one of the repository's unknown handlers, which replaces the generic Unknown error when a
 * response has no error body and no usable payload. A flow that ends without any response still
 * gets the generic Unknown error from orUnknownError, because the handler is only consulted inside
 * the map. The builders that store (all companies, company details, company update) do so in the
 * success step before building the result, so only a 200 answer with data reaches the repository's
 * save methods.
 */
package app.company.repository

import app.remote.response.ApiErrorResponse
import app.remote.response.PaymentConfigResponse
import app.remote.response.ProConfigResponse
import app.remote.response.ServiceResponse
import app.remote.response.StringResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyUserLinksDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StatisticsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

// The flow builders of CompanyRepositoryImpl: each turns a company call's responses into Resources
// through the repository's mappers, and stores what the call returned about the companies.

internal fun Flow<Response<CompanyDTO>>.uploadLogoFlow(repository: CompanyRepositoryImpl): Flow<Resource<ApiErrorResponse>> =
    toResource(
        { repository.companyMapper.mapToDomainModel(it) },
        { ApiErrorResponse(stateResponse = it) },
        repository::unknownCompanyError
    ) {
        // The mapped company is returned without being saved. A mapper result of null falls to
        // unknownCompanyError.
        ApiErrorResponse(company = it)
    }

/**
 * Project text answers fall back to unknownProjectError rather than the company handler.
 */
internal fun Flow<Response<StringDTO>>.externalProjectFlow(repository: CompanyRepositoryImpl): Flow<Resource<StringResponse>> =
    toResource(
        { repository.stringMapper.mapToDomainModel(it) },
        { StringResponse(errorResponse = it) },
        repository::unknownProjectError
    ) {
        StringResponse(stringResponse = it)
    }

/**
 * takeIf keeps the whole DTO rather than its data, so saveCompanies and companiesMapper both
 * receive the DTO. A null data field makes the payload null and picks unknownCompanyError.
 */
internal fun Flow<Response<CompaniesDTO>>.allCompaniesFlow(repository: CompanyRepositoryImpl): Flow<Resource<ApiErrorResponse>> =
    toResource(
        { dto -> dto.takeIf { it.data != null } },
        { ApiErrorResponse(stateResponse = it) },
        repository::unknownCompanyError
    ) {
        // The companies are saved first, then the same DTO is mapped again for the result.
        repository.saveCompanies(it)
        ApiErrorResponse(companies = repository.companiesMapper.mapToDomainModel(it))
    }

/**
 * companyId comes from the caller and keys the save; it is not read from the answer.
 */
internal fun Flow<Response<CompanyDTO>>.companyFlow(repository: CompanyRepositoryImpl, companyId: Long): Flow<Resource<ApiErrorResponse>> =
    toResource(
        { dto -> dto.takeIf { it.data != null } },
        { ApiErrorResponse(stateResponse = it) },
        repository::unknownCompanyError
    ) {
        repository.saveCompanyDetails(companyId, it)
        ApiErrorResponse(company = repository.companyMapper.mapToDomainModel(it))
    }

/**
 * reviewsMapper yields the page data placed in pages, and no reviews are stored.
 */
internal fun Flow<Response<ReviewsDTO>>.reviewsFlow(repository: CompanyRepositoryImpl): Flow<Resource<ApiErrorResponse>> =
    toResource(
        { repository.reviewsMapper.mapToDomainModel(it) },
        { ApiErrorResponse(stateResponse = it) },
        repository::unknownCompanyError
    ) {
        ApiErrorResponse(pages = it)
    }

/**
 * Service lists have their own unknown handler and use the ServiceResponse holder.
 */
internal fun Flow<Response<ServiceDTO>>.servicesFlow(repository: CompanyRepositoryImpl): Flow<Resource<ServiceResponse>> =
    toResource(
        { repository.servicesMapper.mapToDomainModel(it) },
        { ServiceResponse(errorResponse = it) },
        repository::unknownServicesError
    ) {
        ServiceResponse(serviceList = it)
    }

/**
 * it.data is used as it is, with no mapper. A null data field leads to unknownCompanyError.
 */
internal fun Flow<Response<CompanyUserLinksDTO>>.usersFlow(repository: CompanyRepositoryImpl): Flow<Resource<ApiErrorResponse>> =
    toResource({ it.data }, { ApiErrorResponse(stateResponse = it) }, repository::unknownCompanyError) {
        ApiErrorResponse(users = it)
    }

/**
 * Payment key answers fall back to unknownPaymentKeyError, with the raw data as the result.
 */
internal fun Flow<Response<PaymentConfigDTO>>.paymentKeyFlow(repository: CompanyRepositoryImpl): Flow<Resource<PaymentConfigResponse>> =
    toResource({ it.data }, { PaymentConfigResponse(errorResponse = it) }, repository::unknownPaymentKeyError) {
        PaymentConfigResponse(paymentConfigResponse = it)
    }

/**
 * The proConfigMapper result goes to proConfigResponse, and unknownProConfigError covers a null
 * one.
 */
internal fun Flow<Response<ProConfigDTO>>.proConfigFlow(repository: CompanyRepositoryImpl): Flow<Resource<ProConfigResponse>> =
    toResource(
        { repository.proConfigMapper.mapToDomainModel(it) },
        { ProConfigResponse(errorResponse = it) },
        repository::unknownProConfigError
    ) {
        ProConfigResponse(proConfigResponse = it)
    }

/**
 * Statistics use it.data directly, as usersFlow does, with the company unknown handler.
 */
internal fun Flow<Response<StatisticsDTO>>.statisticsFlow(repository: CompanyRepositoryImpl): Flow<Resource<ApiErrorResponse>> =
    toResource({ it.data }, { ApiErrorResponse(stateResponse = it) }, repository::unknownCompanyError) {
        ApiErrorResponse(statistics = it)
    }

/**
 * Shares externalProjectFlow's mapper, holder and unknown handler; only the call feeding it
 * differs.
 */
internal fun Flow<Response<StringDTO>>.emailVerificationFlow(repository: CompanyRepositoryImpl): Flow<Resource<StringResponse>> =
    toResource(
        { repository.stringMapper.mapToDomainModel(it) },
        { StringResponse(errorResponse = it) },
        repository::unknownProjectError
    ) {
        StringResponse(stringResponse = it)
    }

/**
 * Follows the same steps as companyFlow: the updated company is saved under the caller's companyId
 * before it is mapped for the result.
 */
internal fun Flow<Response<CompanyDTO>>.updateCompanyFlow(repository: CompanyRepositoryImpl, companyId: Long): Flow<Resource<ApiErrorResponse>> =
    toResource(
        { dto -> dto.takeIf { it.data != null } },
        { ApiErrorResponse(stateResponse = it) },
        repository::unknownCompanyError
    ) {
        repository.saveCompanyDetails(companyId, it)
        ApiErrorResponse(company = repository.companyMapper.mapToDomainModel(it))
    }
