/*
 * Converts UserProPaymentRequest to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed options table, hands its value to a shared Long, Double or String adapter, and
 * records the keys it saw in a bitmask. If every key appeared, it calls the constructor directly;
 * otherwise it calls the Kotlin defaults constructor, which it finds by reflection once and caches
 * in constructorRef.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class UserProPaymentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProPaymentRequest>() {
  /**
   * The order here sets the indexes that selectName returns, so the when branches 0 to 6 and the
   * mask bits 0x01 to 0x40 must keep this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "proJobId",
      "userRequestId", "amount", "clientId", "serviceName")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceName")

  /**
   * Caches the reflective lookup. Volatile makes a stored value visible to other threads, and a
   * race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserProPaymentRequest>? = null

  override fun fromJson(reader: JsonReader): UserProPaymentRequest {
    // Starts with all bits set. Reading a key clears its bit, so a bit still set means that
    // property was absent. An explicit JSON null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    var id: Long? = null
    var companyId: Long? = null
    var proJobId: Long? = null
    var userRequestId: Long? = null
    var amount: Double? = null
    var clientId: Long? = null
    var serviceName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          proJobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          userRequestId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          clientId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown keys come back as -1 and are skipped with their values, so extra fields in the
          // payload don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven properties were present: use the primary constructor directly
    if (mask0 == 0xffffff80.toInt()) {
      return UserProPaymentRequest(
        id = id,
        companyId = companyId,
        proJobId = proJobId,
        userRequestId = userRequestId,
        amount = amount,
        clientId = clientId,
        serviceName = serviceName
      )
    } else {
      // For example, a body with only id and amount leaves mask0 at 0xffffffee, and the five set
      // bits tell the defaults constructor to use those properties' defaults, here all null.
      val localConstructor: Constructor<UserProPaymentRequest> =
          this.constructorRef ?:
          UserProPaymentRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Double::class.javaObjectType, Long::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          id,
          companyId,
          proJobId,
          userRequestId,
          amount,
          clientId,
          serviceName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProPaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, null or not; whether null values appear in the output depends on the
    // writer's serializeNulls setting.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value_.proJobId)
    writer.name("userRequestId")
    nullableLongAdapter.toJson(writer, value_.userRequestId)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("clientId")
    nullableLongAdapter.toJson(writer, value_.clientId)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, value_.serviceName)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact text length: 21 for the prefix, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserProPaymentRequest").append(')')
  }
}
