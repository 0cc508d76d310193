package repository

import app.remote.response.ApiErrorResponse
import app.remote.response.CompaniesResponse
import app.remote.response.StringResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import kotlinx.coroutines.flow.Flow

/**
 * Sign-in and sign-up by phone and OTP, the sign-up form and the user's profile. A verified OTP
 * stores the session (token, user, companies).
 */
interface AuthTokenRepository {
    /** stringResponse is the registration token to send back with the code. */
    suspend fun sendSignupOtp(phoneNumber: String): Flow<Resource<StringResponse>>
    /**
     * This returns a StringResponse, the same as sendSignupOtp.
     */
    suspend fun sendSigninOtp(phoneNumber: String): Flow<Resource<StringResponse>>
    /**
     * registrationToken is the one that sendSignupOtp returned; the code is sent together with it.
     */
    suspend fun verifySignupOtp(registrationToken: String, otp: String): Flow<Resource<CompaniesResponse>>
    /**
     * Like verifySignupOtp, this returns CompaniesResponse, so both flows end with the user's
     * companies.
     */
    suspend fun verifySigninOtp(registrationToken: String, otp: String): Flow<Resource<CompaniesResponse>>
    /** companyId is the new company's id. */
    suspend fun signup(signupFormRequest: SignupFormRequest): Flow<Resource<CompaniesResponse>>
    /**
     * companyId is the id that signup reported for the new company.
     */
    suspend fun addCompanyServices(companyId: Long, companyServiceRequest: CompanyServiceRequest): Flow<Resource<CompaniesResponse>>
    /**
     * The document is sent for the company that signup created, and the answer is again a
     * CompaniesResponse.
     */
    suspend fun uploadDocuments(companyId: Long, document: Document): Flow<Resource<CompaniesResponse>>
    suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): Flow<Resource<StringResponse>>
    /** user is the updated user. */
    suspend fun editUser(userForm: UserForm): Flow<Resource<ApiErrorResponse>>
}
