/*
 * Reads and writes CancellationForm as a JSON object through Moshi, using delegate adapters for
 * its Long and String fields. fromJson matches each key against a fixed name table and clears one
 * mask bit per key it sees. It then builds the object either directly or through a cached
 * synthetic defaults constructor. toJson writes all four fields in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CancellationFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancellationForm>() {
  /**
   * The name order fixes the indexes selectName returns: 0 requestId, 1 companyId, 2 proJobId, 3
   * vendorReportedMessage. The when branches depend on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("requestId", "companyId", "proJobId", "vendorReportedMessage")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "requestId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vendorReportedMessage")

  /**
   * Looked up by reflection on the first read that lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<CancellationForm>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CancellationForm").append(')') }

  override fun fromJson(reader: JsonReader): CancellationForm {
    var requestId: Long? = null
    var companyId: Long? = null
    var proJobId: Long? = null
    var vendorReportedMessage: String? = null
    // Starts with every bit set. A set bit tells the synthetic constructor to use that parameter's
    // default, so each key read clears its bit, from bit 0 for requestId to bit 3 for
    // vendorReportedMessage.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requestId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          proJobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vendorReportedMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low four bits are all zero only when every key appeared. For example, a body with just
    // requestId leaves mask0 at 0xfffffffe, so the else branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CancellationForm(
        requestId = requestId,
        companyId = companyId,
        proJobId = proJobId,
        vendorReportedMessage = vendorReportedMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CancellationForm> = this.constructorRef ?:
          CancellationForm::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults. The trailing null
      // fills its marker parameter.
      return localConstructor.newInstance(
        requestId,
        companyId,
        proJobId,
        vendorReportedMessage,
        mask0,
        null
      )
    }
  }

  /**
   * Writes each field under its fixed key in declaration order. A null form throws instead of
   * being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CancellationForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    nullableLongAdapter.toJson(writer, value_.requestId)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value_.proJobId)
    writer.name("vendorReportedMessage")
    nullableStringAdapter.toJson(writer, value_.vendorReportedMessage)
    writer.endObject()
  }
}
