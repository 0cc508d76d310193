/*
 * Converts ProPackage objects to and from JSON objects with nineteen named keys, handing each
 * value to a Moshi adapter for its boxed type. fromJson accepts keys in any order and stores each
 * value in a local. It records in a bitmask which keys appeared. After the object closes, it calls
 * the plain constructor if every key was seen, and otherwise calls the Kotlin default-argument
 * constructor, found by reflection and cached in constructorRef. toJson writes all nineteen keys
 * in one fixed order. The key list in options, the when branches and the mask bits must stay
 * aligned index for index.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is used only during construction, to resolve the five value adapters, and is
 * not kept afterward.
 */
class ProPackageJsonAdapter(moshi: Moshi) : JsonAdapter<ProPackage>() {
    /**
     * selectName returns a key's index in this list, or -1 if the key is not listed. Index i picks
     * branch i in fromJson and clears bit i of the mask, so inserting or reordering names here
     * shifts all three.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "createdOn", "updatedOn", "cityId", "cost", "packageUname", "pricingVariant", "proId", "revision", "servicePackageId", "packageGroupId", "serviceUname", "serviceVariant", "unitType", "serviceName",
            "packageName", "longDescription", "shortDescription", "marketPrice")

    /**
     * One adapter per value type is shared by every field of that type, so this one also reads
     * cityId, proId, servicePackageId and packageGroupId. The name argument only labels the
     * lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Resolved from whatever adapter this Moshi instance provides for Date; createdOn and
     * updatedOn both go through it.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdOn")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "cost")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "packageUname")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "revision")

    @Volatile
    private var constructorRef: Constructor<ProPackage>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProPackage").append(')')
    }

    override fun fromJson(reader: JsonReader): ProPackage {
        var id: Long? = null
        var createdOn: Date? = null
        var updatedOn: Date? = null
        var cityId: Long? = null
        var cost: Double? = null
        var packageUname: String? = null
        var pricingVariant: String? = null
        var proId: Long? = null
        var revision: Int? = null
        var servicePackageId: Long? = null
        var packageGroupId: Long? = null
        var serviceUname: String? = null
        var serviceVariant: String? = null
        var unitType: String? = null
        var serviceName: String? = null
        var packageName: String? = null
        var longDescription: String? = null
        var shortDescription: String? = null
        var marketPrice: Double? = null
        // Starts with all 32 bits set, and reading key i clears bit i, so a bit still set
        // afterward marks a key that never appeared. Example: an object with only id and cost
        // clears bits 0 and 4, leaving 0xffffffee.
        var mask = -1
        reader.beginObject()
        
        // Keys not in options are skipped together with their values. A repeated key overwrites
        // the earlier value and clears an already cleared bit, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    
                    id = nullableLongAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the constructor receives null for id
                    // rather than its default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    
                    updatedOn = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    
                    cityId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    
                    cost = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    
                    packageUname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    
                    pricingVariant = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    
                    proId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    
                    revision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    
                    servicePackageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    
                    packageGroupId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    
                    serviceUname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    
                    serviceVariant = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    
                    unitType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    
                    longDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    marketPrice = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff80000 is the mask with bits 0 through 18 cleared and the thirteen unused high bits
        // still set, meaning all nineteen keys were present. Only then can every argument be
        // passed straight to the constructor.
        return if (mask == 0xfff80000.toInt()) {
            
            ProPackage(id, createdOn, updatedOn, cityId, cost, packageUname, pricingVariant, proId, revision, servicePackageId, packageGroupId, serviceUname, serviceVariant, unitType, serviceName, packageName, longDescription, shortDescription, marketPrice)
        } else {
            // If any key was missing, the code uses the synthetic constructor Kotlin emits for
            // default arguments. It takes the nineteen values, then the int mask, then a
            // DefaultConstructorMarker, and is looked up once and reused.
            val localConstructor = constructorRef ?: ProPackage::class.java.getDeclaredConstructor(Long::class.javaObjectType, Date::class.java, Date::class.java, Long::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also{
                constructorRef = it
            }
            // For each parameter whose mask bit is still set, this constructor ignores the passed
            // value and uses the declared default. In the id-and-cost example, only id and cost
            // keep parsed values.
            localConstructor.newInstance(id, createdOn, updatedOn, cityId, cost, packageUname, pricingVariant, proId, revision, servicePackageId, packageGroupId, serviceUname, serviceVariant, unitType, serviceName, packageName, longDescription, shortDescription, marketPrice, mask,  null)
        }
    }

    /**
     * Throws NullPointerException for a null value unless the adapter is wrapped with nullSafe().
     * Otherwise it writes every key in the same order as options, each through the adapter
     * fromJson uses for that key.
     */
    override fun toJson(writer: JsonWriter, value_: ProPackage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // Null properties are passed on to the writer as null. Whether the key then appears with
        // null or is dropped depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.name("updatedOn")
        nullableDateAdapter.toJson(writer, value_.updatedOn)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("cost")
        nullableDoubleAdapter.toJson(writer, value_.cost)
        writer.name("packageUname")
        nullableStringAdapter.toJson(writer, value_.packageUname)
        writer.name("pricingVariant")
        nullableStringAdapter.toJson(writer, value_.pricingVariant)
        writer.name("proId")
        nullableLongAdapter.toJson(writer, value_.proId)
        writer.name("revision")
        nullableIntAdapter.toJson(writer, value_.revision)
        writer.name("servicePackageId")
        nullableLongAdapter.toJson(writer, value_.servicePackageId)
        writer.name("packageGroupId")
        nullableLongAdapter.toJson(writer, value_.packageGroupId)
        writer.name("serviceUname")
        nullableStringAdapter.toJson(writer, value_.serviceUname)
        writer.name("serviceVariant")
        nullableStringAdapter.toJson(writer, value_.serviceVariant)
        writer.name("unitType")
        nullableStringAdapter.toJson(writer, value_.unitType)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("longDescription")
        nullableStringAdapter.toJson(writer, value_.longDescription)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("marketPrice")
        nullableDoubleAdapter.toJson(writer, value_.marketPrice)
        writer.endObject()
    }
}
