/*
 * Converts between CompanyUserLinksDTO and a JSON object with a list of CompanyUserLink under data
 * and strings under status, message and code. fromJson skips unknown keys, decodes the known ones
 * through two delegate adapters, and records each key seen by clearing its bit in a mask. When any
 * key is missing, construction goes through the Kotlin defaults constructor, which is found by
 * reflection once and then cached. toJson emits all four keys in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CompanyUserLinksDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyUserLinksDTO>() {

    /**
     * selectName returns positions in this list, so reordering it would route values to the wrong
     * variables in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "status", "message", "code")

    private val nullableListOfCompanyUserLinkAdapter:
            JsonAdapter<List<CompanyUserLink>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CompanyUserLink::class.java),
            emptySet(), "data")

    /**
     * Serves status, message and code alike, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CompanyUserLinksDTO>? = null

    /**
     * 41 covers 21 prefix characters, 19 for CompanyUserLinksDTO and the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("CompanyUserLinksDTO").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CompanyUserLinksDTO {
        reader.beginObject()
        var data: List<CompanyUserLink>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null

        // All bits are set at first. Reading data, status, message or code clears bit 0, 1, 2 or 3
        // respectively, whether or not the value was null.
        var mask: Int = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfCompanyUserLinkAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()

        // True only when bits 0 to 3 are all clear. An empty object {} keeps mask 0xffffffff, so
        // all four parameters take their defaults through the reflective path.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CompanyUserLinksDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CompanyUserLinksDTO> = this.constructorRef ?:
                    CompanyUserLinksDTO::class.java.getDeclaredConstructor(List::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(data, status, error, code, mask, null)
        }
    }
    override fun toJson(writer: JsonWriter, dto: CompanyUserLinksDTO?) {
        // A null value is refused instead of written; the message points to nullSafe for callers
        // that need JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfCompanyUserLinkAdapter.toJson(writer, dto.data)

        writer.name("status")
        nullableStringAdapter.toJson(writer, dto.status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, dto.error)


        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)

        writer.endObject()
    }
}
