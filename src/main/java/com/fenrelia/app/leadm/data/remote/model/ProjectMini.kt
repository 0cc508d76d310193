package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A lead as the list endpoints send it: Project's fields up to cityName, then packageDetails, a
 * ProJobPackage as JSON text. ProjectMiniJsonAdapter builds it positionally, so the parameter
 * order and types must stay as they are.
 */
@JsonClass(generateAdapter = true)
data class ProjectMini(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "companyId") var companyId: Long? = null,
    @Json(name = "request") var request: UserRequest? = null,
    @Json(name = "leadCost") var leadCost: Double? = null,
    @Json(name = "createdOn") var createdOn: Date? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "reported") var reported: Boolean? = null,
    @Json(name = "serviceName") var serviceName: String? = null,
    @Json(name = "location") var location: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "customerName") var customerName: String? = null,
    @Json(name = "message") var message: String? = null,
    @Json(name = "serviceId") var serviceId: Long? = null,
    @Json(name = "reportMessage") var reportMessage: String? = null,
    @Json(name = "reportResolveMessage") var reportResolveMessage: String? = null,
    @Json(name = "scheduleDate") var scheduleDate: Date? = null,
    @Json(name = "quoteUnit") var quoteUnit: String? = null,
    @Json(name = "quoteAmount") var quoteAmount: Double? = null,
    @Json(name = "externalProjectId") var externalProjectId: String? = null,
    @Json(name = "lat") var lat: Double? = null,
    @Json(name = "lng") var lng: Double? = null,
    @Json(name = "cityName") var cityName: String? = null,
    @Json(name = "packageDetails") var packageDetails: String? = null
)
