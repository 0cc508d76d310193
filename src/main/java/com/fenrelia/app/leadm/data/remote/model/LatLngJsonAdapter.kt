/*
 * Converts LatLng to and from a JSON object with keys lat, lng and locationName, using the same
 * mask-and-constructor scheme as InvoiceJsonAdapter. fromJson clears one mask bit per key read and
 * skips unknown keys. If all three keys were seen it calls the constructor directly; otherwise it
 * calls the cached defaults constructor with the mask. toJson writes the three keys in order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LatLngJsonAdapter(moshi: Moshi) : JsonAdapter<LatLng>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "locationName")

  /**
   * Shared by lat and lng.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationName")

  @Volatile
  private var constructorRef: Constructor<LatLng>? = null

  /**
   * The capacity of 28 matches GeneratedJsonAdapter(LatLng): 21 + 6 + 1 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("LatLng").append(')') }

  override fun fromJson(reader: JsonReader): LatLng? {
    var lat: Double? = null
    var lng: Double? = null
    var locationName: String? = null
    // Bits 0, 1 and 2 stand for lat, lng and locationName; a bit still set at the end means that
    // key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          locationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are clear. For example, {"lat": 1.5} clears only bit 0,
    // leaving 0xfffffffe, so lng and locationName take their defaults through the reflective
    // constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      return LatLng(
          lat = lat,
          lng = lng,
          locationName = locationName
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LatLng> = this.constructorRef ?:
          LatLng::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          lat,
          lng,
          locationName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LatLng?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value.lng)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value.locationName)
    writer.endObject()
  }
}
