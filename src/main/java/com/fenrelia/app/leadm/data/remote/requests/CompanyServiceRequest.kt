package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LatLng
import com.squareup.moshi.JsonClass

/**
 * The services a new company offers, where it is based and how far (minRange to range) it travels.
 */
@JsonClass(generateAdapter = true)
data class CompanyServiceRequest(
    var services: MutableList<Long> = mutableListOf(),
    var latLng: LatLng? = null,
    var minRange: Long? = null,
    var range: Long? = null
)
