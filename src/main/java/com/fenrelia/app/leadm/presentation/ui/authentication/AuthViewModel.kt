/*
 * Every request method hands a repository call to postResources, which at once posts LOADING into
 * the matching private MutableLiveData and then posts each Resource the call's flow emits; the
 * public LiveData beside each one lets observers read but not post. The two send methods first
 * write the phone number into the SavedStateHandle under PHONE_NUMBER, where phoneNumber reads it
 * back. Values are wrapped in Event, so each value is handled once.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.remote.response.ApiErrorResponse
import app.remote.response.CompaniesResponse
import app.remote.response.StringResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.AuthTokenRepository
import repository.CompanyRepository

/**
 * Sign-in and sign-up by phone and OTP, the three onboarding steps and the HubSpot form. The
 * fragments send; AuthActivity observes the OTP, verification and onboarding results and moves
 * the screens on (the registration token is each OTP result's stringResponse, the number sent is
 * [phoneNumber]).
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val authTokenRepository: AuthTokenRepository,
    private val companyRepository: CompanyRepository,
) : ViewModel() {
    /**
     * Sign-in and sign-up OTPs post to separate streams, so AuthActivity can tie each answer to
     * its own screen.
     */
    private val _signinOtpResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val signinOtpResult: LiveData<Event<Resource<StringResponse>>> = _signinOtpResult

    private val _signupOtpResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val signupOtpResult: LiveData<Event<Resource<StringResponse>>> = _signupOtpResult

    /**
     * Both verify results carry the user's companies, which decide whether the user goes home or
     * into onboarding.
     */
    private val _verifySigninOtpResult = MutableLiveData<Event<Resource<CompaniesResponse>>>()
    val verifySigninOtpResult: LiveData<Event<Resource<CompaniesResponse>>> = _verifySigninOtpResult

    private val _verifySignupOtpResult = MutableLiveData<Event<Resource<CompaniesResponse>>>()
    val verifySignupOtpResult: LiveData<Event<Resource<CompaniesResponse>>> = _verifySignupOtpResult

    /**
     * AuthActivity stores the sign-up answer's companyId on SignupFragment before it moves to the
     * next step.
     */
    private val _signupResult = MutableLiveData<Event<Resource<CompaniesResponse>>>()
    val signupResult: LiveData<Event<Resource<CompaniesResponse>>> = _signupResult

    private val _companyServicesResult = MutableLiveData<Event<Resource<CompaniesResponse>>>()
    val companyServicesResult: LiveData<Event<Resource<CompaniesResponse>>> = _companyServicesResult

    private val _uploadDocumentsResult = MutableLiveData<Event<Resource<CompaniesResponse>>>()
    val uploadDocumentsResult: LiveData<Event<Resource<CompaniesResponse>>> = _uploadDocumentsResult

    private val _hubspotSignupResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val hubspotSignupResult: LiveData<Event<Resource<StringResponse>>> = _hubspotSignupResult

    /** The number the last OTP was sent to, kept across process death for the verify screen. */
    val phoneNumber: String?
        get() = savedStateHandle[PHONE_NUMBER]

    /** A number is accepted with exactly 10 digits and nothing else (the +91 is stripped before). */
    fun isValidForRegistration(phone: String?): Boolean =
        phone != null && phone.length == 10 && phone.all { it.isDigit() }

    /** The code texted is 6 digits. */
    fun isVerificationValid(otp: String): Boolean = otp.length == 6 && otp.all { it.isDigit() }

    /**
     * The number is saved before the request, so phoneNumber already holds it when the success
     * reaches AuthActivity, which passes it to the verify screen.
     */
    fun sendSigninOtpParams(phone: String) {
        savedStateHandle[PHONE_NUMBER] = phone
        // A second call before the first answer starts another collection into the same LiveData;
        // neither is cancelled, so their values can interleave.
        postResources(_signinOtpResult) { authTokenRepository.sendSigninOtp(phone) }
    }

    fun sendSignupOtpParams(phone: String) {
        savedStateHandle[PHONE_NUMBER] = phone
        postResources(_signupOtpResult) { authTokenRepository.sendSignupOtp(phone) }
    }

    /**
     * Verification takes only the token from the send answer and the typed code; the saved phone
     * number is not sent.
     */
    fun verifySiginOtp(registrationToken: String, otp: String) =
        postResources(_verifySigninOtpResult) { authTokenRepository.verifySigninOtp(registrationToken, otp) }

    fun verifySignupOtp(registrationToken: String, otp: String) =
        postResources(_verifySignupOtpResult) { authTokenRepository.verifySignupOtp(registrationToken, otp) }

    fun signup(signupFormRequest: SignupFormRequest) =
        postResources(_signupResult) { authTokenRepository.signup(signupFormRequest) }

    fun addCompanyServices(companyId: Long, companyServiceRequest: CompanyServiceRequest) =
        postResources(_companyServicesResult) { authTokenRepository.addCompanyServices(companyId, companyServiceRequest) }

    fun uploadDocuments(companyId: Long, document: Document) =
        postResources(_uploadDocumentsResult) { authTokenRepository.uploadDocuments(companyId, document) }

    /**
     * The HubSpot form's answer posts to its own stream, apart from the sign-up result.
     */
    fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest) =
        postResources(_hubspotSignupResult) { authTokenRepository.hubSpotSignup(hubSpotSignupFormRequest) }

    private val _previousAuthUserResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()

    /** Re-reads the user's companies (balances, paused state) into the stored session. */
    fun checkPreviousAuthUser() = postResources(_previousAuthUserResult) { companyRepository.getAllCompany() }

    /**
     * One key serves both the writes in the send methods and the read in phoneNumber, so the two
     * cannot drift apart.
     */
    private companion object {
        const val PHONE_NUMBER = "phoneNumber"
    }
}
