/*
 * Converts WorkOrderMiniListDTO to and from a JSON object whose one "data" key holds a list of
 * WorkOrderMini. fromJson notes in a bitmask whether the key was present. It then uses either the
 * plain constructor or a reflective one, cached after first use, that lets the class default
 * apply. toJson refuses a null DTO and otherwise hands value.data, possibly null, to the list
 * adapter.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkOrderMiniListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderMiniListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The list type is built with WorkOrderMini as its element, so each array entry is parsed as a
   * WorkOrderMini.
   */
  private val nullableListOfWorkOrderMiniAdapter: JsonAdapter<List<WorkOrderMini>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkOrderMini::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<WorkOrderMiniListDTO>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WorkOrderMiniListDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): WorkOrderMiniListDTO? {
    var data: List<WorkOrderMini>? = null
    // Begins as -1 with all bits set. A "data" key clears bit 0 even if its value is null, so
    // {"data":[]} ends at -2 and {} stays at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullableListOfWorkOrderMiniAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key other than "data" is discarded along with its full value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask equal to -2 means every defaulted parameter was supplied.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WorkOrderMiniListDTO(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<WorkOrderMiniListDTO> = this.constructorRef ?:
          WorkOrderMiniListDTO::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask selects which arguments the constructor replaces with defaults, and the null
      // fills its marker slot.
      localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WorkOrderMiniListDTO?) {
    // A null DTO causes an exception here rather than a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfWorkOrderMiniAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
