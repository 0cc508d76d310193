/*
 * Converts PackageOption to and from a JSON object of four optional strings for Moshi. fromJson
 * reads the object in one pass and tracks which of the four names it saw in a bit mask. It then
 * calls either the plain constructor or a defaults constructor that is found by reflection and
 * cached. toJson writes all four names in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class PackageOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PackageOption>() {
    /**
     * The position here is both the selectName result and the mask bit: question is bit 0 and
     * shortOption is bit 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "question",
            "answer",
            "shortQuestion",
            "shortOption",
        )

    /**
     * One adapter serves all four fields because each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "question")

    @Volatile
    private var constructorRef: Constructor<PackageOption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PackageOption"})"

    override fun fromJson(reader: JsonReader): PackageOption {
        var question: String? = null
        var answer: String? = null
        var shortQuestion: String? = null
        var shortOption: String? = null
        // All bits start set; a cleared bit means that name appeared, even if its value was null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    shortQuestion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    shortOption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their full values are skipped, so extra fields do not by
                    // themselves fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has exactly the low four bits cleared, meaning all four names appeared; a
        // body with only question and answer leaves 0xfffffffc and takes the reflective branch.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PackageOption(
                question,
                answer,
                shortQuestion,
                shortOption,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (unusual case)
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PackageOption>? = this.constructorRef
            // Looked up once and stored in the volatile field; a concurrent first call may repeat
            // the lookup, but it stores the same constructor.
            if (localConstructor == null) {
                localConstructor =
                    PackageOption::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    )
                this.constructorRef = localConstructor
            }
            // Set bits in mask0 make the defaults constructor use PackageOption's declared
            // default, null, for those parameters; the trailing null fills the marker slot.
            return localConstructor!!.newInstance(
                question,
                answer,
                shortQuestion,
                shortOption,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PackageOption?,
    ) {
        // Null values are rejected; callers that hold a nullable PackageOption must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        nullableStringAdapter.toJson(writer, value.question)
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value.answer)
        writer.name("shortQuestion")
        nullableStringAdapter.toJson(writer, value.shortQuestion)
        writer.name("shortOption")
        nullableStringAdapter.toJson(writer, value.shortOption)
        writer.endObject()
    }
}
