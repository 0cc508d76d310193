package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * The dashboard counters of a company.
 */
@JsonClass(generateAdapter = true)
data class Statistics(
    var totalAllLeads: Long? = null,
    var totalWorkOrderTodayVisits: Long? = null,
    var totalWorkOrderVisits: Long? = null,
    var totalWorkOrders: Long? = null,
    var totalLeadOpportunities: Long? = null,
    var totalWorkOrderOpportunities: Long? = null
)
