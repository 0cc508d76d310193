package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a specific service line item.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceLineItem(
    // Unique identifier for this line item record
    @Json(name = "id")
    var id: Long? = null,

    // Id of the linked service
    @Json(name = "serviceId")
    var serviceId: Long? = null,

    // Unique name of the linked service
    @Json(name = "serviceUname")
    var serviceUname: String? = null,

    // The name of the service
    @Json(name = "name")
    var name: String? = null,

    // The number of units
    @Json(name = "units")
    var units: Double? = null,

    // The price for a single unit
    @Json(name = "unitPrice")
    var unitPrice: Double? = null,

    /**
     * Defines the measurement category for this item.
     */
    @Json(name = "unitType")
    var unitType: String? = null,

    // Details of the linked service
    @Json(name = "service")
    var service: Service? = null,

    // Optional descriptive text for this specific item
    @Json(name = "description")
    var description: String? = null,

    /**
     * Identifier used to group related items.
     */
    @Json(name = "itemGroup")
    var itemGroup: String? = null,
) : Parcelable
