/*
 * Converts WorkOrderListDTO to and from a JSON object whose single "data" key holds a PageMetaData
 * of WorkOrder. Parsing records in a bitmask whether the key was present. It then calls the plain
 * constructor, or calls a reflective constructor found once and cached so the class default can
 * fill the field. Writing throws on a null DTO and otherwise passes value.data, possibly null, to
 * the same nested adapter.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkOrderListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized type keeps the WorkOrder element type, so the nested adapter builds
   * WorkOrder items rather than untyped maps.
   */
  private val nullablePageMetaDataOfWorkOrderAdapter: JsonAdapter<PageMetaData<WorkOrder>?> =
      moshi.adapter(Types.newParameterizedType(PageMetaData::class.java, WorkOrder::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<WorkOrderListDTO>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WorkOrderListDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): WorkOrderListDTO? {
    var data: PageMetaData<WorkOrder>? = null
    // All bits start set. Reading "data", including a JSON null value, clears bit 0, so a present
    // key gives -2 and an absent one leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullablePageMetaDataOfWorkOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -2, which is reached only when "data" was seen.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WorkOrderListDTO(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<WorkOrderListDTO> = this.constructorRef ?:
          WorkOrderListDTO::class.java.getDeclaredConstructor(PageMetaData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask marks which arguments take their default, and the final null fills the marker
      // parameter.
      localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WorkOrderListDTO?) {
    // Callers that may hold a null DTO must use nullSafe() instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePageMetaDataOfWorkOrderAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
