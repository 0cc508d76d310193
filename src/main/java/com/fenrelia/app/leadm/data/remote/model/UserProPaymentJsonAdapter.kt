/*
 * Converts UserProPayment to and from JSON objects with Moshi. Each field value is handed to a
 * nullable Long, Double, Date or String adapter taken from the Moshi instance at construction.
 * fromJson matches keys against a fixed options list and records in a bit mask which of the ten
 * keys appeared. It then builds the object through the primary constructor when every key was
 * present, or otherwise through a reflectively found default-arguments constructor so absent
 * properties keep their declared defaults. toJson writes the same ten keys in the same order, and
 * the JSON key companyId is read into and written from the proId property.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserProPaymentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProPayment>() {
  /**
   * The index of each name here is the value selectName returns, so the order must match the when
   * branches in fromJson and the bit positions 0x1 through 0x200.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "companyId",
      "proJobId", "userRequestId", "createdOn", "serviceName", "paymentTransferStatus", "clientId",
      "referenceId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceName")

  /**
   * The constructor is looked up on the first use of the partial-object path and reused
   * afterwards; Volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserProPayment>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserProPayment").append(')') }

  override fun fromJson(reader: JsonReader): UserProPayment {
    var id: Long? = null
    var amount: Double? = null
    var companyId: Long? = null
    var proJobId: Long? = null
    var userRequestId: Double? = null
    var createdOn: Date? = null
    var serviceName: String? = null
    var paymentTransferStatus: String? = null
    var clientId: Long? = null
    var referenceId: Long? = null
    // All bits start set and each key read clears its own bit, so a cleared bit means the property
    // was given in the JSON, even as an explicit null; a repeated key just overwrites the earlier
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            amount = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            companyId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            proJobId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            userRequestId = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            createdOn = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            serviceName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            paymentTransferStatus = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
        }
        8 -> {
            clientId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x100.inv()
        }
        9 -> {
            referenceId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
            // Keys outside the options list are consumed together with their values and ignored.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all ten low bits leaves 0xfffffc00, meaning every key appeared. With only id and
    // amount present the mask is 0xfffffffc, so the default-arguments constructor runs instead.
    if (mask0 == 0xfffffc00.toInt()) {
      return UserProPayment(
        id = id,
        amount = amount,
        proId = companyId,
        proJobId = proJobId,
        userRequestId = userRequestId,
        createdOn = createdOn,
        serviceName = serviceName,
        paymentTransferStatus = paymentTransferStatus,
        clientId = clientId,
        referenceId = referenceId,
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list is the ten property types in declaration order plus the int mask and
        // the marker type, matching the constructor Kotlin emits for default arguments; set bits
        // in the mask tell it which parameters take their defaults, and the trailing null passed
        // to newInstance fills the marker slot.
        localConstructor = UserProPayment::class.java.getDeclaredConstructor(Long::class.javaObjectType, Double::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType, Date::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor!!.newInstance(
        id,
        amount,
        companyId,
        proJobId,
        userRequestId,
        createdOn,
        serviceName,
        paymentTransferStatus,
        clientId,
        referenceId,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProPayment?) {
    if (value_ == null) {
      // A null payment is rejected, so callers writing nullable values must use the nullSafe
      // wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.proId)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value_.proJobId)
    writer.name("userRequestId")
    nullableDoubleAdapter.toJson(writer, value_.userRequestId)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, value_.serviceName)
    writer.name("paymentTransferStatus")
    nullableStringAdapter.toJson(writer, value_.paymentTransferStatus)
    writer.name("clientId")
    nullableLongAdapter.toJson(writer, value_.clientId)
    writer.name("referenceId")
    nullableLongAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }
}
