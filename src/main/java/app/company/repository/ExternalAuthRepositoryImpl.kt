/*
 * Passes the external OTP start and verify requests straight to their remote source and maps each
 * answer through toResource, with no local storage and no session change. A verified external user
 * is only returned in ExternalAuthUserResponse, so this class leaves the token interceptor and the
 * stored companies as they were.
 */
package app.company.repository

import app.remote.response.ExternalAuthTokenResponse
import app.remote.response.ExternalAuthUserResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource
import kotlinx.coroutines.flow.Flow
import repository.ExternalAuthRepository

class ExternalAuthRepositoryImpl(
    private val externalAuthTokenRemoteSource: ExternalAuthTokenRemoteSource,
    private val externalAuthTokenDTOMapper: ExternalAuthTokenDTOMapper,
    private val externalAuthUserDTOMapper: ExternalAuthUserDTOMapper
) : ExternalAuthRepository {

    /**
     * The mapped token lands in externalDawnResponse. A null mapper result on a 200 answer gives
     * the generic Unknown error.
     */
    override suspend fun externalInitOtp(
        request: ExternalOtpRegistrationRequest
    ): Flow<Resource<ExternalAuthTokenResponse>> =
        externalAuthTokenRemoteSource.externalInitOtp(request)
            .toResource(
                { externalAuthTokenDTOMapper.mapToDomainModel(it) },
                { ExternalAuthTokenResponse(errorResponse = it) }
            ) {
                ExternalAuthTokenResponse(externalDawnResponse = it)
            }

    /**
     * externalAuthUserDTOMapper builds the user. Error bodies, non-200 answers and empty flows
     * follow toResource's rule.
     */
    override suspend fun externalVerifyOtp(
        request: ExternalOtpVerificationRequest
    ): Flow<Resource<ExternalAuthUserResponse>> =
        externalAuthTokenRemoteSource.externalVerifyOtp(request)
            .toResource(
                { externalAuthUserDTOMapper.mapToDomainModel(it) },
                { ExternalAuthUserResponse(errorResponse = it) }
            ) {
                ExternalAuthUserResponse(externalUserResponse = it)
            }
}
