/*
 * Converts Question to and from a JSON object keyed question and shortQuestion. fromJson reads
 * keys in any order and marks each one seen by clearing a bit in a mask. It then builds the object
 * directly when both keys were seen, or else through a defaults constructor found by reflection
 * and cached.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question>() {

    /**
     * selectName gives a key's index in this list, matching the when branches in fromJson; other
     * keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "shortQuestion")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "question")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Question").append(')')
    }

    override fun fromJson(reader: JsonReader): Question {
        var question: String? = null
        var shortQuestion: String? = null
        // Starts with every bit set; bit 0 is cleared when question is read and bit 1 when
        // shortQuestion is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shortQuestion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when both low bits are cleared, meaning both keys were present, even if their
        // values were JSON null.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Question(
                    question = question,
                    shortQuestion = shortQuestion
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Question> = this.constructorRef ?:
                    Question::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // A bit still set in mask0 makes the constructor use that parameter's default; e.g.
            // with only question present, mask0 is 0xfffffffe and shortQuestion gets its default
            // of null.
            localConstructor.newInstance(
                    question,
                    shortQuestion,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null Question instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, question: Question?) {
        if (question == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        nullableStringAdapter.toJson(writer, question.question)
        writer.name("shortQuestion")
        nullableStringAdapter.toJson(writer, question.shortQuestion)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Question>? = null

}
