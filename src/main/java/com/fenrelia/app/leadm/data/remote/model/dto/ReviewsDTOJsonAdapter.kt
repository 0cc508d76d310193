/*
 * Reads and writes ReviewsDTO, whose data is a PageMetaData of Review, as a JSON object with keys
 * data, status, message and code; the message key maps to the error property. fromJson collects
 * the values and a presence mask. It then builds the DTO directly when all keys appeared, or
 * through a reflectively found default-arguments constructor held in constructorRef. toJson emits
 * the same four keys in the same order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.Review
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ReviewsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "status",
        "message",
        "code"
    )

    /**
     * PageMetaData is generic, so its Review type argument is passed as a parameterized type to
     * get an adapter for that exact type.
     */
    private val nullablePageMetaDataOfReviewAdapter: JsonAdapter<PageMetaData<Review>?> =
        moshi.adapter<PageMetaData<Review>?>(Types.newParameterizedType(
            PageMetaData::class.java, Review::class.java), emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ReviewsDTO>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReviewsDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewsDTO {
        var data: PageMetaData<Review>? = null
        var status: String? = null
        var message: String? = null
        var code: String? = null
        // For {} nothing is cleared and mask0 stays -1, so all four parameters take their
        // defaults; a key present with JSON null still clears its bit and passes null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullablePageMetaDataOfReviewAdapter.fromJson(reader)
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
                    // Names outside options are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -16, with the low four bits all zero, means all keys were read.
        if (mask0 == -16) {
            return ReviewsDTO(
                data = data,
                status = status,
                error = message,
                code = code
            )
        } else {
            // The volatile field is read once into a local so the null check and the use see the
            // same value.
            val localConstructor: Constructor<ReviewsDTO>? = this.constructorRef
            val constructorRef =
                    localConstructor ?: ReviewsDTO::class.java.getDeclaredConstructor(PageMetaData::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also{
                        this.constructorRef = it
                    }
            // The mask goes in the Int slot and null goes in the DefaultConstructorMarker slot.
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

    override fun toJson(writer: JsonWriter, value: ReviewsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullablePageMetaDataOfReviewAdapter.toJson(writer, value.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        // Written under message, the name that fromJson reads back into error.
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
