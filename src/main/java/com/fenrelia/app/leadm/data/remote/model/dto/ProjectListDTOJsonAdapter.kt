/*
 * Converts ProjectListDTO to and from a JSON object keyed data, status, message and code, with
 * message held in the error property. The list is read through an adapter for List of ProjectMini,
 * and the three strings share one adapter. fromJson tracks the keys it sees in mask0. It uses the
 * primary constructor only when all four were present, and the cached default-arguments
 * constructor otherwise.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ProjectMini
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ProjectListDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectListDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "status",
        "message",
        "code"
    )

    /**
     * The parameterized type keeps ProjectMini as the element type, so each list item is read by
     * that type's adapter.
     */
    private val nullableListOfProjectMiniAdapter: JsonAdapter<List<ProjectMini>?> =
        moshi.adapter<List<ProjectMini>?>(Types.newParameterizedType(
            List::class.java, ProjectMini::class.java), emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ProjectListDTO>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProjectListDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectListDTO {
        var data: List<ProjectMini>? = null
        var status: String? = null
        var message: String? = null
        var code: String? = null
        // Example: an object with only data leaves mask0 = -1 & ~1 = -2, so status, message and
        // code keep their set bits and take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfProjectMiniAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 & ~15 = -16 means every key was seen, so no reflective call is needed.
        if (mask0 == -16) {
            return ProjectListDTO(
                data = data,
                status = status,
                error = message,
                code = code
            )
        } else {
            val localConstructor: Constructor<ProjectListDTO>? = this.constructorRef
            // The parameters must match the class's constructor order followed by the Int mask and
            // the DefaultConstructorMarker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructorRef =
                    localConstructor ?: ProjectListDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also{
                        this.constructorRef = it
                    }
            // The trailing null fills the DefaultConstructorMarker slot, and Kotlin reads each set
            // mask bit as "use this parameter's default".
            return constructorRef.newInstance(
                data,
                status,
                message,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProjectListDTO?) {
        if (value == null) {
            // A null ProjectListDTO is refused here; wrapping the adapter with nullSafe() writes
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties reach the adapters as null, and under Moshi's default writer settings
        // that key is then left out.
        writer.name("data")
        nullableListOfProjectMiniAdapter.toJson(writer, value.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
