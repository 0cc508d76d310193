/*
 * Moshi adapter for CompanyJobReportRequest. fromJson matches the message and reportType keys,
 * skips any other key together with its value, and marks each key it sees in a bit mask. That mask
 * decides between the plain constructor and a cached synthetic defaults constructor. toJson writes
 * both fields in order.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CompanyJobReportRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyJobReportRequest>() {
  /**
   * Index 0 is message and index 1 is reportType; the when branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "reportType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<CompanyJobReportRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CompanyJobReportRequest").append(')') }

  override fun fromJson(reader: JsonReader): CompanyJobReportRequest {
    var message: String? = null
    var reportType: String? = null
    // Bit 0 stands for message and bit 1 for reportType; a set bit means that parameter takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          reportType = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc means both low bits were cleared, so both keys were present. With only message
    // present, mask0 is 0xfffffffe and the reflective branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CompanyJobReportRequest(
        message = message,
        reportType = reportType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CompanyJobReportRequest> = this.constructorRef ?:
          CompanyJobReportRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // Passing mask0 lets the synthetic constructor supply defaults for keys missing from the
      // JSON.
      return localConstructor.newInstance(
        message,
        reportType,
        mask0,
        null
      )
    }
  }

  /**
   * Throws on a null request instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyJobReportRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("reportType")
    nullableStringAdapter.toJson(writer, value_.reportType)
    writer.endObject()
  }
}
