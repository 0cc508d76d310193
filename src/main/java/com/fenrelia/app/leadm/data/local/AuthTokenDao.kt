package com.fenrelia.app.leadm.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity

@Dao
interface AuthTokenDao {
    /**
     * Every entity the mapper builds keeps id 0, so REPLACE overwrites the single session row
     * rather than adding one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authToken: AuthTokenEntity)

    /** Blocking, for callers already off the main thread (the interceptor runs on OkHttp's). */
    @Query("SELECT * FROM auth_token LIMIT 1")
    fun getAuthToken(): AuthTokenEntity?

    @Query("DELETE FROM auth_token")
    suspend fun deleteAll()
}
