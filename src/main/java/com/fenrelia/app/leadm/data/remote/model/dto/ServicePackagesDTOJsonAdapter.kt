/*
 * Converts JSON objects to and from ServicePackagesDTO with Moshi, mapping the keys data, status,
 * message and code onto data, status, error and code. fromJson accepts the keys in any order,
 * records which ones appeared in a bit mask, and then picks one of two constructors: the plain one
 * when all four appeared, or a reflective default-argument one otherwise. toJson writes the same
 * four keys in a fixed order. Both adapters are obtained from the Moshi instance once, at
 * construction, and reused on every call.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ServicePackagesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicePackagesDTO>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the when
   * branches in fromJson; message is the JSON name of the error property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  /**
   * A JSON null under data yields a null list rather than an empty one.
   */
  private val nullableListOfServicePackageAdapter: JsonAdapter<List<ServicePackage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServicePackage::class.java),
      emptySet(), "data")

  /**
   * One adapter serves status, message and code.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Looked up on first use in fromJson and cached; if two threads miss it at once, both look it up
   * and the later store wins.
   */
  @Volatile
  private var constructorRef: Constructor<ServicePackagesDTO>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServicePackagesDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ServicePackagesDTO {
    var data: List<ServicePackage>? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // Starts with every bit set, and each key read clears its own bit (data bit 0, status bit 1,
    // message bit 2, code bit 3), so reading all four leaves 0xfffffff0.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null still clears its bit, so the property is set to null
          // rather than defaulted.
          data = nullableListOfServicePackageAdapter.fromJson(reader)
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
    // Example: a body holding only data and status leaves bits 2 and 3 set (mask 0xfffffffc), so
    // the else branch runs and error and code take their declared defaults.
    if (mask == 0xfffffff0.toInt()) {
      return ServicePackagesDTO(
          data = data,
          status = status,
          error = error,
          code = code
      )
    } else {
      // The lookup matches the constructor taking the four values, an int mask and a marker; the
      // set bits of the mask tell Kotlin which parameters to replace with defaults.
      val localConstructor: Constructor<ServicePackagesDTO> = this.constructorRef ?:
          ServicePackagesDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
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
   * A null value is rejected outright; wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: ServicePackagesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfServicePackageAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
