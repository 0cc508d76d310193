package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Company

/**
 * The signed-in vendor's companies and the one in use (the first, or the one just signed up).
 */
data class CompaniesResponse(
    val companies: List<Company> = emptyList(),
    val companyId: Long? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
