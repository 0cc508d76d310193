/*
 * Converts EstimateListDTO to and from a JSON object whose only key, data, holds a PageMetaData of
 * Estimate. An adapter built for the parameterized type handles the nested value. Construction
 * uses a one-bit mask: the primary constructor when data was present, and otherwise a cached
 * constructor that applies defaults. Unknown keys are skipped, and writing a null DTO throws.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class EstimateListDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EstimateListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Requesting PageMetaData parameterized with Estimate lets Moshi resolve the type argument
   * inside PageMetaData when it builds the nested adapter.
   */
  private val nullablePageMetaDataOfEstimateAdapter: JsonAdapter<PageMetaData<Estimate>?> =
      moshi.adapter(Types.newParameterizedType(PageMetaData::class.java, Estimate::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<EstimateListDTO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EstimateListDTO").append(')')
      }

  override fun fromJson(reader: JsonReader): EstimateListDTO? {
    var result: EstimateListDTO? = null
    var mask0 = -1
    var data: PageMetaData<Estimate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullablePageMetaDataOfEstimateAdapter.fromJson(reader)
          // Cleared whether the data value was an object or an explicit null.
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Names other than data are skipped with their values, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the body {} leaves the mask at -1, not 0xfffffffe. The defaults constructor is then
    // called with mask -1, and data gets its declared default.
    if (mask0 == 0xfffffffe.toInt()) {
      result = EstimateListDTO(
          data = data
      )
    } else {
      val localConstructor: Constructor<EstimateListDTO> = this.constructorRef ?:
          EstimateListDTO::class.java.getDeclaredConstructor(PageMetaData::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      result = localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: EstimateListDTO?) {
    // Throws on null; callers that need null output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePageMetaDataOfEstimateAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
