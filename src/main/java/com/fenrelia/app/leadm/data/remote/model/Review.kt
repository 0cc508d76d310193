/*
 * Describes one review exchanged as JSON through Moshi, with each key named after its property;
 * every property is nullable and defaults to null, so a key absent from the payload leaves that
 * property null.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Review(@Json(name = "id")
                  var id: Long? = null,

                  @Json(name = "companyId")
                  var companyId: Long? = null,

                  @Json(name = "reviewedBy")
                  var reviewedBy: String? = null,

                  @Json(name = "service")
                  var service: String? = null,

                  @Json(name = "createdOn")
                  var createdOn: Date? = null,

                  @Json(name = "value")
                  var value: Float? = null,

                  @Json(name = "comment")
                  var comment: String? = null)
