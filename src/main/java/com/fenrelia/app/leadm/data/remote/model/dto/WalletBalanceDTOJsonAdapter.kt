/*
 * Reads and writes WalletBalanceDTO as a JSON object with the keys data, status, message and code,
 * using a CompanyWallet adapter and a shared string adapter taken from Moshi. fromJson records the
 * keys it sees in a bitmask. If all of them arrived, it calls the constructor directly; otherwise
 * it uses a cached reflective constructor that substitutes null defaults for the missing ones.
 * toJson always emits the four names in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.CompanyWallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType")
public class WalletBalanceDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletBalanceDTO>() {
    /**
     * 38 is the exact length: 21 prefix characters, 16 for the type name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WalletBalanceDTO").append(')')
    }

    /**
     * The position of each name is the index selectName returns; message is read into the error
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "code")

    private val nullableCompanyWalletAdapter: JsonAdapter<CompanyWallet?> =
            moshi.adapter(CompanyWallet::class.java, emptySet(), "data")

    /**
     * One adapter is reused for status, message and code because they share type and have no
     * qualifiers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Filled lazily on the first fromJson call that lacks a key; volatile so other threads see the
     * stored value.
     */
    @Volatile
    private var constructorRef: Constructor<WalletBalanceDTO>? = null

    public override fun fromJson(reader: JsonReader): WalletBalanceDTO {
        var data: CompanyWallet? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Starts with every bit set; reading data, status, message or code clears bit 1, 2, 4 or 8
        // respectively.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null still clears the bit, although the result matches the null
                // default.
                0 -> {
                    data = nullableCompanyWalletAdapter.fromJson(reader)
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
        // Equals -16 only when all four low bits were cleared, meaning every key appeared.
        if (mask0 == -16) {
            return WalletBalanceDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // The mask passed here tells the default-aware constructor which parameters to
            // default. For example, a body holding only data gives mask0 = -2, so status, error
            // and code become null.
            val localConstructor: Constructor<WalletBalanceDTO> = this.constructorRef ?:
                    WalletBalanceDTO::class.java.getDeclaredConstructor(CompanyWallet::class.java,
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
     * Null input throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: WalletBalanceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written whether or not the value is null; the writer's serializeNulls setting
        // decides if null pairs survive.
        writer.name("data")
        nullableCompanyWalletAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
