package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of a paged list. It has no adapter file: Moshi's Kotlin reflection adapter reads it for
 * whatever T the field declares.
 */
@JsonClass(generateAdapter = true)
data class PageMetaData<T>(
    @Json(name = "content") var content: List<T>? = null
)
