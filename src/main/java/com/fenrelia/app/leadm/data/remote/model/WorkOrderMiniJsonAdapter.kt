/*
 * Converts WorkOrderMini to and from JSON objects for Moshi, reading and writing all nine keys
 * through three shared nullable adapters for Long, String and Date values. fromJson records in a
 * bit mask which keys appeared. When all nine appear, it builds the object through the primary
 * constructor. Otherwise it builds it through Kotlin's synthetic default-argument constructor,
 * found by reflection, so missing keys fall back to the property defaults. toJson writes every key
 * in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class WorkOrderMiniJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderMini>() {
    /**
     * The position of each name in this list is the index selectName returns, and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "companyId", "customerName", "createdOn", "scheduledOn", "status", "serviceName",
            "location", "totalAmount")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerName")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "createdOn")

    /**
     * Caches the reflective constructor lookup. It is Volatile so that a value stored by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WorkOrderMini>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("WorkOrderMini").append(')') }

    override fun fromJson(reader: JsonReader): WorkOrderMini {
        // Starts with all bits set, and bit n is cleared when the nth option is read. A bit still
        // set tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        var id: Long? = null
        var companyId: Long? = null
        var customerName: String? = null
        var createdOn: Date? = null
        var scheduledOn: Date? = null
        var status: String? = null
        var serviceName: String? = null
        var location:String? = null
        var totalAmount: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    scheduledOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64).inv()
                }
                7 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128).inv()
                }
                8 -> {
                    totalAmount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (256).inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, so every key was read, no defaults are needed
        // and the plain constructor is enough.
        if (mask0 == -512) {
            return WorkOrderMini(
                id,
               companyId,customerName,createdOn,scheduledOn,
                status,
                serviceName,
                location,
                totalAmount
            )
        } else {
            // For example, JSON holding only id and status leaves mask0 = -1 & ~1 & ~32 = -34, so
            // the other seven fields take their null defaults.
            val localConstructor: Constructor<WorkOrderMini> = this.constructorRef ?: WorkOrderMini::class.java
                .getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType,
                        String::class.java, Date::class.java, Date::class.java, String::class.java,
                        String::class.java,String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter of the synthetic signature, which
            // carries no data.
            return localConstructor.newInstance(id, companyId, customerName, createdOn, scheduledOn,
                    status, serviceName,location, totalAmount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WorkOrderMini?) {
        // This adapter refuses a null value outright; callers must wrap it with nullSafe() to
        // handle null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)

        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.name("scheduledOn")
        nullableDateAdapter.toJson(writer, value_.scheduledOn)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("totalAmount")
        nullableLongAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }
}
