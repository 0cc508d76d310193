/*
 * Converts between JSON objects and ScheduleListDTO using Moshi. fromJson reads only the "data"
 * member, through a List<Schedule> adapter obtained from Moshi, and skips every other name. toJson
 * writes that member back, including when it is null. A bit mask records whether "data" was
 * present. When it was, the primary constructor is called directly; otherwise a cached reflective
 * constructor receives the mask, so the class default applies to the missing parameter.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ScheduleListDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfScheduleAdapter: JsonAdapter<List<Schedule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Schedule::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<ScheduleListDTO>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ScheduleListDTO").append(')')
     }

  public override fun fromJson(reader: JsonReader): ScheduleListDTO {
    // All bits start set, and each cleared bit marks a parameter read from JSON.
    var mask0 = -1
    var data: List<Schedule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfScheduleAdapter.fromJson(reader)
          // Clearing bit 0 changes -1 into 0xfffffffe. An explicit JSON null still counts as
          // present.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when "data" appeared, so no default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return ScheduleListDTO(
          data
      )
    }
    // The volatile field is read once into a local. The constructor is looked up on first need and
    // then reused.
    val localConstructor: Constructor<ScheduleListDTO>? = constructorRef
    val constructor: Constructor<ScheduleListDTO> =
        localConstructor ?: ScheduleListDTO::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask tells the defaults constructor which parameters to fill with their declared
    // defaults, and null is passed for the trailing marker argument.
    return constructor.newInstance(
        data,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ScheduleListDTO?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
       }
    writer.beginObject()
    writer.name("data")
    nullableListOfScheduleAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
