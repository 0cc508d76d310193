package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Cost

/**
 * A package's prices; costs is null unless the call succeeded.
 */
data class CostResponse(
    val costs: List<Cost>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
