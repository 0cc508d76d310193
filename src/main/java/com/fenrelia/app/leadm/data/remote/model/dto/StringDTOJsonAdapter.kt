/*
 * Serializes StringDTO to and from a JSON object with the keys data, status, message and code, and
 * a single nullable string adapter reads and writes all four. fromJson collects the values in any
 * key order, skips unknown keys, and marks each key it finds in a bit mask. When a key is missing,
 * it builds the object through a cached reflective constructor so that the missing property keeps
 * its default. toJson writes every key in one fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class StringDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StringDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  /**
   * Shared by all four properties, including data, since each one is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<StringDTO>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StringDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): StringDTO {
    var data: String? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // Example: a body holding only code clears just bit 3, giving 0xfffffff7, which fails the
    // all-present check below.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No reflection is needed when the object had all four keys.
    if (mask == 0xfffffff0.toInt()) {
      return StringDTO(
          data = data,
          status = status,
          error = error,
          code = code
      )
    } else {
      // The parameter list must match StringDTO's synthetic constructor (four Strings, an int mask
      // and the marker); if StringDTO's properties change, the lookup throws NoSuchMethodException
      // until this list is updated.
      val localConstructor: Constructor<StringDTO> = this.constructorRef ?:
          StringDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          status,
          error,
          code,
          mask,
          null
      )
    }
  }

  /**
   * Writes the error property under the JSON name message, mirroring the key that fromJson reads
   * it from.
   */
  override fun toJson(writer: JsonWriter, value_: StringDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
