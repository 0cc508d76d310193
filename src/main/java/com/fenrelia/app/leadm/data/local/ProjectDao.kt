package com.fenrelia.app.leadm.data.local

import androidx.room.Dao

/**
 * Leads are not kept on the phone yet: ProjectRepositoryImpl holds this DAO for when they are.
 */
@Dao
interface ProjectDao
