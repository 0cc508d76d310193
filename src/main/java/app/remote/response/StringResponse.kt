/*
 * Wraps a single string result with optional error text and a StateResponse.
 */
package app.remote.response

data class StringResponse(
    val stringResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
