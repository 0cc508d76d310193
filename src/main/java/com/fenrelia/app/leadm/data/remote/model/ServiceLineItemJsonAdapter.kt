/*
 * Converts ServiceLineItem objects to and from JSON objects with ten known keys, using Moshi
 * adapters for the Long, String, Double and Service values. When reading, each key is matched
 * against a prebuilt option table, its value is stored in a local, and that key's bit is cleared
 * in an int mask. After the object ends, the mask shows which keys were absent. If none were
 * absent, the primary constructor is called; otherwise a constructor found by reflection takes the
 * mask so absent properties keep their declared defaults. Writing emits all ten keys in a fixed
 * order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceLineItemJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceLineItem>() {
    /**
     * The position of each name here must match the when branches in fromJson, because selectName
     * returns the index of the matched key; reordering one without the other would store values in
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "serviceId",
        "serviceUname", "name", "units", "unitPrice", "unitType", "service",
        "description", "itemGroup")

    /**
     * One adapter is shared by id and serviceId, as the string adapter is shared by five
     * properties and the double adapter by units and unitPrice.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceUname")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "units")

    private val nullableServiceAdapter: JsonAdapter<Service?> =
        moshi.adapter(Service::class.java, emptySet(), "service")

    @Volatile
    private var constructorRef: Constructor<ServiceLineItem>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ServiceLineItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceLineItem {
        // Starts with all 32 bits set. Each key read clears its own bit (key 0 clears bit 0, key 9
        // clears bit 9), so a low bit still set means that property was missing.
        var mask0 = -1
        var id: Long? = null
        var serviceId: Long? = null
        var serviceUname: String? = null
        var name: String? = null
        var units: Double? = null
        var unitPrice: Double? = null
        var unitType: String? = null
        var service: Service? = null
        var description: String? = null
        var itemGroup: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: it stores null and clears the
                    // bit, so the property's default is not used.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    serviceUname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    units = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    unitPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    unitType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    service = nullableServiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    itemGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, meaning every key appeared. Example:
        // JSON with only id and name gives mask 0xfffffff6, which fails this test and takes the
        // constructor path below.
        if (mask0 == 0xfffffc00.toInt()) {
            return ServiceLineItem(
                id = id,
                serviceId = serviceId,
                serviceUname = serviceUname,
                name = name,
                units = units,
                unitPrice = unitPrice,
                unitType = unitType,
                service = service,
                description = description,
                itemGroup = itemGroup,
            )
        } else {
            // Kotlin's defaults constructor takes the ten properties plus the int mask and a
            // marker argument. The parameter types listed here must match the property types
            // exactly or the lookup throws.
            val localConstructor: Constructor<ServiceLineItem> = this.constructorRef ?:
            ServiceLineItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, Service::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Values for absent keys are null here and are replaced by defaults wherever their
            // mask bit is set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                serviceId,
                serviceUname,
                name,
                units,
                unitPrice,
                unitType,
                service,
                description,
                itemGroup,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ServiceLineItem?) {
        // Null input is rejected rather than written as JSON null; wrapping with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten names are written even when a value is null; whether such pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("serviceId")
        nullableLongAdapter.toJson(writer, value_.serviceId)
        writer.name("serviceUname")
        nullableStringAdapter.toJson(writer, value_.serviceUname)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("units")
        nullableDoubleAdapter.toJson(writer, value_.units)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("unitType")
        nullableStringAdapter.toJson(writer, value_.unitType)
        writer.name("service")
        nullableServiceAdapter.toJson(writer, value_.service)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("itemGroup")
        nullableStringAdapter.toJson(writer, value_.itemGroup)
        writer.endObject()
    }
}
