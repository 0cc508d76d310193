/*
 * Runs the two steps of linking an external account by OTP, each through postResources into its
 * own LiveData. externalInitOtp sends the phone number, and externalVerifyOtp sends the code, the
 * company id and the token from the first reply. Both sign-in fragments get this ViewModel through
 * activityViewModels, so they observe the same streams.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.response.ExternalAuthTokenResponse
import app.remote.response.ExternalAuthUserResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.ExternalAuthRepository

/**
 * Linking the vendor's Workbell account to a company by phone and OTP: the code request answers
 * the registration token (externalDawnResponse.t) that the verification sends back with the code.
 */
@HiltViewModel
class ExternalAuthViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val externalAuthRepository: ExternalAuthRepository,
) : ViewModel() {
    /**
     * Holds the code request's reply, from which WorkbellOtpSigninFragment reads the token.
     */
    private val _externalInitOtpResult = MutableLiveData<Event<Resource<ExternalAuthTokenResponse>>>()
    val externalInitOtpResult: LiveData<Event<Resource<ExternalAuthTokenResponse>>> = _externalInitOtpResult

    /**
     * Holds the verification reply. On success it carries the linked account's company id and auth
     * token.
     */
    private val _externalVerifyOtpResult = MutableLiveData<Event<Resource<ExternalAuthUserResponse>>>()
    val externalVerifyOtpResult: LiveData<Event<Resource<ExternalAuthUserResponse>>> = _externalVerifyOtpResult

    fun externalInitOtp(phoneNumber: String) = postResources(_externalInitOtpResult) {
        externalAuthRepository.externalInitOtp(ExternalOtpRegistrationRequest(phoneNumber))
    }

    /**
     * The verify screen checks all three values for null before calling this.
     */
    fun externalVerifyOtp(registrationToken: String, otp: String, companyId: Long) = postResources(_externalVerifyOtpResult) {
        externalAuthRepository.externalVerifyOtp(ExternalOtpVerificationRequest(registrationToken, otp, companyId))
    }
}
