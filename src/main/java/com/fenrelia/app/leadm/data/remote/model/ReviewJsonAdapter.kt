/*
 * Converts Review to and from a JSON object with seven keys, one per property. fromJson reads keys
 * in any order through per-type nullable adapters taken from the given Moshi, and clears one mask
 * bit per key seen. It then calls the primary constructor when all seven keys were seen, or else a
 * reflective defaults constructor cached in constructorRef. toJson writes all seven names in
 * declaration order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class ReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Review>() {

    /**
     * Index order here is the order of the when branches in fromJson and of the mask bits, bit n
     * for index n; inserting a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "reviewedBy", "service",
            "createdOn", "value", "comment")

    /**
     * Uses the boxed Long type so a JSON null reads as null; id and companyId share this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reviewedBy")

    /**
     * The given Moshi must be able to supply an adapter for Date; createdOn is in whatever format
     * that adapter reads and writes.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "createdOn")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "value")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Review").append(')')
    }

    override fun fromJson(reader: JsonReader): Review {
        var id: Long? = null
        var companyId: Long? = null
        var reviewedBy: String? = null
        var service: String? = null
        var createdOn: Date? = null
        var value: Float? = null
        var comment: String? = null
        // Bits 0 to 6 stand for id through comment; each starts set and is cleared once its key is
        // read, whatever its value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reviewedBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    service = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    value = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both name and value so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff80 has the low seven bits clear, so this branch runs only when all seven keys
        // appeared. With only id and value present, mask0 is 0xffffffde and the reflective branch
        // runs.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Review(
                    id = id,
                    companyId = companyId,
                    reviewedBy = reviewedBy,
                    service = service,
                    createdOn = createdOn,
                    value = value,
                    comment = comment
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Review> = this.constructorRef ?:
                    Review::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Arguments follow constructor parameter order, then the mask, whose set bits select
            // the null defaults, then a null marker argument.
            localConstructor.newInstance(
                    id,
                    companyId,
                    reviewedBy,
                    service,
                    createdOn,
                    value,
                    comment,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null Review instead of writing JSON null; wrapping with nullSafe() handles that
     * case.
     */
    override fun toJson(writer: JsonWriter, review: Review?) {
        if (review == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, review.id)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, review.companyId)
        writer.name("reviewedBy")
        nullableStringAdapter.toJson(writer, review.reviewedBy)
        writer.name("service")
        nullableStringAdapter.toJson(writer, review.service)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, review.createdOn)
        writer.name("value")
        nullableFloatAdapter.toJson(writer, review.value)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, review.comment)
        writer.endObject()
    }

    /**
     * Filled on first use of the reflective branch; Volatile makes that store visible across
     * threads, and concurrent first calls may each look up the constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Review>? = null

}
