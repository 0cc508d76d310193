/*
 * Turns raw HTTP replies for estimate operations into Resource values that callers observe as
 * flows. Each public method asks estimatesRemoteSource for a flow of replies and maps every
 * emitted reply through the same three-way test: success, error body present, or anything else. It
 * then passes the mapped flow to orUnknownError with a lambda that wraps a StateResponse in an
 * EstimateResponse. The methods share no mutable state, so they can be called in any order. A
 * success payload goes into either estimateResponse or restResponse, depending on the operation.
 */
package app.company.repository

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.EstimatesRepository
import app.resource.Resource
import app.remote.response.ErrorResponseType
import app.remote.response.EstimateResponse
import app.remote.response.StateResponse

/**
 * Every operation delegates to estimatesRemoteSource and repeats its own response mapping, so
 * changing the success or error rules means editing each method separately.
 */
class EstimateRepositoryImpl(
    private val estimatesRemoteSource: EstimatesRemoteSource,
    private val authTokenDao: AuthTokenDao
) : EstimatesRepository {

    // Fallback result when a response can't be mapped to a success or an error
    private fun unknownError(): Resource<EstimateResponse> {
        // The Resource message and the nested StateResponse carry the same text. The type is
        // CachedError, the same type the error-body branch uses, so callers can tell the two
        // failures apart only by their message.
        return Resource.error(
            "Unknown error",
            EstimateResponse(
                errorResponse = StateResponse(
                    "Unknown error", errorResponseType = ErrorResponseType.CachedError
                )
            )
        )
    }

    /**
     * Creates an estimate from the form, and a successful reply's data lands in estimateResponse.
     */
    override suspend fun addEstimate(estimateForm: EstimateForm): Flow<Resource<EstimateResponse>> {
        return estimatesRemoteSource.addEstimate(estimateForm).map {
            // Success needs all three conditions: isSuccessful, a status of exactly 200, and a
            // non-null data field. A 201 reply with data, or a 200 reply with null data, fails
            // this test. It then goes to the error branch only if errorBody() is non-null, and
            // otherwise to unknownError().
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                // body() is read a second time here, so the elvis fallback keeps the result
                // non-null if that second read yields null.
                return@map it.body()?.let { body ->
                    Resource.success(
                        EstimateResponse(
                            estimateResponse = body.data
                        )
                    )
                } ?: unknownError()
            } else if (it.errorBody() != null) {
                // The server's error body is not parsed. Every failed reply that has an error body
                // maps to the same fixed message, so neither the status code nor the server's text
                // reaches the caller.
                return@map Resource.error(
                    "Something went wrong",
                    EstimateResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong", errorResponseType = ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                // Reached when the reply neither passed the success test nor carried an error
                // body.
                return@map unknownError()
            }
        }.orUnknownError { EstimateResponse(errorResponse = it) }
    }

    /**
     * Deletes by id, and the payload goes into restResponse rather than estimateResponse.
     */
    override suspend fun deleteEstimate(estimateId: Long): Flow<Resource<EstimateResponse>> {
        return estimatesRemoteSource.deleteEstimate(estimateId).map {
            // Unlike the other methods, this test checks only that body() is non-null, not its
            // data. A 200 reply with null data therefore still yields Resource.success with a null
            // restResponse.
            if (it.isSuccessful && it.code() == 200 && it.body() != null) {
                return@map it.body()?.let { body ->
                    Resource.success(
                        EstimateResponse(
                            restResponse = body.data
                        )
                    )
                } ?: unknownError()
            } else if (it.errorBody() != null) {
                return@map Resource.error(
                    "Something went wrong",
                    EstimateResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong", errorResponseType = ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                return@map unknownError()
            }
        }.orUnknownError { EstimateResponse(errorResponse = it) }
    }

    /**
     * Fetches one estimate by id using the same mapping as addEstimate, with the payload in
     * estimateResponse.
     */
    override suspend fun getEstimate(estimateId: Long): Flow<Resource<EstimateResponse>> {
        return estimatesRemoteSource.getEstimate(estimateId).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                return@map it.body()?.let { body ->
                    Resource.success(
                        EstimateResponse(
                            estimateResponse = body.data
                        )
                    )
                } ?: unknownError()
            } else if (it.errorBody() != null) {
                return@map Resource.error(
                    "Something went wrong",
                    EstimateResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong", errorResponseType = ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                return@map unknownError()
            }
        }.orUnknownError { EstimateResponse(errorResponse = it) }
    }

    /**
     * Calls the remote source's invoiced endpoint for the id. Non-null data is required, and it is
     * stored in restResponse.
     */
    override suspend fun invoiced(estimateId: Long): Flow<Resource<EstimateResponse>> {
        return estimatesRemoteSource.invoiced(estimateId).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                return@map it.body()?.let { body ->
                    Resource.success(
                        EstimateResponse(
                            restResponse = body.data
                        )
                    )
                } ?: unknownError()
            } else if (it.errorBody() != null) {
                return@map Resource.error(
                    "Something went wrong",
                    EstimateResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong", errorResponseType = ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                return@map unknownError()
            }
        }.orUnknownError { EstimateResponse(errorResponse = it) }
    }

    /**
     * Sends the estimate by id through the remote source. Success data goes into restResponse, so
     * callers must read it there, not from estimateResponse.
     */
    override suspend fun sendEstimate(estimateId: Long): Flow<Resource<EstimateResponse>> {
        return estimatesRemoteSource.sendEstimate(estimateId).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                return@map it.body()?.let { body ->
                    Resource.success(
                        EstimateResponse(
                            restResponse = body.data
                        )
                    )
                } ?: unknownError()
            } else if (it.errorBody() != null) {
                return@map Resource.error(
                    "Something went wrong",
                    EstimateResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong", errorResponseType = ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                return@map unknownError()
            }
        }.orUnknownError { EstimateResponse(errorResponse = it) }
    }

    /**
     * The id and form are passed to the remote source unchanged, and the returned data lands in
     * estimateResponse.
     */
    override suspend fun updateEstimate(estimateId: Long, estimateForm: EstimateForm): Flow<Resource<EstimateResponse>> {
        return estimatesRemoteSource.updateEstimate(estimateId, estimateForm).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                return@map it.body()?.let { body ->
                    Resource.success(
                        EstimateResponse(
                            estimateResponse = body.data
                        )
                    )
                } ?: unknownError()
            } else if (it.errorBody() != null) {
                return@map Resource.error(
                    "Something went wrong",
                    EstimateResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong", errorResponseType = ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                return@map unknownError()
            }
        }.orUnknownError { EstimateResponse(errorResponse = it) }
    }

    /**
     * estimateStatus is passed through as a raw string with no checking here, so any value the
     * remote source accepts is allowed. The updated data lands in estimateResponse.
     */
    override suspend fun updateEstimateStatus(estimateId: Long, estimateStatus: String): Flow<Resource<EstimateResponse>> {
        return estimatesRemoteSource.updateEstimateStatus(estimateId, estimateStatus).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                return@map it.body()?.let { body ->
                    Resource.success(
                        EstimateResponse(
                            estimateResponse = body.data
                        )
                    )
                } ?: unknownError()
            } else if (it.errorBody() != null) {
                return@map Resource.error(
                    "Something went wrong",
                    EstimateResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong", errorResponseType = ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                return@map unknownError()
            }
        }.orUnknownError { EstimateResponse(errorResponse = it) }
    }
}
