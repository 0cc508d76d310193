/*
 * Converts between CompanyDTO and a JSON object whose data key holds a single Company and whose
 * status, message and code keys hold strings. fromJson records which of the four keys it met in a
 * bit mask. That mask chooses between the direct constructor and a reflective call to the defaults
 * constructor, whose lookup is cached in constructorRef.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CompanyDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyDTO>() {
    /**
     * The index order here is what the when in fromJson switches on; the "message" name lands in
     * the error property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "status", "message", "code")

    private val nullableCompanyAdapter: JsonAdapter<Company?> =
            moshi.adapter(Company::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CompanyDTO>? = null

    /**
     * Capacity 32 equals 21 prefix characters, 10 for CompanyDTO and the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CompanyDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CompanyDTO {
         reader.beginObject()
        var data: Company? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Bit 0 tracks data, bit 1 status, bit 2 message and bit 3 code. A cleared bit means the
        // key was read, and a duplicate key just overwrites the earlier value.
        var mask: Int = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableCompanyAdapter.fromJson(reader)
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
        // Only an object with all four keys reaches the direct call; {"code":"1"} leaves mask
        // 0xfffffff7 and goes to the reflective branch instead.
        return if (mask == 0xfffffff0.toInt()) {
             CompanyDTO(
                    data = data,
                    status = status,
                    error = error,
                    code = code
            )
        }
        else {
            // The lookup runs only while constructorRef is null; the Volatile field publishes the
            // cached constructor to other threads.
            val localConstructor: Constructor<CompanyDTO> = this.constructorRef ?:
                    CompanyDTO::class.java.getDeclaredConstructor(Company::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(data, status, error, code, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, dto: CompanyDTO?) {
           if (dto == null) {
               throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
           }
           writer.beginObject()

           writer.name("data")
           nullableCompanyAdapter.toJson(writer, dto.data)

           writer.name("status")
           nullableStringAdapter.toJson(writer, dto.status)

           writer.name("message")
           nullableStringAdapter.toJson(writer, dto.error)

            writer.name("code")
           nullableStringAdapter.toJson(writer, dto.code)

           writer.endObject()
        }
}
