/*
 * Converts JSON objects to and from ExternalDawn, using one shared String adapter for the keys t
 * and phoneNumber. fromJson clears one mask bit per key it sees and skips unknown keys. It calls
 * the constructor directly when both keys appeared; otherwise it calls the reflected defaults
 * constructor and caches it. With both defaults null, a missing key and a JSON null give the same
 * value. toJson writes both keys in option order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ExternalDawnJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExternalDawn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("t", "phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "t")

  @Volatile
  private var constructorRef: Constructor<ExternalDawn>? = null

  /**
   * 34 is 21 prefix characters plus 12 for the type name plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExternalDawn").append(')') }

  override fun fromJson(reader: JsonReader): ExternalDawn? {
    var t: String? = null
    var phoneNumber: String? = null
    // Bit 0 tracks t and bit 1 tracks phoneNumber; a still-set bit makes the defaults constructor
    // use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            t = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            phoneNumber = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value so that the reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only phoneNumber leaves 0xfffffffd, so t comes out as its null default
    // through the reflective branch.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ExternalDawn(
          t = t,
          phoneNumber = phoneNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor: more expensive, but
      // handles the rare case where some (but not all) parameters are present
      val localConstructor: Constructor<ExternalDawn> = this.constructorRef ?:
          ExternalDawn::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          t,
          phoneNumber,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ExternalDawn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.t)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
