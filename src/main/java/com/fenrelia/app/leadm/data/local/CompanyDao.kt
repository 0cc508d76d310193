/*
 * Room queries on the company table. insert replaces any row with the same id, two UPDATE queries
 * change chosen columns of an existing row, and the reads return all companies by ascending id or
 * one company by id.
 */
package com.fenrelia.app.leadm.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.app.leadm.data.local.model.CompanyEntity

@Dao
interface CompanyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(company: CompanyEntity)

    /** Replaces the stored details of company [id]; its other columns are kept. */
    @Query(
        "UPDATE company SET address = :address, email = :email, cityId = :cityId, cityName = :city, " +
            "isPaused = :isPaused, walletBalance = :walletBalance WHERE id = :id"
    )
    /**
     * This is an UPDATE, so an id with no row changes nothing and inserts nothing.
     */
    suspend fun insertAndReplace(
        address: String, id: Long, email: String, cityId: Long, city: String, isPaused: Boolean, walletBalance: Double
    )

    /**
     * Leaves every other column as it is; an unknown id updates zero rows.
     */
    @Query("UPDATE company SET walletBalance = :walletBalance WHERE id = :id")
    suspend fun updateWalletBalance(id: Long, walletBalance: Double)

    @Query("SELECT * FROM company ORDER BY id")
    suspend fun getCompanies(): List<CompanyEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM company WHERE id = :id")
    suspend fun getCompany(id: Long): CompanyEntity?

    @Query("DELETE FROM company")
    suspend fun deleteAll()
}
