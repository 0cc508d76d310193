package com.fenrelia.app.leadm.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The session of the signed-in user: the bearer token the server issued and who it was issued to.
 * There is one row at most.
 */
@Entity(tableName = "auth_token")
data class AuthTokenEntity(
    @PrimaryKey val id: Int = 0,
    val token: String? = null,
    val userId: Long? = null,
    val name: String? = null,
    val mobileNumber: Long? = null,
    val email: String? = null
)
