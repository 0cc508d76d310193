/*
 * Connects the company screens' data needs to a remote source and a local company table, and
 * returns every result as a Flow of Resource values. Each public method makes one call on the
 * remote source and then passes that call's result to a flow-building extension, along with this
 * repository as an argument. The mappers, fallback errors and save functions are internal, so
 * those builders can use them. The local cache is written in two ways: saveCompanies stores whole
 * company rows, while saveCompanyDetails stores only a few fields under an id that the caller
 * supplies.
 */
package app.company.repository

import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.local.model.CompanyEntity
import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource

import app.remote.response.ApiErrorResponse
import app.remote.response.ErrorResponseType
import app.remote.response.PaymentConfigResponse
import app.remote.response.ProConfigResponse
import app.remote.response.ServiceResponse
import app.remote.response.StateResponse
import app.remote.response.StringResponse
import repository.CompanyRepository
import app.resource.Resource

import kotlinx.coroutines.flow.Flow

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no mutable state of its own; the only persistent effects are the writes made through
 * companyDao.
 */
class CompanyRepositoryImpl(
    companyRemoteSource: CompanyRemoteSource,
    companiesDTOMapper: CompaniesDTOMapper,
    companyDTOMapper: CompanyDTOMapper,
    reviewsDTOMapper: ReviewsDTOMapper,
    serviceDTOMapper: ServiceDTOMapper,
    stringDTOMapper: StringDTOMapper,
    proConfigDTOMapper: ProConfigDTOMapper,
    companyDao: CompanyDao
) : CompanyRepository {

    /**
     * The constructor parameters are held in fields under shorter names; the mappers, fallbacks and
     * saves are internal for the flow builders in CompanyRepositoryFlows.kt.
     */
    private val remoteSource = companyRemoteSource
    internal val companiesMapper = companiesDTOMapper
    internal val companyMapper = companyDTOMapper
    internal val reviewsMapper = reviewsDTOMapper
    internal val servicesMapper = serviceDTOMapper
    internal val stringMapper = stringDTOMapper
    internal val proConfigMapper = proConfigDTOMapper
    private val companyDao = companyDao

    /**
     * Each fallback builds the same message, "Unknown error", typed as
     * ErrorResponseType.CachedError, and wraps it in the response type of one group of methods.
     * This one matches getPaymentConfigKeyDetails; the others match the company, project or email,
     * services and pro-config methods. ApiErrorResponse takes it as stateResponse, and the other
     * types take it as errorResponse.
     */
    internal fun unknownPaymentKeyError() = Resource.error(
        "Unknown error",
        PaymentConfigResponse(
            errorResponse = StateResponse(
                "Unknown error",
                ErrorResponseType.CachedError,
            )
        )
    )

    internal fun unknownCompanyError() = Resource.error(
        "Unknown error",
        ApiErrorResponse(
            stateResponse = StateResponse(
                "Unknown error",
                ErrorResponseType.CachedError,
            )
        )
    )

    internal fun unknownProjectError() = Resource.error(
        "Unknown error",
        StringResponse(
            errorResponse = StateResponse(
                "Unknown error",
                ErrorResponseType.CachedError,
            )
        )
    )

    internal fun unknownServicesError() = Resource.error(
        "Unknown error",
        ServiceResponse(
            errorResponse = StateResponse(
                "Unknown error",
                ErrorResponseType.CachedError,
            )
        )
    )

    internal fun unknownProConfigError() = Resource.error(
        "Unknown error",
        ProConfigResponse(
            errorResponse = StateResponse(
                "Unknown error",
                ErrorResponseType.CachedError,
            )
        )
    )

    /**
     * Writes one CompanyEntity per company in the list, with one insert call each.
     */
    internal suspend fun saveCompanies(companiesDTO: CompaniesDTO) {
        val responseCompanies = companiesDTO.data

        // A null list and an empty list are handled the same way, and nothing is written.
        if (responseCompanies.isNullOrEmpty()) {
            // There are no companies to save
        } else {
            for (company in responseCompanies) {
                // Fields from city are read with safe calls, so a company without a city stores
                // null in all six city columns. Some fields are renamed on the way in: paused
                // becomes isPaused, verified becomes isEmailVerified and status becomes
                // onboardingStatus.
                companyDao.insert(
                    CompanyEntity(
                        id = company.id,
                        name = company.name,
                        email = company.email,
                        mobileNumber = company.mobileNumber,
                        phoneNumber = company.phoneNumber,
                        address = company.address,
                        cityId = company.city?.id,
                        cityName = company.city?.name,
                        minLongitude = company.city?.minLongitude,
                        minLatitude = company.city?.minLatitude,
                        maxLongitude = company.city?.maxLongitude,
                        maxLatitude = company.city?.maxLatitude,
                        zipCode = company.zipCode,
                        isPaused = company.paused,
                        logoUrl = company.logoUrl,
                        walletBalance = company.walletBalance,
                        proSignUpStatus = company.proSignUpStatus,
                        isEmailVerified = company.verified,
                        onboardingStatus = company.status,
                        isPaidLeadsEnable = company.isPaidLeadsEnable,
                    )
                )
            }
        }
    }

    // Stores the details only when every required field is present in the response
    internal suspend fun saveCompanyDetails(id: Long, companyDTO: CompanyDTO) {
        // Safe calls make every value below null when data is null, so the guard that follows
        // returns before any write happens.
        val responseCompany = companyDTO.data
        val email = responseCompany?.email
        val responseCity = responseCompany?.city
        val address = responseCompany?.address
        val walletBalance = responseCompany?.walletBalance
        val isPaused = responseCompany?.paused

        // For example, a response with an email, a city and an address but with walletBalance
        // missing writes nothing, and the cached row keeps its earlier values.
        if (email == null || responseCity == null || address == null || walletBalance == null || isPaused == null) return

        // A city present with a null name or id also skips the save.
        val cityName = responseCity.name ?: return
        val cityId = responseCity.id ?: return

        // The arguments are positional, so their order must match the parameter order that
        // insertAndReplace declares. The id comes from the caller, not from the response.
        companyDao.insertAndReplace(address, id, email, cityId, cityName, isPaused, walletBalance)
    }

    override suspend fun uploadCompanyLogo(
        companyId: Long,
        mediaFile: File,
    ): Flow<Resource<ApiErrorResponse>> {

        // The body streams the file's bytes when the request is written, so the file must still
        // exist and be readable at that time.
        val requestBody = mediaFile.asRequestBody("image/*".toMediaTypeOrNull())
        // The server receives the image under the form field "file", with the local file name as
        // the part's filename.
        val logoPart = MultipartBody.Part.createFormData(
            "file",
            mediaFile.name,
            requestBody
        )

        // The multipart part is built before the remote call is made; the result is then turned
        // into a flow by uploadLogoFlow.
        return remoteSource.uploadCompanyLogo(companyId, logoPart).uploadLogoFlow(this)
    }

    override suspend fun createExternalProject(
        companyId: Long,
        externalProjectForm: ExternalProjectForm
    ): Flow<Resource<StringResponse>> {
        // The form is forwarded unchanged, and the result takes the StringResponse type, the one
        // that unknownProjectError matches.
        return remoteSource.createExternalProject(companyId, externalProjectForm)
            .externalProjectFlow(this)
    }

    override suspend fun getAllCompany(): Flow<Resource<ApiErrorResponse>> {
        // Unlike the other calls, this one takes no company id. It is the call whose shape suits
        // saveCompanies, since that function stores a list of companies.
        return remoteSource.getAllCompany().allCompaniesFlow(this)
    }

    override suspend fun getCompany(companyId: Long): Flow<Resource<ApiErrorResponse>> {
        // The companyId is passed to the builder as well as to the remote call, and it is the same
        // kind of id that saveCompanyDetails takes as its key.
        return remoteSource.getCompany(companyId).companyFlow(this, companyId)
    }

    override suspend fun getCompanyReviews(companyId: Long): Flow<Resource<ApiErrorResponse>> {
        return remoteSource.getCompanyReview(companyId).reviewsFlow(this)
    }

    override suspend fun getCompanyServices(companyId: Long): Flow<Resource<ServiceResponse>> {
        // The result takes the ServiceResponse type, the one that unknownServicesError and
        // servicesMapper are built for.
        return remoteSource.getCompanyServices(companyId).servicesFlow(this)
    }

    override suspend fun getCompanyUsers(companyId: Long): Flow<Resource<ApiErrorResponse>> {
        return remoteSource.getCompanyUsers(companyId).usersFlow(this)
    }

    override suspend fun getPaymentConfigKeyDetails(): Flow<Resource<PaymentConfigResponse>> {
        // Takes no arguments, and its result takes the PaymentConfigResponse type, the one that
        // unknownPaymentKeyError matches.
        return remoteSource.getPaymentConfigKeyDetails().paymentKeyFlow(this)
    }

    override suspend fun getProConfigByProId(companyId: Long): Flow<Resource<ProConfigResponse>> {
        // Despite the method's name, the value passed is the companyId, and it goes to the remote
        // call unchanged.
        return remoteSource.getProConfigByProId(companyId).proConfigFlow(this)
    }

    override suspend fun getStatistics(companyId: Long): Flow<Resource<ApiErrorResponse>> {
        return remoteSource.getStatistics(companyId).statisticsFlow(this)
    }

    override suspend fun sendEmailVerificationLink(
        companyId: Long,
        emailId: String,
    ): Flow<Resource<StringResponse>> {
        // The emailId is sent as given, and the result uses the StringResponse type, the same one
        // used for external projects.
        return remoteSource.sendEmailVerificationLink(companyId, emailId).emailVerificationFlow(this)
    }

    override suspend fun updateCompany(
        companyId: Long,
        companyRequest: CompanyRequest
    ): Flow<Resource<ApiErrorResponse>> {
        // As with getCompany, the companyId goes to the builder as well as to the remote call, so
        // the update's result can be linked to that id.
        return remoteSource.updateCompany(companyId, companyRequest).updateCompanyFlow(this, companyId)
    }
}
