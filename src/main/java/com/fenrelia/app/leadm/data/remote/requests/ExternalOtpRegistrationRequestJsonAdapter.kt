/*
 * Reads and writes ExternalOtpRegistrationRequest JSON with Moshi, where phoneNumber is required
 * and non-null. fromJson skips unknown keys, fails on a null or missing phoneNumber, and keeps the
 * last value if the key repeats; toJson writes the single phoneNumber key.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalOtpRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalOtpRegistrationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ExternalOtpRegistrationRequest").append(')')
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "phoneNumber")

    public override fun fromJson(reader: JsonReader): ExternalOtpRegistrationRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once, because a null left in phoneNumber would
                    // look like a missing key in the check below.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)
                }
            }
        }
        reader.endObject()
        // phoneNumber is still null here only if the key never appeared, so this reports a missing
        // property rather than a null one.
        return ExternalOtpRegistrationRequest(phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                "phoneNumber", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: ExternalOtpRegistrationRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
