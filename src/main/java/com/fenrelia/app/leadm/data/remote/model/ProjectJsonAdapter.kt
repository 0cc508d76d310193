/*
 * Converts between JSON objects and Project instances for Moshi. fromJson reads each known key
 * through a delegate adapter for that value's type and records in the bitmask mask0 which keys
 * appeared. When all 28 keys were seen it calls the Project constructor directly. Otherwise it
 * calls Kotlin's synthetic default-argument constructor, which is found once by reflection and
 * cached in constructorRef, so absent keys take Project's declared defaults. toJson writes the
 * same 28 keys in the same order through the same delegates. The key list in options, the bit
 * numbers in fromJson, the reflected parameter list and the argument order must all stay in step
 * with Project's primary constructor.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * All delegate adapters are looked up from moshi once, while this adapter is constructed, and are
 * not looked up again on each call.
 */
class ProjectJsonAdapter(moshi: Moshi) : JsonAdapter<Project>() {
    /**
     * selectName returns the position of the matched key in this list, so the when branches in
     * fromJson (0 for "id" up to 27 for "workOrderId") and their bits (1 shl index) depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "request",
            "leadCost", "createdOn", "status", "reported", "serviceName", "location", "mobileNumber",
            "customerName", "message", "serviceId", "reportMessage", "reportResolveMessage",
            "scheduleDate", "quoteUnit", "quoteAmount", "externalProjectId", "lat", "lng", "cityName",
            "leadType", "proJobPackageDTOS", "connectionType", "jobAmount", "userRequestCartDTO",
            "workOrderId")

    /**
     * One adapter per value type is shared by every property of that type: this Long one also
     * handles companyId, mobileNumber, serviceId and workOrderId. The trailing name only labels
     * the first such property.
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
     * Shared by all twelve String properties, from status through connectionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "reported")

    /**
     * The type is built with Types.newParameterizedType so that Moshi resolves an adapter for
     * List<ProJobPackage> and not for a raw list.
     */
    private val nullableListOfProJobPackageAdapter: JsonAdapter<List<ProJobPackage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProJobPackage::class.java),
            emptySet(), "proJobPackageDTOS")

    private val nullableUserRequestCartAdapter: JsonAdapter<UserRequestCart?> =
            moshi.adapter(UserRequestCart::class.java, emptySet(), "userRequestCartDTO")

    @Volatile
    private var constructorRef: Constructor<Project>? = null

    /**
     * The capacity 29 equals the length of the result: "GeneratedJsonAdapter(" (21) plus "Project"
     * (7) plus ")" (1).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Project").append(')')
    }

    /**
     * The reader must be positioned at a JSON object, or beginObject throws; a JSON null is not
     * accepted here. Each path below returns a constructed Project and never null.
     */
    override fun fromJson(reader: JsonReader): Project? {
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
        var leadType: String? = null
        var proJobPackageDTOS: List<ProJobPackage>? = null
        var connectionType: String? = null
        var jobAmount: Double? = null
        var userRequestCartDTO: UserRequestCart? = null
        var workOrderId: Long? = null
        // Starts with all 32 bits set. Each key read clears bit n for its index n, so any bit
        // still set among the low 28 marks a property absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options yield -1 and are skipped together with their value, so
                    // unknown fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // -1 xor 1 is every bit except bit 0, so the and clears bit 0. A key present
                    // with an explicit JSON null still clears its bit, so Project receives null
                    // for it rather than its default. A repeated key overwrites the earlier value.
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
                    leadType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 4194304)
                }
                23 -> {
                    // The delegate reads the whole array, elements included; this key owns bit 23
                    // (8388608).
                    proJobPackageDTOS = nullableListOfProJobPackageAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 8388608)
                }
                24 -> {
                    connectionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 16777216)
                }
                25 -> {
                    jobAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 33554432)
                }
                26 -> {
                    userRequestCartDTO = nullableUserRequestCartAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 67108864)
                }
                27 -> {
                    workOrderId = nullableLongAdapter.fromJson(reader)
                    // The last bit in use is 27 (134217728 = 1 shl 27). A new property would take
                    // index 28, and the all-present constant below would have to change with it.
                    mask0 = mask0 and (-1 xor 134217728)
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is left just past this object.
        reader.endObject()
        // Every property was present; otherwise the synthetic constructor fills in defaults.
        if (mask0 == -268435456) {
            // -268435456 is -(1 shl 28), which is -1 with bits 0 to 27 cleared. It is reached only
            // when all 28 keys appeared, and then no reflection is needed.
            return Project(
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
                leadType = leadType,
                proJobPackageDTOS = proJobPackageDTOS,
                connectionType = connectionType,
                jobAmount = jobAmount,
                userRequestCartDTO = userRequestCartDTO,
                workOrderId = workOrderId
            )
        } else {
            // The parameter classes must match the synthetic constructor exactly: the 28 property
            // types in declaration order, then Int for the mask, then DefaultConstructorMarker.
            // List is given as its raw class because generics are erased, hence the unchecked
            // cast. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Project> = this.constructorRef ?:
                    Project::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, UserRequest::class.java,
                    Double::class.javaObjectType, Date::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Date::class.java, String::class.java, Double::class.javaObjectType,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, String::class.java,
                    List::class.java as Class<List<ProJobPackage>?>, String::class.java,
                    Double::class.javaObjectType, UserRequestCart::class.java,
                    Long::class.javaObjectType, Integer.TYPE, DefaultConstructorMarker::class.java).also {
                // Stores the found constructor so that later partial objects skip the lookup.
                this.constructorRef = it
            }
            // Each set bit in mask0 tells the synthetic constructor to use the declared default
            // for that parameter. For example, JSON holding only "id" and "status" gives mask0 =
            // -1 and ~1 and ~32 = -34, so every other property takes its default. The final null
            // fills the marker slot.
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
                leadType,
                proJobPackageDTOS,
                connectionType,
                jobAmount,
                userRequestCartDTO,
                workOrderId,
                mask0,
                null
            )
        }
    }

    /**
     * A null Project throws rather than producing a JSON null. Wrapping this adapter with
     * nullSafe() is what lets nulls be written.
     */
    override fun toJson(writer: JsonWriter, project: Project?) {
        if (project == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order as options, through the same delegate that
        // reads it. Null property values are still handed to the delegates, and whether those
        // pairs appear depends on the writer's serializeNulls setting. If nulls are dropped,
        // reading the output back gives those properties their defaults rather than null.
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
        writer.name("leadType")
        nullableStringAdapter.toJson(writer, project.leadType)
        writer.name("proJobPackageDTOS")
        // The list adapter converts each ProJobPackage element, so nothing here iterates the list.
        nullableListOfProJobPackageAdapter.toJson(writer, project.proJobPackageDTOS)
        writer.name("connectionType")
        nullableStringAdapter.toJson(writer, project.connectionType)
        writer.name("jobAmount")
        nullableDoubleAdapter.toJson(writer, project.jobAmount)
        writer.name("userRequestCartDTO")
        nullableUserRequestCartAdapter.toJson(writer, project.userRequestCartDTO)
        writer.name("workOrderId")
        nullableLongAdapter.toJson(writer, project.workOrderId)
        // Each name call above is paired with exactly one value write before the object is closed
        // here.
        writer.endObject()
    }
}
