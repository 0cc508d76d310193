/*
 * Implements AuthTokenRemoteSource over HtrServices. Each method hands responseFlow a short label
 * and a block that calls the service method of the same name with the same arguments, then returns
 * whatever responseFlow gives back. uploadCompanyDocuments is the only method that does more: it
 * turns each missing document into an empty form field, so all ten parts are always sent. The
 * class holds no state beyond the service it was built with.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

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
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Each network call sits inside the block given to responseFlow, so it runs when responseFlow
 * invokes that block, not when the method is entered.
 */
class AuthTokenRemoteSourceImpl(private val htrServicesApi: HtrServices) : AuthTokenRemoteSource {

    /**
     * Passes the OtpRegistrationRequest on untouched, under the label signup otp.
     */
    override suspend fun signupOtp(otpRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>> =
        responseFlow("signup otp") { htrServicesApi.signupOtp(otpRequest) }

    /**
     * The request's t must hold the token from the signupOtp answer.
     */
    override suspend fun verifySignUpOtp(otpRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>> =
        responseFlow("verify signup otp") { htrServicesApi.verifySignUpOtp(otpRequest) }

    /**
     * The sign-in twin of signupOtp, under its own label.
     */
    override suspend fun signinOtp(otpRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>> =
        responseFlow("signin otp") { htrServicesApi.signinOtp(otpRequest) }

    /**
     * The request's t must hold the token from the signinOtp answer.
     */
    override suspend fun verifySignInOtp(otpRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>> =
        responseFlow("verify signin otp") { htrServicesApi.verifySignInOtp(otpRequest) }

    /**
     * Sends the sign-up form as given. The answer is the new company as a CompanyDTO.
     */
    override suspend fun signup(signupFormRequest: SignupFormRequest): Flow<Response<CompanyDTO>> =
        responseFlow("signup") { htrServicesApi.signup(signupFormRequest) }

    /**
     * companyId goes first, then the CompanyServiceRequest with services, location and range.
     */
    override suspend fun addCompanyServices(
        companyId: Long,
        companyServiceRequest: CompanyServiceRequest
    ): Flow<Response<CompanyDTO>> =
        responseFlow("add company services") { htrServicesApi.addCompanyServices(companyId, companyServiceRequest) }

    /**
     * The service takes all ten parts; a document not picked goes as an empty field of its name.
     */
    override suspend fun uploadCompanyDocuments(companyId: Long, document: Document): Flow<Response<CompanyDTO>> {
        // Returns the picked part untouched, so it keeps its own form name, and name is used only
        // for the fallback. For example, with document.pan null a field named pan with an empty
        // value is sent instead.
        fun part(name: String, picked: MultipartBody.Part?) = picked ?: MultipartBody.Part.createFormData(name, "")
        // Document is read inside the block, so its fields are taken at the moment responseFlow
        // runs the block.
        return responseFlow("upload documents") {
            // The arguments are positional, so their order must match the parameters of
            // HtrServices.uploadCompanyDocuments, with companyId first and the ten parts after it.
            htrServicesApi.uploadCompanyDocuments(
                companyId,
                part("adharFront", document.adharFront),
                part("adharBack", document.adharBack),
                part("pan", document.pan),
                part("licence", document.license),
                part("gst", document.gst),
                part("registration", document.registration),
                part("voterId", document.voterId),
                part("passport", document.passport),
                part("photo", document.photo),
                part("invoice", document.invoice)
            )
        }
    }

    /**
     * Sends the interest form under the label vendor signup, with no other handling.
     */
    override suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): Flow<Response<StringDTO>> =
        responseFlow("vendor signup") { htrServicesApi.hubSpotSignup(hubSpotSignupFormRequest) }

    /**
     * Sends the edited UserForm and answers with a UserDTO.
     */
    override suspend fun editUser(form: UserForm): Flow<Response<UserDTO>> =
        responseFlow("edit user") { htrServicesApi.editUser(form) }
}
