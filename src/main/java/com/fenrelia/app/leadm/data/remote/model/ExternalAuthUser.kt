/*
 * Carries an auth token and a company id as nullable strings that default to null, under
 * same-named JSON keys.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalAuthUser(
  @Json(name = "authToken") var authToken: String? = null,
  @Json(name = "companyId") var companyId: String? = null
)
