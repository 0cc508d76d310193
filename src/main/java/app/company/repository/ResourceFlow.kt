package app.company.repository

import app.remote.response.ErrorResponseType
import app.remote.response.StateResponse
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import retrofit2.Response

/**
 * The rule the repository impls share, for those written beside the first ones: a response is a
 * success only with HTTP 200 and a body whose [data] is set, which [success] turns into the
 * result. Otherwise the result is the error holder [failed] builds around a cached-error
 * StateResponse: "Something went wrong" when the server refused the call (it sent an error body),
 * else [unknown] or "Unknown error". A call that got no response at all ends as [orUnknownError]
 * has it.
 */
internal fun <X : Any, D : Any, R> Flow<Response<X>>.toResource(
    data: (X) -> D?,
    failed: (StateResponse) -> R,
    unknown: (() -> Resource<R>)? = null,
    success: suspend (D) -> R
): Flow<Resource<R>> = map { response ->
    val payload = response.body()?.let(data)
    when {
        response.isSuccessful && response.code() == 200 && payload != null -> Resource.success(success(payload))
        response.errorBody() != null -> Resource.error(
            "Something went wrong",
            failed(StateResponse("Something went wrong", ErrorResponseType.CachedError))
        )
        else -> unknown?.invoke() ?: unknownError(failed)
    }
}.orUnknownError(failed)

/**
 * The remote sources log a call that fails before any response (no connection, say) and end their
 * flow empty: here that ends in the "Unknown error" result [failed] builds, so the screen stops
 * loading and says so.
 */
internal fun <R> Flow<Resource<R>>.orUnknownError(failed: (StateResponse) -> R): Flow<Resource<R>> =
    onEmpty { emit(unknownError(failed)) }

private fun <R> unknownError(failed: (StateResponse) -> R): Resource<R> =
    Resource.error("Unknown error", failed(StateResponse("Unknown error", ErrorResponseType.CachedError)))
