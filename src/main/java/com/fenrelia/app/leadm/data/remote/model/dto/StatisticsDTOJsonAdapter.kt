/*
 * Reads and writes StatisticsDTO as a JSON object with the keys data, status, message and code.
 * The data value goes through the Statistics adapter, and the three strings share one string
 * adapter. fromJson tracks the keys it has seen in a bit mask. It uses the direct constructor only
 * when all four appeared, and otherwise a cached reflective constructor that applies defaults to
 * the rest. toJson emits the four keys in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Statistics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class StatisticsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatisticsDTO>() {
  /**
   * selectName yields 0 to 3 for these keys and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullableStatisticsAdapter: JsonAdapter<Statistics?> =
      moshi.adapter(Statistics::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Filled on first need and reused afterwards; volatile, so a value stored by one thread is
   * visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<StatisticsDTO>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StatisticsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): StatisticsDTO {
    var data: Statistics? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // A duplicate key overwrites the earlier value, and clearing a bit that is already cleared
    // leaves the mask unchanged.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableStatisticsAdapter.fromJson(reader)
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
          // skipValue discards a nested object or array whole, so an unknown key never shifts the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffff0.toInt()) {
      return StatisticsDTO(
          data = data,
          status = status,
          error = error,
          code = code
      )
    } else {
      val localConstructor: Constructor<StatisticsDTO> = this.constructorRef ?:
          StatisticsDTO::class.java.getDeclaredConstructor(Statistics::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as it stands, so its remaining set bits pick which parameters take
      // defaults; the trailing null fills the marker slot.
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
   * Throws on null instead of writing a JSON null; nullSafe() is the wrapper for that case.
   */
  override fun toJson(writer: JsonWriter, value_: StatisticsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableStatisticsAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
