/*
 * Reads and writes EstimateDTO as a JSON object with one key, data, whose value goes through a
 * nullable Estimate adapter. Parsing keeps one mask bit for whether data appeared. toJson always
 * writes the data key and throws on a null DTO.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class EstimateDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EstimateDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableEstimateAdapter: JsonAdapter<Estimate?> =
      moshi.adapter(Estimate::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<EstimateDTO>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EstimateDTO").append(')')
      }

  override fun fromJson(reader: JsonReader): EstimateDTO? {
    var result: EstimateDTO? = null
    // Bit 1 is cleared once data is read, even if its value is null; if the bit stays set, data
    // falls back to its declared default.
    var mask0 = -1
    var data: Estimate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableEstimateAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Names other than data are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means data was read, so the primary constructor suffices. Otherwise the mask is
    // still -1 and selects the default for data.
    if (mask0 == 0xfffffffe.toInt()) {
      result = EstimateDTO(
          data = data
      )
    } else {
      // The reflective constructor taking the mask and a DefaultConstructorMarker is looked up
      // once and cached in the volatile constructorRef.
      val localConstructor: Constructor<EstimateDTO> = this.constructorRef ?:
          EstimateDTO::class.java.getDeclaredConstructor(Estimate::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      result = localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: EstimateDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableEstimateAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
