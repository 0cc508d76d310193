/*
 * Implements the external account link calls over HtrServices. Each method passes a label and a
 * block that calls the same-named service method to responseFlow. externalInitOtp requests the
 * code and externalVerifyOtp checks it afterwards.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthUserDTO
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Holds no state other than the service it wraps.
 */
class ExternalAuthTokenRemoteSourceImpl(private val htrServicesApi: HtrServices) : ExternalAuthTokenRemoteSource {

    /**
     * Sends the registration request untouched.
     */
    override suspend fun externalInitOtp(
        externalOtpRegistrationRequest: ExternalOtpRegistrationRequest
    ): Flow<Response<ExternalAuthTokenDTO>> =
        responseFlow("external otp") { htrServicesApi.externalInitOtp(externalOtpRegistrationRequest) }

    /**
     * Sends the verification request untouched. Its answer is an ExternalAuthUserDTO.
     */
    override suspend fun externalVerifyOtp(
        externalOtpVerificationRequest: ExternalOtpVerificationRequest
    ): Flow<Response<ExternalAuthUserDTO>> =
        responseFlow("external verify otp") { htrServicesApi.externalVerifyOtp(externalOtpVerificationRequest) }
}
