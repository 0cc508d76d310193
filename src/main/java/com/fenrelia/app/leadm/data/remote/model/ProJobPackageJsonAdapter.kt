/*
 * Converts ProJobPackage to and from JSON through Moshi, handing each field's value to a nested
 * adapter taken from the Moshi instance when this adapter is built. fromJson walks the object
 * once, matches keys against options by position and records in a bit mask which of the twelve
 * properties it saw. toJson writes the same twelve keys in the same order. The key strings here
 * must match the @Json names on ProJobPackage, including the capitalized ServiceName and
 * PackageUname.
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

class ProJobPackageJsonAdapter(moshi: Moshi) : JsonAdapter<ProJobPackage>() {

    /**
     * The key order fixes the indexes 0 to 11 that selectName returns, and both the when branches
     * and the mask bits rely on them. Matching is exact and case-sensitive, so a payload that
     * spells serviceName in lower case falls into the unknown-key branch and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "serviceUname",
            "ServiceName",
            "packageId",
            "packageName",
            "PackageUname",
            "packageCost",
            "unitType",
            "serviceQuestionAnswerDTOS",
            "packageGroupId",
            "packageGroupName",
            "packageGroupUname",
            "scheduleDate"
        )

    /**
     * Shared by all six String properties, and in the same way the two Long properties share
     * nullableLongAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceUname")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "packageId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "packageCost")

    /**
     * Built for List<ServiceQuestionAnswer> through Types.newParameterizedType, because a class
     * literal alone cannot carry the element type.
     */
    private val nullableListOfServiceQuestionAnswerAdapter:
            JsonAdapter<List<ServiceQuestionAnswer?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServiceQuestionAnswer::class.java),
            emptySet(),
            "serviceQuestionAnswerDTOS"
        )

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or this lookup fails while the adapter is being built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "scheduleDate")

    @Volatile
    private var constructorRef: Constructor<ProJobPackage>? = null

    /**
     * The capacity 35 equals the final length: 21 characters for the prefix with its opening
     * parenthesis, 13 for ProJobPackage and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("ProJobPackage")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProJobPackage {
        reader.beginObject()
        var serviceUname: String? = null
        var serviceName: String? = null
        var packageId: Long? = null
        var packageName: String? = null
        var packageUname: String? = null
        var packageCost: Double? = null
        var unitType: String? = null
        var serviceQuestionAnswerDTOS: List<ServiceQuestionAnswer?>? = null
        var packageGroupId: Long? = null
        var packageGroupName: String? = null
        var packageGroupUname: String? = null
        var scheduleDate: Date? = null
        // Starts with all 32 bits set, and each recognised key clears its own bit (bit n for index
        // n), so a bit still set in the low 12 means that property never appeared. A repeated key
        // overwrites the earlier value and clears the same bit again.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, however deeply that value
                    // is nested.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    serviceUname = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    packageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    packageUname = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                5 -> {
                    packageCost = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }

                6 -> {
                    unitType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }

                7 -> {
                    serviceQuestionAnswerDTOS =
                        nullableListOfServiceQuestionAnswerAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }

                8 -> {
                    packageGroupId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }

                9 -> {
                    packageGroupName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }

                10 -> {
                    packageGroupUname = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1024.inv())
                }

                11 -> {
                    scheduleDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and (2048.inv())
                }
            }
        }

        // endObject needs the reader to be at the closing brace, and that holds here because the
        // loop has consumed every name and value.
        reader.endObject()

        // 0xfffff000 is the mask with all of the low 12 bits cleared. For example, a payload with
        // only packageId and unitType clears bits 2 and 6, which gives 0xffffffbb and takes the
        // reflective path below.
        return if (mask == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProJobPackage(
                serviceUname = serviceUname,
                serviceName = serviceName,
                packageId = packageId,
                packageName = packageName,
                packageUname = packageUname,
                packageCost = packageCost,
                unitType = unitType,
                serviceQuestionAnswerDTOS = serviceQuestionAnswerDTOS,
                packageGroupId = packageGroupId,
                packageGroupName = packageGroupName,
                packageGroupUname = packageGroupUname,
                scheduleDate = scheduleDate
            )
        } else {
            // Reflectively invoke the synthetic constructor defaulting the primitives (and
            // lack-of-primitives)
            val localConstructor: Constructor<ProJobPackage> =
                this.constructorRef
                    ?: ProJobPackage::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Date::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    ).also {
                        this.constructorRef = it
                    }
            // Kotlin's default-argument constructor takes the mask after the twelve values. Each
            // set bit makes that parameter use its declared default, here null, instead of the
            // value passed. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                serviceUname,
                serviceName,
                packageId,
                packageName,
                packageUname,
                packageCost,
                unitType,
                serviceQuestionAnswerDTOS,
                packageGroupId,
                packageGroupName,
                packageGroupUname,
                scheduleDate,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key in fixed order even when its value is null. Whether a null-valued key
     * actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProJobPackage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceUname")
        nullableStringAdapter.toJson(writer, value.serviceUname)
        writer.name("ServiceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("packageId")
        nullableLongAdapter.toJson(writer, value.packageId)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("PackageUname")
        nullableStringAdapter.toJson(writer, value.packageUname)
        writer.name("packageCost")
        nullableDoubleAdapter.toJson(writer, value.packageCost)
        writer.name("unitType")
        nullableStringAdapter.toJson(writer, value.unitType)
        writer.name("serviceQuestionAnswerDTOS")
        nullableListOfServiceQuestionAnswerAdapter.toJson(
            writer, value.serviceQuestionAnswerDTOS
        )
        writer.name("packageGroupId")
        nullableLongAdapter.toJson(writer, value.packageGroupId)
        writer.name("packageGroupName")
        nullableStringAdapter.toJson(writer, value.packageGroupName)
        writer.name("packageGroupUname")
        nullableStringAdapter.toJson(writer, value.packageGroupUname)
        writer.name("scheduleDate")
        nullableDateAdapter.toJson(writer, value.scheduleDate)
        writer.endObject()
    }
}
