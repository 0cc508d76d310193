package repository

import app.remote.response.ExternalAuthTokenResponse
import app.remote.response.ExternalAuthUserResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpVerificationRequest
import kotlinx.coroutines.flow.Flow

/**
 * Linking an external (Workbell) account by OTP: request a code, then verify it.
 */
interface ExternalAuthRepository {
    /**
     * This call comes first: it requests the code and returns a token response.
     */
    suspend fun externalInitOtp(request: ExternalOtpRegistrationRequest): Flow<Resource<ExternalAuthTokenResponse>>
    /**
     * The second step returns the linked user, not a token.
     */
    suspend fun externalVerifyOtp(request: ExternalOtpVerificationRequest): Flow<Resource<ExternalAuthUserResponse>>
}
