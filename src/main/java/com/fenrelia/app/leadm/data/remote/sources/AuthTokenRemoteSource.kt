/*
 * Declares the account calls that AuthTokenRemoteSourceImpl implements, each by passing its
 * arguments to the HtrServices method of the same name. A sign-in or sign-up takes two calls in
 * order: first request a code, then verify it with an OtpVerificationRequest that holds the token
 * from the first answer. After that come the company sign-up form, its services and its documents,
 * a vendor interest form and a profile edit. Callers await each method to get a Flow, then read
 * the Response from it.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserDTO
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The sign-in, sign-up and profile calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface AuthTokenRemoteSource {
    /**
     * This is the first step of sign-up. Its AuthTokenDTO answer returns the token that
     * verifySignUpOtp needs as t.
     */
    suspend fun signupOtp(otpRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>>
    /**
     * This is the second step of sign-up. t must be the token from signupOtp and v the code the
     * user typed.
     */
    suspend fun verifySignUpOtp(otpRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>>
    /**
     * This is the first step of sign-in. Its answer returns the token for verifySignInOtp.
     */
    suspend fun signinOtp(otpRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>>
    /**
     * This is the second step of sign-in. t comes from signinOtp and v is the typed code.
     */
    suspend fun verifySignInOtp(otpRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>>
    suspend fun signup(signupFormRequest: SignupFormRequest): Flow<Response<CompanyDTO>>
    suspend fun addCompanyServices(companyId: Long, companyServiceRequest: CompanyServiceRequest): Flow<Response<CompanyDTO>>
    /**
     * Sends every document slot in one multipart call. Slots left empty still go out, as empty
     * fields.
     */
    suspend fun uploadCompanyDocuments(companyId: Long, document: Document): Flow<Response<CompanyDTO>>
    suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): Flow<Response<StringDTO>>
    /**
     * Answers with a UserDTO, which UserDTOMapper unwraps into a User.
     */
    suspend fun editUser(form: UserForm): Flow<Response<UserDTO>>
}
