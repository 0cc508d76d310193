/*
 * Holds a wallet balance response: an optional CompanyWallet plus status, message and code
 * strings, all nullable and defaulting to null, with the JSON key message mapped to error.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.CompanyWallet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletBalanceDTO(
    @Json(name = "data") var data: CompanyWallet? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
