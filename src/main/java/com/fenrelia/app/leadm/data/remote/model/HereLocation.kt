package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * One address suggestion of the HERE autocomplete service.
 */
@JsonClass(generateAdapter = true)
data class HereLocation(
    var address: Address? = null
) {
    /**
     * Nested so that a suggestion's text is read as address.label.
     */
    @JsonClass(generateAdapter = true)
    data class Address(var label: String? = null)
}
