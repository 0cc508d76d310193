/*
 * Room row for one company of the signed-in vendor, with the nested City spread into cityId,
 * cityName and four bounding-box columns. toCompany rebuilds the remote Company, regrouping those
 * columns into a City, and fromCompany flattens a Company back into a row. The two rename paused
 * to isPaused, verified to isEmailVerified and status to onboardingStatus.
 */
package com.fenrelia.app.leadm.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.Company

/**
 * A company of the signed-in vendor as stored on the phone, its city flattened into columns.
 */
@Entity(tableName = "company")
data class CompanyEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val name: String? = null,
    val mobileNumber: Long? = null,
    val phoneNumber: Long? = null,
    val address: String? = null,
    val cityId: Long? = null,
    val cityName: String? = null,
    val minLongitude: Double? = null,
    val minLatitude: Double? = null,
    val maxLongitude: Double? = null,
    val maxLatitude: Double? = null,
    val zipCode: String? = null,
    val isPaused: Boolean? = null,
    val logoUrl: String? = null,
    val walletBalance: Double? = null,
    val proSignUpStatus: String? = null,
    val isEmailVerified: Boolean? = null,
    val onboardingStatus: String? = null,
    val isPaidLeadsEnable: Boolean? = null,
    val email: String? = null
) {
    /**
     * A City is always created, even when every city column is null, so city is never null after a
     * round trip. emailValidated is not stored, so it comes back null.
     */
    fun toCompany() = Company(
        id = id, name = name, email = email, mobileNumber = mobileNumber, phoneNumber = phoneNumber,
        address = address, city = City(cityId, cityName, minLongitude, minLatitude, maxLongitude, maxLatitude),
        zipCode = zipCode, paused = isPaused, logoUrl = logoUrl, walletBalance = walletBalance,
        proSignUpStatus = proSignUpStatus, verified = isEmailVerified, status = onboardingStatus,
        isPaidLeadsEnable = isPaidLeadsEnable
    )

    /**
     * The row keeps the server's company id, so insert with REPLACE overwrites that company's
     * earlier row. autoGenerate assigns an id only when company.id is null.
     */
    companion object {
        /** The row for a company as the server sends it (the same columns CompanyRepositoryImpl fills). */
        fun fromCompany(company: Company) = CompanyEntity(
            id = company.id, name = company.name, mobileNumber = company.mobileNumber,
            phoneNumber = company.phoneNumber, address = company.address, cityId = company.city?.id,
            cityName = company.city?.name, minLongitude = company.city?.minLongitude,
            minLatitude = company.city?.minLatitude, maxLongitude = company.city?.maxLongitude,
            maxLatitude = company.city?.maxLatitude, zipCode = company.zipCode, isPaused = company.paused,
            logoUrl = company.logoUrl, walletBalance = company.walletBalance,
            proSignUpStatus = company.proSignUpStatus, isEmailVerified = company.verified,
            onboardingStatus = company.status, isPaidLeadsEnable = company.isPaidLeadsEnable,
            email = company.email
        )
    }
}
