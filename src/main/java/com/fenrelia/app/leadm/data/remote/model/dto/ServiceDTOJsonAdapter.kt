/*
 * Converts ServiceDTO to and from a JSON object with keys "data", "status", "message" and "code",
 * where "message" is held in the property error. The service list goes through a parameterized
 * List<Service> adapter, and the three strings share one nullable String adapter. fromJson records
 * which keys arrived in a bitmask, which decides between the plain constructor and the cached
 * defaults-aware one. toJson writes the four keys in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Service
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ServiceDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceDTO>() {

    /**
     * selectName returns the index of a key in this list, so indices 0 to 3 follow this order and
     * the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status",
            "message", "code")

    private val nullableListOfServiceAdapter: JsonAdapter<List<Service>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    override fun fromJson(json: JsonReader): ServiceDTO {
        json.beginObject()
        var data: List<Service>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Bits 0 to 3 stand for data, status, error and code. Each bit is cleared once its key is
        // read. A repeated key keeps its last value and clears the same bit again.
        var _mask = 0xffffffff.toInt()
        while (json.hasNext()) {
            when (json.selectName(this.options)) {
                -1 -> {
                    json.skipName()
                    json.skipValue()
                }
                0 -> {
                    data = this.nullableListOfServiceAdapter.fromJson(json)
                    _mask = _mask and (1.inv())
                }
                1 -> {
                    status = this.nullableStringAdapter.fromJson(json)
                    _mask = _mask and (2.inv())
                }
                2 -> {
                    error = this.nullableStringAdapter.fromJson(json)
                    // The JSON key "message" lands in error and clears bit 2.
                    _mask = _mask and (4.inv())
                }
                3 -> {
                    code = this.nullableStringAdapter.fromJson(json)
                    _mask = _mask and (8.inv())
                }
            }
        }
        json.endObject()
        // -16 has exactly the low four bits cleared, so every key was present. Example: reading
        // only "status" and "code" gives -1 and ~2 and ~8 = -11. That leaves bits 0 and 2 set, so
        // data and error take their defaults.
        return if (_mask == -16) {
            ServiceDTO(
                    data,
                    status,
                    error,
                    code
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ServiceDTO> = this.constructorRef
                    ?: ServiceDTO::class.java.getDeclaredConstructor(List::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType,
                            kotlin.jvm.internal.DefaultConstructorMarker::class.java)
                            .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, which only tells this
            // constructor apart from the others.
            localConstructor.newInstance(
                    data,
                    status,
                    error,
                    code,
                    _mask,
                    null
            )
        }
    }

    override fun toJson(json: JsonWriter, serviceDTO: ServiceDTO?) {
        if (serviceDTO
                == null) {
            // Null input is rejected. Wrapping the adapter with nullSafe() is how null is
            // accepted.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to" +
                    " write nullable values.")
        }
        json.beginObject()
        json.name("data")
        this.nullableListOfServiceAdapter.toJson(json, serviceDTO
                .data)
        json.name("status")
        this.nullableStringAdapter.toJson(json, serviceDTO
                .status)
        // The error property is written back under "message", mirroring how fromJson reads it.
        json.name("message")
        this.nullableStringAdapter.toJson(json, serviceDTO
                .error)
        json.name("code")
        this.nullableStringAdapter.toJson(json, serviceDTO
                .code)
        json.endObject()
    }

    /**
     * Filled when the first partial object is built and reused afterwards. It is volatile so the
     * cached reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceDTO>? = null

    override fun toString(): String {
        // 32 is the exact result length: 21 prefix characters, 10 for the class name and the
        // closing parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ServiceDTO")
                .append(')').toString()
    }
}
