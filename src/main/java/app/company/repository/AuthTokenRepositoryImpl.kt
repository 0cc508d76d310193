/*
 * Runs phone sign-up and sign-in by OTP, the company sign-up steps and the user edit against the
 * remote source, and turns each call's response flow into a Resource through the shared toResource
 * rule. Sending an OTP only returns the server's text. The two verify calls go through
 * sessionFlow, whose success step saveSession writes the local session. The three company calls go
 * through companyFlow, which stores the one company returned. Storing happens only inside the
 * success step, so a response that maps to no payload, an error body or a flow that ends empty
 * stores nothing.
 */
package app.company.repository

import app.remote.response.ApiErrorResponse
import app.remote.response.CompaniesResponse
import app.remote.response.StringResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.leadm.data.local.model.CompanyEntity
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.AuthUser
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import repository.AuthTokenRepository
import retrofit2.Response

/**
 * A verified OTP starts the session: the token and user go to Room, the user's companies replace
 * the stored ones, the number is kept for the next sign-in and the interceptor signs with the
 * token from then on. Sign-up answers store the company they return.
 */
class AuthTokenRepositoryImpl(
    private val authTokenRemoteSource: AuthTokenRemoteSource,
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val authTokenDTOMapper: AuthTokenDTOMapper,
    private val authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
    private val authTokenEntityMapper: AuthTokenEntityMapper,
    private val stringDTOMapper: StringDTOMapper,
    private val userDTOMapper: UserDTOMapper,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) : AuthTokenRepository {

    /**
     * authTokenDTOMapper takes the text from the body. A 200 answer where it yields null has no
     * error body, so it ends as the generic Unknown error held in StringResponse.errorResponse.
     */
    override suspend fun sendSignupOtp(phoneNumber: String): Flow<Resource<StringResponse>> =
        authTokenRemoteSource.signupOtp(OtpRegistrationRequest(phoneNumber))
            .toResource({ authTokenDTOMapper.mapToDomainModel(it) }, { StringResponse(errorResponse = it) }) {
                StringResponse(stringResponse = it)
            }

    /**
     * Uses the same mapping and holder as sendSignupOtp, and the same OtpRegistrationRequest
     * carries the number; only the endpoint differs.
     */
    override suspend fun sendSigninOtp(phoneNumber: String): Flow<Resource<StringResponse>> =
        authTokenRemoteSource.signinOtp(OtpRegistrationRequest(phoneNumber))
            .toResource({ authTokenDTOMapper.mapToDomainModel(it) }, { StringResponse(errorResponse = it) }) {
                StringResponse(stringResponse = it)
            }

    /**
     * The registration token is the one a send-OTP call returned. On success, sessionFlow saves
     * the session before the Resource is emitted, so a collector already finds the data stored.
     */
    override suspend fun verifySignupOtp(registrationToken: String, otp: String): Flow<Resource<CompaniesResponse>> =
        authTokenRemoteSource.verifySignUpOtp(OtpVerificationRequest(registrationToken, otp)).sessionFlow()

    /**
     * Sign-in verification ends in the same saveSession as sign-up, so the stored companies are
     * replaced by this user's.
     */
    override suspend fun verifySigninOtp(registrationToken: String, otp: String): Flow<Resource<CompaniesResponse>> =
        authTokenRemoteSource.verifySignInOtp(OtpVerificationRequest(registrationToken, otp)).sessionFlow()

    /**
     * companyFlow takes the company from the DTO's data field. A 200 answer with no data stores
     * nothing and yields the Unknown error.
     */
    override suspend fun signup(signupFormRequest: SignupFormRequest): Flow<Resource<CompaniesResponse>> =
        authTokenRemoteSource.signup(signupFormRequest).companyFlow()

    /**
     * The company in the answer is inserted as it comes; companyId only picks the target of the
     * call.
     */
    override suspend fun addCompanyServices(
        companyId: Long,
        companyServiceRequest: CompanyServiceRequest
    ): Flow<Resource<CompaniesResponse>> =
        authTokenRemoteSource.addCompanyServices(companyId, companyServiceRequest).companyFlow()

    override suspend fun uploadDocuments(companyId: Long, document: Document): Flow<Resource<CompaniesResponse>> =
        authTokenRemoteSource.uploadCompanyDocuments(companyId, document).companyFlow()

    /**
     * stringDTOMapper, not authTokenDTOMapper, pulls the text from this answer, and nothing is
     * stored.
     */
    override suspend fun hubSpotSignup(
        hubSpotSignupFormRequest: HubSpotSignupFormRequest
    ): Flow<Resource<StringResponse>> =
        authTokenRemoteSource.hubSpotSignup(hubSpotSignupFormRequest)
            .toResource({ stringDTOMapper.mapToDomainModel(it) }, { StringResponse(errorResponse = it) }) {
                StringResponse(stringResponse = it)
            }

    /** The stored user takes the answer's name, number and e-mail; the token is kept. */
    override suspend fun editUser(userForm: UserForm): Flow<Resource<ApiErrorResponse>> =
        authTokenRemoteSource.editUser(userForm)
            .toResource({ userDTOMapper.mapToDomainModel(it) }, { ApiErrorResponse(stateResponse = it) }) { user ->
                val stored = withContext(Dispatchers.IO) { authTokenDao.getAuthToken() }
                // stored?.token is null when no session row exists, so the user is then written
                // without a token.
                authTokenDao.insert(authTokenEntityMapper.mapToEntity(stored?.token, user))
                ApiErrorResponse(user = user)
            }

    /**
     * authTokenDTOMapperAfterVerification builds the AuthUser. If it yields null, saveSession
     * never runs and the result is the Unknown error.
     */
    private fun Flow<Response<AuthUserDTO>>.sessionFlow(): Flow<Resource<CompaniesResponse>> =
        toResource(
            { authTokenDTOMapperAfterVerification.mapToDomainModel(it) },
            { CompaniesResponse(errorResponse = it) }
        ) {
            saveSession(it)
        }

    /**
     * Runs inside the flow's map, so each successful verify answer rewrites the session once, in
     * the order below.
     */
    private suspend fun saveSession(authUser: AuthUser): CompaniesResponse {
        // A null company list counts as empty: the stored companies are still wiped and no company
        // is selected.
        val companies = authUser.companies.orEmpty()
        authTokenDao.insert(authTokenEntityMapper.mapToEntity(authUser.authToken, authUser.user))
        // Wiping before inserting keeps an earlier user's companies out of the table, so the
        // answer's list becomes the whole stored set.
        companyDao.deleteAll()
        companies.forEach { companyDao.insert(CompanyEntity.fromCompany(it)) }
        // A null user or a missing mobileNumber sets the saved number to null; a number such as
        // 12345 is saved as the text "12345".
        autoAuthPrefsManager.phoneNumber = authUser.user?.mobileNumber?.toString()
        // Set after the local writes, so if one of those writes throws, the interceptor keeps its
        // previous token.
        AuthenticationInterceptor.setAuthToken(authUser.authToken)
        // The first company becomes the selected one. For example, companies with ids 5 and 9 give
        // CompaniesResponse([5, 9], 5), and an empty list gives a null id.
        return CompaniesResponse(companies, companies.firstOrNull()?.id)
    }

    /**
     * Only the company named in the answer is touched: unlike saveSession, nothing is deleted
     * first.
     */
    private fun Flow<Response<CompanyDTO>>.companyFlow(): Flow<Resource<CompaniesResponse>> =
        toResource({ it.data }, { CompaniesResponse(errorResponse = it) }) { company: Company ->
            companyDao.insert(CompanyEntity.fromCompany(company))
            CompaniesResponse(listOf(company), company.id)
        }
}
