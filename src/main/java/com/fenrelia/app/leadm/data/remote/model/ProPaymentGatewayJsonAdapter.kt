/*
 * Converts ProPaymentGateway objects to and from JSON with eight keys, using one shared adapter
 * for the two Long fields and one for the six String fields. fromJson records in a bitmask which
 * keys appeared. After the object ends, it calls the ordinary constructor when all eight were
 * seen, and otherwise the cached default-argument constructor, so missing fields take their
 * declared defaults. toJson writes the eight keys back in the same fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ProPaymentGatewayJsonAdapter(moshi: Moshi) : JsonAdapter<ProPaymentGateway>() {
    /**
     * The index order here must match the when branches and bit numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "proId", "paymentGateway", "accountHolderName", "bankAccountNumber", "ifscCode", "gatewayAccountId",
            "status")

    /**
     * Serves both id and proId; the name argument only labels the lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentGateway")

    @Volatile
    private var constructorRef: Constructor<ProPaymentGateway>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProPaymentGateway").append(')')
    }

    override fun fromJson(reader: JsonReader): ProPaymentGateway {
        var id: Long? = null
        var proId: Long? = null
        var paymentGateway: String? = null
        var accountHolderName: String? = null
        var bankAccountNumber: String? = null
        var ifscCode: String? = null
        var gatewayAccountId: String? = null
        var status: String? = null
        // Starts with all bits set, and reading key i clears bit i whether its value is null or
        // not. Example: {"proId":5,"status":"x"} clears bits 1 and 7, giving 0xffffff7d.
        var mask = -1
        reader.beginObject()
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    
                    proId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    
                    paymentGateway = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    
                    accountHolderName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    
                    bankAccountNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    
                    ifscCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    
                    gatewayAccountId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 through 7 are all cleared, so every key appeared and plain
        // positional construction is possible.
        return if (mask == 0xffffff00.toInt()) {
            
            ProPaymentGateway(id, proId, paymentGateway, accountHolderName, bankAccountNumber, ifscCode, gatewayAccountId, status)
        } else {
            // Otherwise the default-argument constructor is fetched by reflection on first need.
            // It takes the eight values, the int mask and a marker.
            val localConstructor = constructorRef ?: ProPaymentGateway::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also{
                constructorRef = it
            }
            // Parameters whose bit is still set get their default instead of the passed null. In
            // the example above, that is every field except proId and status.
            localConstructor.newInstance(id, proId, paymentGateway, accountHolderName, bankAccountNumber, ifscCode, gatewayAccountId, status, mask,  null)
        }
    }

    /**
     * Throws on a null value unless the adapter is wrapped with nullSafe(). Null properties are
     * written or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProPaymentGateway?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("proId")
        nullableLongAdapter.toJson(writer, value_.proId)
        writer.name("paymentGateway")
        nullableStringAdapter.toJson(writer, value_.paymentGateway)
        writer.name("accountHolderName")
        nullableStringAdapter.toJson(writer, value_.accountHolderName)
        writer.name("bankAccountNumber")
        nullableStringAdapter.toJson(writer, value_.bankAccountNumber)
        writer.name("ifscCode")
        nullableStringAdapter.toJson(writer, value_.ifscCode)
        writer.name("gatewayAccountId")
        nullableStringAdapter.toJson(writer, value_.gatewayAccountId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
