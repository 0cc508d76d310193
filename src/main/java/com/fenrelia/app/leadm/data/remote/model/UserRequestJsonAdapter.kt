/*
 * Converts UserRequest objects to and from JSON with Moshi, passing each property's value to a
 * type-specific adapter obtained once from the Moshi instance. fromJson walks the object's keys
 * and matches them against a fixed name table. It stores each value in a local variable and clears
 * one bit of a mask for every key it sees. It then builds the UserRequest either directly or
 * through Kotlin's default-argument constructor, which it looks up by reflection and caches;
 * toJson writes all 22 properties back in a fixed order. The name table, the when branches, the
 * bit positions and the constructor's parameter order must stay aligned.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class UserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequest>() {
    /**
     * A name's position in this list is the number selectName returns, the when branch that
     * handles it and the bit it clears in mask0, so adding, removing or reordering a name means
     * changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "clientId",
            "clientAddressId", "userId", "serviceId", "companyName", "service", "serviceUname",
            "customerName", "mobileNumber", "location", "lat", "lng", "description", "createdOn",
            "status", "packageId", "packageGroupId", "userRequestCartDTO", "scheduleDate",
            "bookingFlow")

    /**
     * The same Long adapter is reused for every Long property, including companyId, mobileNumber
     * and packageGroupId, not just id; the String adapter below is shared the same way.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "companyName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "lat")

    /**
     * Whatever Date adapter the Moshi instance supplies sets the date format for both createdOn
     * and scheduleDate, in both directions.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "createdOn")

    /**
     * The nested cart object is read and written by whatever adapter Moshi resolves for
     * UserRequestCart.
     */
    private val nullableUserRequestCartAdapter: JsonAdapter<UserRequestCart?> =
            moshi.adapter(UserRequestCart::class.java, emptySet(), "userRequestCartDTO")

    @Volatile
    private var constructorRef: Constructor<UserRequest>? = null

    /**
     * The label names UserRequest; 33 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserRequest").append(')')
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A key sent
     * with an explicit JSON null still counts as present, so null is passed to the constructor
     * instead of the property's default.
     */
    override fun fromJson(reader: JsonReader): UserRequest {
        var id: Long? = null
        var companyId: Long? = null
        var clientId: Long? = null
        var clientAddressId: Long? = null
        var userId: Long? = null
        var serviceId: Long? = null
        var companyName: String? = null
        var service: String? = null
        var serviceUname: String? = null
        var customerName: String? = null
        var mobileNumber: Long? = null
        var location: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var description: String? = null
        var createdOn: Date? = null
        var status: String? = null
        var packageId: Long? = null
        var packageGroupId: Long? = null
        var userRequestCartDTO: UserRequestCart? = null
        var scheduleDate: Date? = null
        var bookingFlow: String? = null
        // Starts with all 32 bits set. Each recognised key clears its own bit, so after the loop a
        // set bit among bits 0 to 21 marks a property whose key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for a name not
            // in the table.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    clientId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    clientAddressId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    serviceId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    service = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    serviceUname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    packageId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    packageGroupId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    userRequestCartDTO = nullableUserRequestCartAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    scheduleDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    bookingFlow = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here; extra keys in the JSON therefore cause no error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffc00000 has bits 22 to 31 set and bits 0 to 21 clear, which is exactly mask0 when all
        // 22 keys were seen. For example, a body with only id and lat clears just bits 0 and 12,
        // so the values differ and the else branch runs.
        return if (mask0 == (0xffc00000).toInt()) {
            // Every parameter has a value from the JSON, so no defaults are needed and the plain
            // constructor is called without reflection.
            UserRequest(
                    id,
                    companyId,
                    clientId,
                    clientAddressId,
                    userId,
                    serviceId,
                    companyName,
                    service,
                    serviceUname,
                    customerName,
                    mobileNumber,
                    location,
                    lat,
                    lng,
                    description,
                    createdOn,
                    status,
                    packageId,
                    packageGroupId,
                    userRequestCartDTO,
                    scheduleDate,
                    bookingFlow
            )
        } else {
            // The looked-up signature is Kotlin's default-argument constructor: the 22 properties
            // in declaration order, then an Int mask, then a DefaultConstructorMarker. For each
            // set bit in the mask it uses UserRequest's declared default for that parameter and
            // ignores the value passed.
            val localConstructor = this.constructorRef ?:
                    UserRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            Long::class.javaObjectType, Long::class.javaObjectType,
                            Long::class.javaObjectType, Long::class.javaObjectType,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, Long::class.javaObjectType,
                            String::class.java, Double::class.javaObjectType,
                            Double::class.javaObjectType, String::class.java, Date::class.java,
                            String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                            UserRequestCart::class.java, Date::class.java, String::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        // Two threads calling for the first time may both do the lookup; each
                        // stores the same constructor, so whichever write lands last is still
                        // correct.
                        this.constructorRef = it
                    }
            // With only id and lat in the JSON, mask0 still has bits 1 to 11 and 13 to 21 set.
            // Those 20 parameters take their declared defaults, while id and lat take the parsed
            // values; the final null fills the marker parameter.
            localConstructor.newInstance(
                    id,
                    companyId,
                    clientId,
                    clientAddressId,
                    userId,
                    serviceId,
                    companyName,
                    service,
                    serviceUname,
                    customerName,
                    mobileNumber,
                    location,
                    lat,
                    lng,
                    description,
                    createdOn,
                    status,
                    packageId,
                    packageGroupId,
                    userRequestCartDTO,
                    scheduleDate,
                    bookingFlow,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException, not written as JSON null; callers
     * needing that must wrap the adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: UserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 22 keys are written on every call, in this order, through the same adapters used for
        // reading, so output can be read back by fromJson. Null properties are still handed to
        // their adapters, and the writer's own settings decide whether they appear.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("clientId")
        nullableLongAdapter.toJson(writer, value_.clientId)
        writer.name("clientAddressId")
        nullableLongAdapter.toJson(writer, value_.clientAddressId)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("serviceId")
        nullableLongAdapter.toJson(writer, value_.serviceId)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("service")
        nullableStringAdapter.toJson(writer, value_.service)
        writer.name("serviceUname")
        nullableStringAdapter.toJson(writer, value_.serviceUname)
        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("packageId")
        nullableLongAdapter.toJson(writer, value_.packageId)
        writer.name("packageGroupId")
        nullableLongAdapter.toJson(writer, value_.packageGroupId)
        writer.name("userRequestCartDTO")
        // The cart is written as a nested object by the UserRequestCart adapter, mirroring how
        // fromJson reads it.
        nullableUserRequestCartAdapter.toJson(writer, value_.userRequestCartDTO)
        writer.name("scheduleDate")
        nullableDateAdapter.toJson(writer, value_.scheduleDate)
        writer.name("bookingFlow")
        nullableStringAdapter.toJson(writer, value_.bookingFlow)
        // Key order in the output always follows this sequence, whatever the order of the JSON
        // that was originally read.
        writer.endObject()
    }
}
