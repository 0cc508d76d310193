/*
 * Converts between JSON objects and Estimate values with Moshi. fromJson walks the object key by
 * key, matches each name against a fixed option table and hands the value to a per-type delegate
 * adapter, while a bitmask records which keys appeared. When all eighteen keys were present it
 * calls the Estimate constructor directly; otherwise it calls the synthetic defaults constructor
 * by reflection so that absent keys take Estimate's declared defaults. toJson writes all eighteen
 * keys in the same order through the same delegates, which are built once from the Moshi instance
 * passed in.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.fenrelia.app.leadm.data.remote.Calculation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class EstimateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Estimate>() {
  /**
   * The position of each name here is its contract with fromJson: selectName returns the matched
   * position, so 0 is id and 17 is title, and the same position picks the mask bit that is
   * cleared, so reordering or inserting a name means renumbering both the when branches and the
   * masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "proJobId", "companyId",
      "workOrderId", "name", "location", "mobileNumber", "service", "createdOn", "lineItems",
      "calculation", "pdfShortUrl", "status", "shortUrl", "discountType", "discount", "notes",
      "title")

  /**
   * One Long adapter serves all four Long fields (id, proJobId, companyId, workOrderId); the "id"
   * argument is passed as a field name and does not limit which fields use it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by all nine String fields, from name through title, despite the "name" argument.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableServiceAdapter: JsonAdapter<Service?> = moshi.adapter(Service::class.java,
      emptySet(), "service")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  /**
   * Built from a parameterized type so that each element is read through Moshi's adapter for
   * LineItemLink.
   */
  private val nullableMutableListOfLineItemLinkAdapter:
      JsonAdapter<MutableList<LineItemLink>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, LineItemLink::class.java),
      emptySet(), "lineItems")

  private val nullableCalculationAdapter: JsonAdapter<Calculation?> =
      moshi.adapter(Calculation::class.java, emptySet(), "calculation")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discount")

  /**
   * Cached defaults constructor, looked up on the first object that lacks some key; Volatile makes
   * a stored reference visible to other threads, and two threads may both do the lookup, each
   * storing an equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Estimate>? = null

  /**
   * Capacity 30 fits the result exactly: 21 characters of prefix, 8 of the type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Estimate").append(')') }

  /**
   * beginObject throws unless the reader is positioned at an object; unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): Estimate? {
    var id: Long? = null
    var proJobId: Long? = null
    var companyId: Long? = null
    var workOrderId: Long? = null
    var name: String? = null
    var location: String? = null
    var mobileNumber: String? = null
    var service: Service? = null
    var createdOn: Date? = null
    var lineItems: MutableList<LineItemLink>? = null
    var calculation: Calculation? = null
    var pdfShortUrl: String? = null
    var status: String? = null
    var shortUrl: String? = null
    var discountType: String? = null
    var discount: Double? = null
    var notes: String? = null
    var title: String? = null
    // All 32 bits start set, and bit i is cleared when option i is read, even if its value is JSON
    // null; a bit still set later means that parameter takes Estimate's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableLongAdapter.fromJson(reader)
            // Clears bit 0; a repeated key overwrites the variable while its bit stays cleared, so
            // the last occurrence wins.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            proJobId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            companyId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            workOrderId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            location = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            mobileNumber = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            service = nullableServiceAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            createdOn = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            lineItems = nullableMutableListOfLineItemLinkAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            calculation = nullableCalculationAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            pdfShortUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            status = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            shortUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            discountType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            discount = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            notes = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            title = nullableStringAdapter.fromJson(reader)
            // Bit 17 is the highest one used, so bits 18 to 31 stay set in every run.
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must run first so that skipValue consumes the value belonging to the
          // unrecognized name, leaving the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 is -1 with just bits 0 to 17 cleared, reached only when each of the eighteen keys
    // appeared at least once; for example {"id":5,"name":null} leaves 0xffffffee and takes the
    // reflective branch.
    if (mask0 == 0xfffc0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Estimate(
          id = id,
          proJobId = proJobId,
          companyId = companyId,
          workOrderId = workOrderId,
          name = name,
          location = location,
          mobileNumber = mobileNumber,
          service = service,
          createdOn = createdOn,
          lineItems = lineItems,
          calculation = calculation,
          pdfShortUrl = pdfShortUrl,
          status = status,
          shortUrl = shortUrl,
          discountType = discountType,
          discount = discount,
          notes = notes,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor: more expensive, but
      // handles the rare case where some (but not all) parameters are present
      val localConstructor: Constructor<Estimate> = this.constructorRef ?:
          Estimate::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Service::class.java,
          Date::class.java, MutableList::class.java, Calculation::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // In the example above, id stays 5 and name stays null because their bits are clear, while
      // the other sixteen parameters take Estimate's defaults; the trailing null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id,
          proJobId,
          companyId,
          workOrderId,
          name,
          location,
          mobileNumber,
          service,
          createdOn,
          lineItems,
          calculation,
          pdfShortUrl,
          status,
          shortUrl,
          discountType,
          discount,
          notes,
          title,
          mask0,
          null
      )
    }
  }

  /**
   * Null fields are handed to their delegate as null, so whether their keys appear depends on the
   * writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value_: Estimate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value_.proJobId)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("workOrderId")
    nullableLongAdapter.toJson(writer, value_.workOrderId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("service")
    nullableServiceAdapter.toJson(writer, value_.service)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("lineItems")
    nullableMutableListOfLineItemLinkAdapter.toJson(writer, value_.lineItems)
    writer.name("calculation")
    nullableCalculationAdapter.toJson(writer, value_.calculation)
    writer.name("pdfShortUrl")
    nullableStringAdapter.toJson(writer, value_.pdfShortUrl)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("shortUrl")
    nullableStringAdapter.toJson(writer, value_.shortUrl)
    writer.name("discountType")
    nullableStringAdapter.toJson(writer, value_.discountType)
    writer.name("discount")
    nullableDoubleAdapter.toJson(writer, value_.discount)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
