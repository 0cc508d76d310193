/*
 * Converts ServicePackage objects to and from JSON with Moshi, handing each property to a nested
 * adapter that is fetched from the Moshi instance once, at construction. fromJson reads keys in
 * any order and records in a bit mask which keys appeared. It then calls either the plain
 * constructor or a reflective defaults constructor that fills in the absent properties. toJson
 * writes the same fourteen names back in a fixed order. The only mutable state the adapter keeps
 * is the cached constructor.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the nested adapters; the adapter does not keep a
 * reference to it.
 */
class ServicePackageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicePackage>() {
    @Volatile
    private var constructorRef: Constructor<ServicePackage>? = null

    /**
     * The order of keys here fixes the index that selectName returns, and each index is tied to a
     * when branch and a mask bit below. Inserting or reordering a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "description", "name", "uname", "imageUrl", "variantName", "shortDescription",
        "packageType", "packageGroupId", "specification", "packageCostDto", "packageQna",
        "serviceQuestionDTOList", "maxUnits")

    /**
     * Shared by both Long properties, id and packageGroupId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Reused for all seven nullable String properties, not only description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "specification")

    private val nullableCostAdapter: JsonAdapter<Cost?> = moshi.adapter(Cost::class.java,
        emptySet(), "packageCostDto")

    /**
     * This is the only adapter typed non-null, because packageQna is the one property whose
     * explicit JSON null is rejected.
     */
    private val listOfPackageOptionAdapter: JsonAdapter<List<PackageOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PackageOption::class.java),
        emptySet(), "packageQna")

    private val nullableListOfServiceQuestionAdapter: JsonAdapter<List<ServiceQuestion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceQuestion::class.java),
        emptySet(), "serviceQuestionDTOList")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "maxUnits")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServicePackage").append(')') }

    /**
     * Reads one JSON object. Properties absent from the JSON stay null locally, but the mask tells
     * them apart from explicit nulls, so only the absent ones get constructor defaults. A
     * duplicate key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ServicePackage {

        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask = -1
        var id: Long? = null
        var description: String? = null
        var name: String? = null
        var uname: String? = null
        var imageUrl: String? = null
        var variantName: String? = null
        var shortDescription: String? = null
        var packageType: String? = null
        var packageGroupId: Long? = null
        var specification: Map<String, String>? = null
        var packageCostDto: Cost? = null
        var packageQna: List<PackageOption>? = null
        var serviceQuestionDTOList: List<ServiceQuestion>? = null
        var maxUnits: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index for a known key and -1 for any other key. An
            // unknown key is skipped together with its value, so unknown fields are ignored.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    uname = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    variantName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    shortDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    packageType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    packageGroupId = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    specification = this.nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    packageCostDto = this.nullableCostAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    // An explicit null for packageQna throws through Util.unexpectedNull, which
                    // names the property and the reader path. A missing key is not an error at
                    // this point and leaves bit 0x800 set.
                    packageQna = this.listOfPackageOptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("packageQna", "packageQna", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    serviceQuestionDTOList = this.nullableListOfServiceQuestionAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    maxUnits = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            } else -> {}
        }
        }
        reader.endObject()
        // 0xffffc000 is -1 with its low 14 bits cleared, which means every key was present; only
        // then is the ordinary constructor used. Example: a body with only id and packageQna
        // leaves mask = -1 & ~0x1 & ~0x800 = 0xfffff7fe, which falls through to the defaults
        // constructor.
        if (mask == 0xffffc000.toInt()) {
            // The packageQna cast holds here because reaching this point means key 11 was read,
            // and that branch never leaves packageQna null.
            return ServicePackage(id = id, description = description, name = name, uname = uname,
                imageUrl = imageUrl, variantName = variantName, shortDescription = shortDescription,
                packageType = packageType, packageGroupId = packageGroupId, specification = specification,
                packageCostDto = packageCostDto, packageQna = packageQna as List<PackageOption>,
                serviceQuestionDTOList = serviceQuestionDTOList, maxUnits = maxUnits)
        }
        // This parameter list must match the ServicePackage defaults constructor exactly: the
        // value parameters, then an Int mask, then the marker type. Any mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<ServicePackage> = this.constructorRef
            ?: ServicePackage::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                Map::class.java, Cost::class.java, List::class.java, List::class.java,
                Double::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each set bit in mask tells the constructor to replace the argument at that position with
        // its declared default. The trailing null fills the marker slot.
        return localConstructor.newInstance(id, description, name, uname, imageUrl, variantName,
            shortDescription, packageType, packageGroupId, specification, packageCostDto, packageQna,
            serviceQuestionDTOList, maxUnits, null, mask, null)
    }

    /**
     * A null value throws instead of writing JSON null; callers that want null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ServicePackage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null. Whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("uname")
        this.nullableStringAdapter.toJson(writer, value.uname)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("variantName")
        this.nullableStringAdapter.toJson(writer, value.variantName)
        writer.name("shortDescription")
        this.nullableStringAdapter.toJson(writer, value.shortDescription)
        writer.name("packageType")
        this.nullableStringAdapter.toJson(writer, value.packageType)
        writer.name("packageGroupId")
        this.nullableLongAdapter.toJson(writer, value.packageGroupId)
        writer.name("specification")
        this.nullableMapOfStringStringAdapter.toJson(writer, value.specification)
        writer.name("packageCostDto")
        this.nullableCostAdapter.toJson(writer, value.packageCostDto)
        writer.name("packageQna")
        this.listOfPackageOptionAdapter.toJson(writer, value.packageQna)
        writer.name("serviceQuestionDTOList")
        this.nullableListOfServiceQuestionAdapter.toJson(writer, value.serviceQuestionDTOList)
        writer.name("maxUnits")
        this.nullableDoubleAdapter.toJson(writer, value.maxUnits)
        writer.endObject()
    }
}
