/*
 * Room database, version 1, over the auth_token and company tables. Room implements each abstract
 * DAO getter, and exportSchema is false, so no schema file is written.
 */
package com.fenrelia.app.leadm.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity
import com.fenrelia.app.leadm.data.local.model.CompanyEntity

/**
 * The app's SQLite store: the session and the vendor's companies.
 */
@Database(entities = [AuthTokenEntity::class, CompanyEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun authTokenDao(): AuthTokenDao
    abstract fun companyDao(): CompanyDao
    abstract fun projectDao(): ProjectDao
}
