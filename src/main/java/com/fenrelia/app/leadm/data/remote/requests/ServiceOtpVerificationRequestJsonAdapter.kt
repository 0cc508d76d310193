/*
 * Converts ServiceOtpVerificationRequest to and from a JSON object holding one otp string.
 * fromJson rejects both an explicit null and a missing otp, so every request it builds carries a
 * value. toJson writes that single field.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ServiceOtpVerificationRequestJsonAdapter : JsonAdapter<ServiceOtpVerificationRequest>{

    private lateinit var options : JsonReader.Options
    private lateinit var stringAdapter: JsonAdapter<String?>


    constructor(moshi: Moshi){
        // Index 0 from selectName refers to "otp".
        options = JsonReader.Options.of("otp")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "otp")
    }

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("ServiceOtpVerificationRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ServiceOtpVerificationRequest {
        var otp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here at once, instead of reaching the missing-property
                    // check after the loop.
                    otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "otp",
                        "otp",
                        reader
                    )
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra fields don't fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If otp is still null here, the name never appeared, and missingProperty is thrown.
        return ServiceOtpVerificationRequest(
            otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceOtpVerificationRequest?) {
        // A null input throws NullPointerException with this message.
        val value_ = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }

}
