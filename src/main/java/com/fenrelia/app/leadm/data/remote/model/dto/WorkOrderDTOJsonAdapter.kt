/*
 * Converts WorkOrderDTO to and from a JSON object with one "data" key, whose value is read and
 * written by a Moshi adapter for WorkOrder. fromJson records in a bitmask whether that key
 * appeared. It then builds the object either with the plain constructor or with a cached
 * reflective constructor that lets the class supply its default.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkOrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableWorkOrderAdapter: JsonAdapter<WorkOrder?> =
      moshi.adapter(WorkOrder::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<WorkOrderDTO>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WorkOrderDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): WorkOrderDTO? {
    var data: WorkOrder? = null
    // Starts with all bits set. Bit 0 is cleared once "data" is read, even when its value is JSON
    // null, so {"data":null} ends at -2 while {} stays at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullableWorkOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, nested objects included, are dropped so that
          // extra fields do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WorkOrderDTO(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<WorkOrderDTO> = this.constructorRef ?:
          WorkOrderDTO::class.java.getDeclaredConstructor(WorkOrder::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells this constructor which parameters still need their default. The trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WorkOrderDTO?) {
    // A null DTO is rejected here and is not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableWorkOrderAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
