package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * The bank account a company is paid out to; proId is the company id.
 */
@JsonClass(generateAdapter = true)
data class BankDetailsForm(
    var proId: Long? = null,
    var accountHolderName: String? = null,
    var bankAccountNumber: String? = null,
    var ifscCode: String? = null
)
