package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.Review
import com.fenrelia.app.leadm.data.remote.model.Statistics
import com.fenrelia.app.leadm.data.remote.model.User

/**
 * One holder for the company and profile calls: only the field of the call made is set, and
 * stateResponse carries the error.
 */
data class ApiErrorResponse(
    val companies: List<Company>? = null,
    val company: Company? = null,
    val users: List<CompanyUserLink>? = null,
    val user: User? = null,
    val statistics: Statistics? = null,
    val pages: PageMetaData<Review>? = null,
    val stateResponse: StateResponse? = null
)
