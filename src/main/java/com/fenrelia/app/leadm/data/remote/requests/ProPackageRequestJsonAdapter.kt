/*
 * Converts ProPackageRequest to and from JSON objects with Moshi. fromJson reads keys in any order
 * into locals and keeps a bitmask of which of the twelve keys it saw. If every key was present it
 * calls the plain constructor; otherwise it calls Kotlin's defaults constructor, which it looks up
 * once by reflection and then caches. toJson writes the twelve properties back in a fixed order.
 * The adapters for each value type are fetched from the supplied Moshi once, when the adapter is
 * built, and both directions share them.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ProPackageRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProPackageRequest>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson. The same names are the JSON keys that toJson writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cityId", "packageGroupId",
      "cost", "packageUname", "pricingVariant", "proId", "revision", "servicePackageId",
      "serviceUname", "serviceVariant", "unitType")

  /**
   * One adapter per boxed value type is shared by every property of that type. The last argument
   * is only the property name Moshi uses in its messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "cost")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packageUname")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "revision")

  @Volatile
  private var constructorRef: Constructor<ProPackageRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProPackageRequest").append(')')
  }

  /**
   * If a key appears twice, the later value wins, because each branch simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): ProPackageRequest {
    var id: Long? = null
    var cityId: Long? = null
    var packageGroupId: Long? = null
    var cost: Double? = null
    var packageUname: String? = null
    var pricingVariant: String? = null
    var proId: Long? = null
    var revision: Int? = null
    var servicePackageId: Long? = null
    var serviceUname: String? = null
    var serviceVariant: String? = null
    var unitType: String? = null
    // Starts with all 32 bits set. Bit n is cleared when key n of options is read, even if its
    // value is JSON null, so a set bit among the low twelve means that parameter was absent. For
    // example, reading only id (bit 0) and cost (bit 3) leaves 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cityId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          packageGroupId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cost = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          packageUname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          pricingVariant = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          proId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          revision = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          servicePackageId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          serviceUname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          serviceVariant = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          unitType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so keys not in
          // options are ignored rather than causing a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffff000 only when all twelve low bits were cleared, meaning every key was
    // present. In that case no default is needed and no reflection is used.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProPackageRequest(
          id = id,
          cityId = cityId,
          packageGroupId = packageGroupId,
          cost = cost,
          packageUname = packageUname,
          pricingVariant = pricingVariant,
          proId = proId,
          revision = revision,
          servicePackageId = servicePackageId,
          serviceUname = serviceUname,
          serviceVariant = serviceVariant,
          unitType = unitType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProPackageRequest> = this.constructorRef ?:
          ProPackageRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The defaults constructor takes the twelve values, then mask0, then a marker passed as
      // null. Each set bit in mask0 tells it to replace that parameter with its default, which is
      // null here. With 0xfffffff6, only id and cost keep the values that were read. Its parameter
      // types are looked up to match the class's property list exactly.
      return localConstructor.newInstance(
          id,
          cityId,
          packageGroupId,
          cost,
          packageUname,
          pricingVariant,
          proId,
          revision,
          servicePackageId,
          serviceUname,
          serviceVariant,
          unitType,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProPackageRequest?) {
    if (value_ == null) {
      // A null ProPackageRequest stops the write with an exception before anything is emitted.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written in the same order as options. A null property value is still
    // passed to its adapter, and whether it then appears in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("cityId")
    nullableLongAdapter.toJson(writer, value_.cityId)
    writer.name("packageGroupId")
    nullableLongAdapter.toJson(writer, value_.packageGroupId)
    writer.name("cost")
    nullableDoubleAdapter.toJson(writer, value_.cost)
    writer.name("packageUname")
    nullableStringAdapter.toJson(writer, value_.packageUname)
    writer.name("pricingVariant")
    nullableStringAdapter.toJson(writer, value_.pricingVariant)
    writer.name("proId")
    nullableLongAdapter.toJson(writer, value_.proId)
    writer.name("revision")
    nullableIntAdapter.toJson(writer, value_.revision)
    writer.name("servicePackageId")
    nullableLongAdapter.toJson(writer, value_.servicePackageId)
    writer.name("serviceUname")
    nullableStringAdapter.toJson(writer, value_.serviceUname)
    writer.name("serviceVariant")
    nullableStringAdapter.toJson(writer, value_.serviceVariant)
    writer.name("unitType")
    nullableStringAdapter.toJson(writer, value_.unitType)
    writer.endObject()
  }
}
