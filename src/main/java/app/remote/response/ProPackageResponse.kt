/*
 * Carries a list of Long add statuses or error details, all null by default.
 */
package app.remote.response

data class ProPackageResponse(
    val addStatus: List<Long>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
