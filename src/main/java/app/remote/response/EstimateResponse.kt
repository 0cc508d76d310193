/*
 * Carries one estimate, a paged estimate list, a text reply or error details; every field defaults
 * to null, and the first three can be reassigned after construction.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.model.PageMetaData

data class EstimateResponse(
    var estimateResponse: Estimate? = null,
    var estimateListResponse: PageMetaData<Estimate>? = null,
    var restResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
