/*
 * Converts between a JSON object with the keys data, status, message and code and a
 * UserRequestRestDTO. Each value goes through a nested adapter taken once from the Moshi instance
 * at construction. fromJson tracks which keys appeared in a bitmask, then builds the result either
 * with the plain constructor or with a reflective constructor that fills in declared defaults;
 * that constructor is cached in constructorRef. toJson writes the four keys back in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType")
public class UserRequestRestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRequestRestDTO>() {
    /**
     * The capacity of 40 is exactly the built length: 21 characters of prefix, 18 of type name and
     * 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserRequestRestDTO").append(')')
    }

    /**
     * selectName returns the index into this list, so the when branches below depend on this
     * order; the JSON key message fills the error property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "code")

    /**
     * The parameterized type makes the nested adapter read data as PageMetaData of UserRequest
     * rather than as a raw PageMetaData.
     */
    private val nullablePageMetaDataOfUserRequestAdapter:
            JsonAdapter<PageMetaData<UserRequest>?> =
            moshi.adapter(Types.newParameterizedType(PageMetaData::class.java, UserRequest::class.java), emptySet(), "data")

    /**
     * One string adapter with no qualifier annotations serves status, message and code alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Looked up on first need and then reused; volatile makes a stored constructor visible to
     * other threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserRequestRestDTO>? = null

    public override fun fromJson(reader: JsonReader): UserRequestRestDTO {
        var data: PageMetaData<UserRequest>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // All bits start set, and each key read clears its own bit (data 1, status 2, message 4,
        // code 8), so a bit still set marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and its bit is already clear.
                0 -> {
                    data = nullablePageMetaDataOfUserRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every key was present, even if some held
        // JSON null.
        if (mask0 == -16) {
            return UserRequestRestDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // The constructor that takes an extra int mask and a marker gives each parameter whose
            // bit is still set its declared default. For example, if only status and code arrive,
            // mask0 is -11, which leaves the bits 1 and 4 set, so data and error take their
            // defaults.
            val localConstructor: Constructor<UserRequestRestDTO> = this.constructorRef ?:
                    UserRequestRestDTO::class.java.getDeclaredConstructor(PageMetaData::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                status,
                error,
                code,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null value outright; wrapping with nullSafe() handles null before this method is
     * reached.
     */
    public override fun toJson(writer: JsonWriter, value_: UserRequestRestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written even for null properties; whether a null is emitted or its
        // name dropped depends on the writer's serializeNulls setting.
        writer.name("data")
        nullablePageMetaDataOfUserRequestAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
