/*
 * Holds either a paged list of user requests or a single request, plus optional error text and a
 * StateResponse.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.UserRequest

data class UserRequestResponse(
    val userRequestRestResponse: PageMetaData<UserRequest>? = null,
    val userRequestResponse: UserRequest? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
