/*
 * Converts HereLocationDTO to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves a HereLocation list adapter and a String adapter once, and both methods
 * reuse them. fromJson walks the object's keys, sends each known key to its adapter, skips the
 * rest, and then builds the DTO from the collected values. toJson writes all four keys in a fixed
 * order. The JSON key "message" maps to the property error in both directions.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.HereLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HereLocationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<HereLocationDTO>() {
    /**
     * selectName returns a key's position in this list, so the indexes in fromJson follow this
     * order: status 0, message 1, code 2, items 3.
     */
    private var hereLocationDTOOptions: JsonReader.Options = JsonReader.Options.of(
        "status", "message", "code", "items"
    )
    /**
     * Built from a parameterized List<HereLocation> type, because List::class alone carries no
     * element type.
     */
    private var hereLocationListAdapter = moshi.adapter<List<HereLocation>>(Types.newParameterizedType(List::class.java, HereLocation::class.java))
    private var stringAdapter = moshi.adapter<String>(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(HereLocationDTO)"

    override fun fromJson(reader: JsonReader): HereLocationDTO {
        var status: String? = null
        var message: String? = null
        var code: String? = null
        var items: List<HereLocation>? = null

        reader.beginObject()
        while (reader.hasNext()){
            // If a key repeats, the later value overwrites the earlier one. A key that never
            // appears leaves its local null in the result.
            when(reader.selectName(hereLocationDTOOptions)){
                0 -> {
                    status = stringAdapter.fromJson(reader)

                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                }
                3 -> {
                    items = hereLocationListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Handles an unknown key, such as "foo" in {"foo":1,"items":[]}. Its name and
                    // its whole value are consumed so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HereLocationDTO(items = items, status = status, error = message, code = code)
    }

    override fun toJson(writer: JsonWriter, value: HereLocationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        hereLocationListAdapter.toJson(writer, value.items)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.error)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
