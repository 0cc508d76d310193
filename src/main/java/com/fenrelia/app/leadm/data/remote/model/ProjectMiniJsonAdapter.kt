/*
 * Converts between JSON objects and ProjectMini instances for Moshi, using the same scheme as the
 * Project adapter but with 23 keys. The first 22 keys match Project's, and the last is
 * packageDetails, read as a String. fromJson clears one bit of mask0 per key read. It calls the
 * ProjectMini constructor directly when all 23 were present, and otherwise calls the reflected
 * default-argument constructor cached in constructorRef, so absent keys take their declared
 * defaults. toJson writes all 23 keys back in options order. Key order, bit numbers, reflected
 * parameter types and argument order must match ProjectMini's primary constructor.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class ProjectMiniJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectMini>() {
    /**
     * The index selectName returns for each key is its position here, from 0 for "id" to 22 for
     * "packageDetails", and fromJson's when branches and mask bits rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "request",
            "leadCost", "createdOn", "status", "reported", "serviceName", "location", "mobileNumber",
            "customerName", "message", "serviceId", "reportMessage", "reportResolveMessage",
            "scheduleDate", "quoteUnit", "quoteAmount", "externalProjectId", "lat", "lng", "cityName",
            "packageDetails")

    /**
     * Shared by the four Long properties: id, companyId, mobileNumber and serviceId. The trailing
     * name labels only the first.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableUserRequestAdapter: JsonAdapter<UserRequest?> =
            moshi.adapter(UserRequest::class.java, emptySet(), "request")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "leadCost")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "createdOn")

    /**
     * Shared by all eleven String properties, packageDetails included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "reported")

    @Volatile
    private var constructorRef: Constructor<ProjectMini>? = null

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(" (21) plus "ProjectMini" (11) plus ")" (1).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProjectMini").append(')')
    }

    /**
     * Needs the reader at the start of an object, or beginObject throws. Both return paths build a
     * ProjectMini, so null is never returned.
     */
    override fun fromJson(reader: JsonReader): ProjectMini? {
        var id: Long? = null
        var companyId: Long? = null
        var request: UserRequest? = null
        var leadCost: Double? = null
        var createdOn: Date? = null
        var status: String? = null
        var reported: Boolean? = null
        var serviceName: String? = null
        var location: String? = null
        var mobileNumber: Long? = null
        var customerName: String? = null
        var message: String? = null
        var serviceId: Long? = null
        var reportMessage: String? = null
        var reportResolveMessage: String? = null
        var scheduleDate: Date? = null
        var quoteUnit: String? = null
        var quoteAmount: Double? = null
        var externalProjectId: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var cityName: String? = null
        var packageDetails: String? = null
        // All bits start set, and reading key n clears bit n, so after the loop a set bit among
        // bits 0 to 22 marks a key missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys give -1; the name and its whole value are skipped, so extra
                    // server fields do not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor gets null
                    // rather than the default; a duplicate key keeps the last value.
                    mask0 = mask0 and (-1 xor 1)
                }
                1 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 2)
                }
                2 -> {
                    request = nullableUserRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 4)
                }
                3 -> {
                    leadCost = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 8)
                }
                4 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 16)
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 32)
                }
                6 -> {
                    reported = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 64)
                }
                7 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 128)
                }
                8 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 256)
                }
                9 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 512)
                }
                10 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 1024)
                }
                11 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 2048)
                }
                12 -> {
                    serviceId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 4096)
                }
                13 -> {
                    reportMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 8192)
                }
                14 -> {
                    reportResolveMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 16384)
                }
                15 -> {
                    scheduleDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 32768)
                }
                16 -> {
                    quoteUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 65536)
                }
                17 -> {
                    quoteAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 131072)
                }
                18 -> {
                    externalProjectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 262144)
                }
                19 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 524288)
                }
                20 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 1048576)
                }
                21 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 2097152)
                }
                22 -> {
                    packageDetails = nullableStringAdapter.fromJson(reader)
                    // packageDetails owns bit 22 (4194304 = 1 shl 22), the highest bit this
                    // adapter uses.
                    mask0 = mask0 and (-1 xor 4194304)
                }
            }
        }
        // Consumes the closing brace so the reader continues after this object.
        reader.endObject()
        // Every property was present; otherwise the synthetic constructor fills in defaults.
        if (mask0 == -8388608) {
            // -8388608 is -(1 shl 23), which is -1 with bits 0 to 22 cleared, so this branch runs
            // only when all 23 keys were read.
            return ProjectMini(
                id = id,
                companyId = companyId,
                request = request,
                leadCost = leadCost,
                createdOn = createdOn,
                status = status,
                reported = reported,
                serviceName = serviceName,
                location = location,
                mobileNumber = mobileNumber,
                customerName = customerName,
                message = message,
                serviceId = serviceId,
                reportMessage = reportMessage,
                reportResolveMessage = reportResolveMessage,
                scheduleDate = scheduleDate,
                quoteUnit = quoteUnit,
                quoteAmount = quoteAmount,
                externalProjectId = externalProjectId,
                lat = lat,
                lng = lng,
                cityName = cityName,
                packageDetails = packageDetails
            )
        } else {
            // The classes must be the 23 property types in declaration order, followed by Int for
            // the mask and DefaultConstructorMarker. A mismatch with ProjectMini's constructor
            // makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<ProjectMini> = this.constructorRef ?:
                    ProjectMini::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, UserRequest::class.java,
                    Double::class.javaObjectType, Date::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Date::class.java, String::class.java, Double::class.javaObjectType,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, String::class.java, Integer.TYPE,
                    DefaultConstructorMarker::class.java).also {
                // Saved so later partial objects reuse the same constructor.
                this.constructorRef = it
            }
            // Bits still set in mask0 select defaults. For example, JSON holding only "id" and
            // "packageDetails" gives mask0 = -1 and ~1 and ~4194304 = -4194306, so the other 21
            // properties take their defaults. The trailing null is the marker argument.
            return localConstructor.newInstance(
                id,
                companyId,
                request,
                leadCost,
                createdOn,
                status,
                reported,
                serviceName,
                location,
                mobileNumber,
                customerName,
                message,
                serviceId,
                reportMessage,
                reportResolveMessage,
                scheduleDate,
                quoteUnit,
                quoteAmount,
                externalProjectId,
                lat,
                lng,
                cityName,
                packageDetails,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null ProjectMini; nullSafe() is needed to write a JSON null.
     */
    override fun toJson(writer: JsonWriter, project: ProjectMini?) {
        if (project == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order through the reading delegates. With serializeNulls
        // off, null values drop their pairs, and reading the output back yields defaults for those
        // properties instead of null.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, project.id)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, project.companyId)
        writer.name("request")
        nullableUserRequestAdapter.toJson(writer, project.request)
        writer.name("leadCost")
        nullableDoubleAdapter.toJson(writer, project.leadCost)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, project.createdOn)
        writer.name("status")
        nullableStringAdapter.toJson(writer, project.status)
        writer.name("reported")
        nullableBooleanAdapter.toJson(writer, project.reported)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, project.serviceName)
        writer.name("location")
        nullableStringAdapter.toJson(writer, project.location)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, project.mobileNumber)
        writer.name("customerName")
        nullableStringAdapter.toJson(writer, project.customerName)
        writer.name("message")
        nullableStringAdapter.toJson(writer, project.message)
        writer.name("serviceId")
        nullableLongAdapter.toJson(writer, project.serviceId)
        writer.name("reportMessage")
        nullableStringAdapter.toJson(writer, project.reportMessage)
        writer.name("reportResolveMessage")
        nullableStringAdapter.toJson(writer, project.reportResolveMessage)
        writer.name("scheduleDate")
        nullableDateAdapter.toJson(writer, project.scheduleDate)
        writer.name("quoteUnit")
        nullableStringAdapter.toJson(writer, project.quoteUnit)
        writer.name("quoteAmount")
        nullableDoubleAdapter.toJson(writer, project.quoteAmount)
        writer.name("externalProjectId")
        nullableStringAdapter.toJson(writer, project.externalProjectId)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, project.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, project.lng)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, project.cityName)
        // packageDetails is written as a plain string, just as fromJson reads it.
        writer.name("packageDetails")
        nullableStringAdapter.toJson(writer, project.packageDetails)
        // Closes the object after one value has been written for every name.
        writer.endObject()
    }
}
