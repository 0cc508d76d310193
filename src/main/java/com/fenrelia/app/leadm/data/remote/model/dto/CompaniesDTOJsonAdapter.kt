/*
 * Converts between CompaniesDTO and a JSON object with the keys data, status, message and code.
 * fromJson accepts the keys in any order and decodes each value with the list adapter or the
 * string adapter. It clears one mask bit for each key it sees, and the final mask picks either the
 * plain constructor or the cached Kotlin defaults constructor. toJson always writes the four keys
 * in the same order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CompaniesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CompaniesDTO>() {
    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson: data 0, status 1, message 2, code 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "status", "message", "code")

    private val nullableListOfCompanyAdapter:
            JsonAdapter<List<Company>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Company::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CompaniesDTO>? = null

    /**
     * 34 is the exact length of the result: 21 prefix characters, 12 for CompaniesDTO and one
     * closing parenthesis.
     */
    override fun toString(): String =
            buildString(34) {
                append("GeneratedJsonAdapter(").append("CompaniesDTO").append(')')
            }


    override fun fromJson(reader: JsonReader): CompaniesDTO {
        reader.beginObject()

        var data: List<Company>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Starts with every bit set. Bits 0 to 3 stand for data, status, message and code, and
        // each is cleared when its key is read, even when the value is JSON null.
        var mask: Int = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfCompanyAdapter.fromJson(reader)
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

        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key appeared. For example,
        // {"data":[],"status":"ok"} leaves 0xfffffffc, which takes the reflective branch.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
             CompaniesDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CompaniesDTO> = this.constructorRef ?:
                    CompaniesDTO::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also { constructorRef = it }
            // Set bits in mask make the defaults constructor substitute the default value for
            // those parameters; the trailing null fills the marker slot.
            localConstructor.newInstance(data, status, error, code, mask, null)
        }
    }


    override fun toJson(writer: JsonWriter, dto: CompaniesDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfCompanyAdapter.toJson(writer, dto.data)

        writer.name("status")
        nullableStringAdapter.toJson(writer, dto.status)


        writer.name("message")
        nullableStringAdapter.toJson(writer, dto.error)


        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)

        writer.endObject()
    }
}
