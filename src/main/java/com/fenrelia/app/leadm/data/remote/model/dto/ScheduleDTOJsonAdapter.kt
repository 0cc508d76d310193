/*
 * Reads and writes ScheduleDTO as a JSON object whose only known key is "data", passing the nested
 * value to Moshi's Schedule adapter. fromJson records in a bitmask whether "data" appeared. It
 * then builds the object through either the plain constructor or Kotlin's defaults-aware
 * constructor, which it looks up once and caches in constructorRef.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Schedule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ScheduleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableScheduleAdapter: JsonAdapter<Schedule?> =
        moshi.adapter(Schedule::class.java, emptySet(), "data")

    override fun fromJson(json: JsonReader): ScheduleDTO {
        json.beginObject()
        var data: Schedule? = null
        // The mask starts at -1 with every bit set. A set bit means that parameter was absent and
        // should take its declared default.
        var _mask = 0xffffffff.toInt()
        while (json.hasNext()) {
            when (json.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 for any key not in options. That key and its value are
                    // skipped, so extra fields never fail the parse.
                    json.skipName()
                    json.skipValue()
                }
                0 -> {
                    data = this.nullableScheduleAdapter.fromJson(json)
                    // Clearing bit 0 marks data as supplied, even when the JSON value was an
                    // explicit null.
                    _mask = _mask and (1.inv())
                }
            }
        }
        json.endObject()
        // -2 means only bit 0 was cleared, so "data" was read. Otherwise the mask is still -1, and
        // the mask-taking constructor fills data from its default.
        return if (_mask == -2) {
            ScheduleDTO(
                data
            )
        } else {
            // The lookup matches Kotlin's defaults-aware constructor: the normal parameters, an
            // int mask, and a DefaultConstructorMarker that is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScheduleDTO> = this.constructorRef
                ?: ScheduleDTO::class.java.getDeclaredConstructor(
                    Schedule::class.java, Int::class.javaPrimitiveType,
                    kotlin.jvm.internal.DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                data, _mask, null
            )
        }
    }

    override fun toJson(json: JsonWriter, value_: ScheduleDTO?) {
        if (value_ == null) {
            // Null input is rejected here. Wrapping the adapter with nullSafe() handles null
            // before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        json.beginObject()
        json.name("data")
        this.nullableScheduleAdapter.toJson(json, value_.data)
        json.endObject()
    }

    /**
     * Set after the first lookup. It is volatile so other threads see the stored reference, and a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ScheduleDTO>? = null
    override fun toString(): String {
        // 33 equals the finished string's length: 21 prefix characters, 11 for the class name and
        // the closing parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("ScheduleDTO")
                .append(')').toString()
    }
}
