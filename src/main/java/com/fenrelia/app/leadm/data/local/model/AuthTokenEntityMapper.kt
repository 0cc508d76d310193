package com.fenrelia.app.leadm.data.local.model

import com.fenrelia.app.leadm.data.remote.model.AuthUser
import com.fenrelia.app.leadm.data.remote.model.User

/**
 * Between the stored session row and the token and user the server sent.
 */
class AuthTokenEntityMapper {
    /**
     * id keeps its default of 0, so inserting this entity replaces the previous session.
     */
    fun mapToEntity(token: String?, user: User?) = AuthTokenEntity(
        token = token, userId = user?.id, name = user?.name, mobileNumber = user?.mobileNumber, email = user?.email
    )

    /** The session without its companies, which are stored apart. */
    fun mapFromEntity(entity: AuthTokenEntity) = AuthUser(
        authToken = entity.token, user = User(entity.userId, entity.name, entity.mobileNumber, entity.email)
    )
}
