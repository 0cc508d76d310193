/*
 * Converts ScheduleRequest to and from a JSON object with four nullable string fields using Moshi.
 * The constructor builds the name table and string adapter that fromJson and toJson share.
 * fromJson records the names it saw in a bit mask. When any name is missing, it calls a
 * constructor found by reflection and cached in constructorRef.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ScheduleRequestJsonAdapter : JsonAdapter<ScheduleRequest>{

    /**
     * The order of these names fixes the indexes that selectName returns in fromJson.
     */
    private lateinit var options : JsonReader.Options
    private lateinit var nullableStringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<ScheduleRequest>? = null

    constructor(moshi: Moshi){
        options = JsonReader.Options.of("startDate", "endDate", "status", "scheduleFor")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "startDate")
    }

    override fun toString(): String {
        // The capacity of 37 equals the length of the text it builds.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ScheduleRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ScheduleRequest {
        var startDate: String? = null
        var endDate : String? = null
        var status: String? = null
        var scheduleFor : String? = null
        // Each read property clears its bit; -16 means all four were present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the name's index in options, or -1 for an unlisted name; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // treated as absent.
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    scheduleFor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -16) {
            return ScheduleRequest(startDate, endDate, status, scheduleFor)
        }
        // This is Kotlin's default-argument constructor, where a set bit makes that parameter take
        // its default. For example, reading only startDate and status gives -1 and ~1 and ~4 = -6,
        // so endDate and scheduleFor take their defaults.
        val localConstructor = constructorRef
            ?: ScheduleRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        return localConstructor.newInstance(startDate, endDate, status, scheduleFor, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ScheduleRequest?) {
        // A null value throws NullPointerException with this message.
        var value_ = Objects.requireNonNull(value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )!!
        // All four names are written even for null values, and the writer's null setting decides
        // what is emitted.
        writer.beginObject()
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("scheduleFor")
        nullableStringAdapter.toJson(writer, value_.scheduleFor)
        writer.endObject()
    }

}
