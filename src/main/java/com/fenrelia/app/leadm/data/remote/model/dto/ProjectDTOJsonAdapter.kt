/*
 * Reads and writes ProjectDTO as a JSON object with keys data, status, message and code, with
 * message carried by the error property. fromJson records in a bit mask which keys appeared. When
 * all four are present it calls the primary constructor; otherwise it calls the default-arguments
 * constructor, found by reflection and cached in constructorRef. toJson writes the four keys in a
 * fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Project
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProjectDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectDTO>() {
    /**
     * This order sets the indices selectName returns: 0 data, 1 status, 2 message, 3 code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "status",
        "message",
        "code"
    )

    private val nullableProjectAdapter: JsonAdapter<Project?> = moshi.adapter<Project?>(Project::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ProjectDTO>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProjectDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectDTO {
        var data: Project? = null
        var status: String? = null
        var message: String? = null
        var code: String? = null
        // All bits start set, and each key clears its own bit (1 data, 2 status, 4 message, 8
        // code); a repeated key overwrites the value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableProjectAdapter.fromJson(reader)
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
                    // Unknown keys give -1, and skipping both the name and its value leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared. With only status and code present, mask0 is
        // -1 & ~2 & ~8 = -11, so data and error take their defaults through the else branch.
        if (mask0 == -16) {
            return ProjectDTO(
                data = data,
                status = status,
                error = message,
                code = code
            )
        } else {
            val localConstructor: Constructor<ProjectDTO>? = this.constructorRef
            val constructorRef =
                    localConstructor ?: ProjectDTO::class.java.getDeclaredConstructor(Project::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also{
                        this.constructorRef = it
                    }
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

    override fun toJson(writer: JsonWriter, value: ProjectDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableProjectAdapter.toJson(writer, value.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
