/*
 * Converts CostDTO to and from a JSON object with the keys data, status, message and code. The
 * list goes through a Cost list adapter and the three strings share one String adapter. fromJson
 * records in a bitmask which keys appeared, then builds the object. It uses the plain constructor
 * when all four keys were read and a cached defaults constructor otherwise. toJson writes the four
 * keys in a fixed order and refuses a null value.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Cost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CostDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CostDTO>() {
  /**
   * Index order here must match the when branches in fromJson: 0 data, 1 status, 2 message, 3
   * code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullableListOfCostAdapter: JsonAdapter<List<Cost>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cost::class.java), emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Filled on the first reflective lookup and reused afterwards; volatile makes a reference stored
   * by one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<CostDTO>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CostDTO").append(')')
      }

  override fun fromJson(reader: JsonReader): CostDTO? {
    var result: CostDTO? = null
    // Starts with every bit set; reading a key clears its bit (data 1, status 2, message 4, code
    // 8), even when the JSON value is null.
    var mask0 = -1
    var data: List<Cost>? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfCostAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // selectName gave -1 for a name not in options, so the name and its whole value are
          // skipped and extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. Example: JSON with only status and code
    // leaves the mask at 0xfffffff5, so the bits for data (1) and message (4) stay set. Those
    // parameters then take their declared defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      result = CostDTO(
          data = data,
          status = status,
          error = error,
          code = code
      )
    } else {
      // The constructor taking the mask and a DefaultConstructorMarker applies the default for
      // every parameter whose bit is still set; null fills the marker slot.
      val localConstructor: Constructor<CostDTO> = this.constructorRef ?:
          CostDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      result = localConstructor.newInstance(
          data,
          status,
          error,
          code,
          mask0,
          null
      )
    }
    return result
  }

  /**
   * Throws on a null DTO, so a caller that must write null has to wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CostDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfCostAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
