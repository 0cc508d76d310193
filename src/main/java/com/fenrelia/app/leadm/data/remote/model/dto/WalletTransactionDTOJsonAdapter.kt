/*
 * Maps a JSON object with the keys data, status, message and code to and from
 * WalletTransactionDTO. data is read as PageMetaData of WalletTransaction through a parameterized
 * adapter, and the three strings share one adapter. fromJson marks the keys found in a bitmask.
 * With every key present, it constructs directly; otherwise it calls a reflective constructor,
 * cached in constructorRef, which applies the null defaults to absent keys. toJson writes all four
 * names back in the same order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType")
public class WalletTransactionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletTransactionDTO>() {
    /**
     * The capacity of 42 matches the built text: 21 prefix characters, 20 for the type name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WalletTransactionDTO").append(')')
    }

    /**
     * The branch numbers in fromJson follow this order; the key message is stored as error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "code")

    /**
     * A parameterized type is needed so that the page's items are read as WalletTransaction
     * objects.
     */
    private val nullablePageMetaDataOfWalletTransactionAdapter:
            JsonAdapter<PageMetaData<WalletTransaction>?> =
            moshi.adapter(Types.newParameterizedType(PageMetaData::class.java, WalletTransaction::class.java), emptySet(), "data")

    /**
     * No qualifier annotations are used, so a single String adapter covers status, message and
     * code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Cached across calls after the first lookup; volatile publishes the value to other threads,
     * and concurrent first lookups yield the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WalletTransactionDTO>? = null

    public override fun fromJson(reader: JsonReader): WalletTransactionDTO {
        var data: PageMetaData<WalletTransaction>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // -1 has every bit set; bits 1, 2, 4 and 8 are cleared as data, status, message and code
        // are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the list yields -1, and unlisted keys are skipped rather than failing
            // the parse.
            when (reader.selectName(options)) {
                0 -> {
                    data = nullablePageMetaDataOfWalletTransactionAdapter.fromJson(reader)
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
        // -16 means the four low bits are all clear, so no parameter needs its default.
        if (mask0 == -16) {
            return WalletTransactionDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // Each set bit in mask0 makes the default-aware constructor use the declared null
            // default. For example, an object with only message gives mask0 = -5, so data, status
            // and code are null.
            val localConstructor: Constructor<WalletTransactionDTO> = this.constructorRef ?:
                    WalletTransactionDTO::class.java.getDeclaredConstructor(PageMetaData::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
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
     * A null argument throws; nullSafe() lets callers pass nulls.
     */
    public override fun toJson(writer: JsonWriter, value_: WalletTransactionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties still get their names written; the writer's serializeNulls setting
        // decides whether those pairs appear in the output.
        writer.name("data")
        nullablePageMetaDataOfWalletTransactionAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
