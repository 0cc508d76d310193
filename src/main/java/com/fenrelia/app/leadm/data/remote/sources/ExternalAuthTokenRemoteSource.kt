package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthUserDTO
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpVerificationRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The external (Workbell) account link calls of HtrServices, each as a cold flow of the HTTP
 * response: request a code, then verify it.
 */
interface ExternalAuthTokenRemoteSource {
    /**
     * First step; its answer holds what the verify step needs.
     */
    suspend fun externalInitOtp(externalOtpRegistrationRequest: ExternalOtpRegistrationRequest): Flow<Response<ExternalAuthTokenDTO>>
    /**
     * Call only after externalInitOtp has answered.
     */
    suspend fun externalVerifyOtp(externalOtpVerificationRequest: ExternalOtpVerificationRequest): Flow<Response<ExternalAuthUserDTO>>
}
