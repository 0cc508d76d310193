/*
 * Reads and writes PackageCategory as a JSON object for Moshi, keyed by the eight names in
 * options. fromJson walks the object once, keeps each known value in a local and clears that
 * field's bit in a mask. It then builds the object through the plain constructor or through the
 * Kotlin defaults constructor, which is found by reflection and cached in constructorRef. Options
 * order, mask bits and constructor parameter order line up index for index, so adding or moving a
 * field means changing all three.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class PackageCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PackageCategory>() {
    /**
     * The position in this list is what selectName returns and also the mask bit that gets
     * cleared, so "id" at position 0 owns bit 0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "uname",
            "serviceUname",
            "serviceName",
            "description",
            "coverMediaUrl",
            "fullName",
        )

    /**
     * A single string adapter below serves all seven String fields; the string argument is only
     * the field name handed to Moshi's lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Filled on first use; volatile so a lookup made on one thread is seen by others, and a race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PackageCategory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PackageCategory"})"

    override fun fromJson(reader: JsonReader): PackageCategory {
        var id: Long? = null
        var name: String? = null
        var uname: String? = null
        var serviceUname: String? = null
        var serviceName: String? = null
        var description: String? = null
        var coverMediaUrl: String? = null
        var fullName: String? = null
        // Starts with all bits set; each recognized name clears its own bit, so after the loop a
        // set bit means that name never appeared.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because a present null
                    // still counts as set.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    uname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    serviceUname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    coverMediaUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names outside options are dropped along with their whole value, nested
                    // objects included, so extra fields do not by themselves fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has exactly the low eight bits cleared, meaning all eight names were seen; a
        // body with only id and name leaves 0xfffffffc and takes the reflective branch.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PackageCategory(
                id,
                name,
                uname,
                serviceUname,
                serviceName,
                description,
                coverMediaUrl,
                fullName,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (unusual case)
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PackageCategory>? = this.constructorRef
            // The defaults constructor takes the eight values, then the int mask and a
            // DefaultConstructorMarker; each set bit makes it use the declared default, null here,
            // for that parameter, and the trailing null fills the marker slot.
            if (localConstructor == null) {
                localConstructor =
                    PackageCategory::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    )
                this.constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(
                id,
                name,
                uname,
                serviceUname,
                serviceName,
                description,
                coverMediaUrl,
                fullName,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PackageCategory?,
    ) {
        // Only a non-null value can be written; a nullable slot needs the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written on every call in options order, and null properties are
        // handed to the adapters rather than skipped here.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("uname")
        nullableStringAdapter.toJson(writer, value.uname)
        writer.name("serviceUname")
        nullableStringAdapter.toJson(writer, value.serviceUname)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("coverMediaUrl")
        nullableStringAdapter.toJson(writer, value.coverMediaUrl)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.endObject()
    }
}
