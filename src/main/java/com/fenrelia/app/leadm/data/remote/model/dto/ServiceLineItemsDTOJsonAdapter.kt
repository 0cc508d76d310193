/*
 * Converts ServiceLineItemsDTO to and from a JSON object whose single known key "data" holds a
 * list of ServiceLineItem. That list is read through a parameterized List adapter, and other keys
 * are skipped. fromJson uses a one-bit mask to note whether "data" was present. It then picks
 * either the plain constructor or the cached defaults-aware constructor.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ServiceLineItemsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceLineItemsDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableListOfServiceLineItemAdapter: JsonAdapter<List<ServiceLineItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceLineItem::class.java),
            emptySet(), "data")

    override fun fromJson(json: JsonReader): ServiceLineItemsDTO {
        json.beginObject()
        var data: List<ServiceLineItem>? = null
        // Bit 0 stays set while "data" is missing. Reading the key clears the bit even when its
        // value is null, so an explicit null replaces the default.
        var _mask = 0xffffffff.toInt()
        while (json.hasNext()) {
            when (json.selectName(this.options)) {
                -1 -> {
                    json.skipName()
                    json.skipValue()
                }
                0 -> {
                    data = this.nullableListOfServiceLineItemAdapter.fromJson(json)
                    _mask = _mask and (1.inv())
                }
            }
        }
        json.endObject()
        // -2 means "data" was read. An empty object leaves the mask at -1, and the mask-taking
        // constructor supplies the declared default.
        return if (_mask == -2) {
            ServiceLineItemsDTO(
                data
            )
        } else {
            // MutableList::class.java and List::class.java are both java.util.List on the JVM, so
            // this lookup matches the constructor's List parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ServiceLineItemsDTO> = this.constructorRef
                ?: ServiceLineItemsDTO::class.java.getDeclaredConstructor(
                    MutableList::class.java, Int::class.javaPrimitiveType,
                    kotlin.jvm.internal.DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                data, _mask, null
            )
        }
    }

    override fun toJson(json: JsonWriter, value_: ServiceLineItemsDTO?) {
        if (value_ == null) {
            // Throws for null input. Callers that need null support should wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        json.beginObject()
        json.name("data")
        this.nullableListOfServiceLineItemAdapter.toJson(json, value_.data)
        json.endObject()
    }

    /**
     * Cached after the first lookup. It is volatile so the reference written by one thread is
     * visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceLineItemsDTO>? = null
    override fun toString(): String {
        // 41 is the finished string's length: 21 for the prefix, 19 for the class name and 1 for
        // the parenthesis.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("ServiceLineItemsDTO")
                .append(')').toString()
    }
}
