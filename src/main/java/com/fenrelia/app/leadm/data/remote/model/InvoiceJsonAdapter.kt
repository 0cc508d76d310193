/*
 * Reads and writes Invoice objects as JSON objects with Moshi, mapping eighteen named keys to the
 * same-named constructor parameters. fromJson walks the object once. It reads each known key
 * through a per-type delegate adapter, clears that key's bit in an Int mask and skips unknown
 * keys. When every key was seen it calls the constructor directly. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection once and cached in constructorRef, and passes the mask
 * so absent keys get their declared defaults; toJson writes all eighteen keys in a fixed order.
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

/**
 * Every delegate adapter is taken from the Moshi instance passed in, so adapters registered on it
 * for Service, Date, Calculation or LineItemLink apply here.
 */
class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
  /**
   * The index of each name is both the selectName result matched in fromJson and the mask bit that
   * branch clears, so this order must agree with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "proJobId", "companyId",
      "workOrderId", "name", "location", "mobileNumber", "service", "createdOn", "lineItems",
      "calculation", "pdfShortUrl", "status", "shortUrl", "discountType", "discount", "notes",
      "totalAmount")

  /**
   * Shared by id, proJobId, companyId and workOrderId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableServiceAdapter: JsonAdapter<Service?> =
      moshi.adapter(Service::class.java, emptySet(), "service")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "createdOn")

  /**
   * Looked up for the parameterized type List<LineItemLink> so each element goes through the
   * LineItemLink adapter.
   */
  private val nullableMutableListOfLineItemLinkAdapter: JsonAdapter<MutableList<LineItemLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItemLink::class.java),
      emptySet(), "lineItems")

  private val nullableCalculationAdapter: JsonAdapter<Calculation?> =
      moshi.adapter(Calculation::class.java, emptySet(), "calculation")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")

  @Volatile
  private var constructorRef: Constructor<Invoice>? = null

  /**
   * The capacity of 29 is the exact length of GeneratedJsonAdapter(Invoice): 21 + 7 + 1
   * characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Invoice").append(')') }

  override fun fromJson(reader: JsonReader): Invoice? {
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
    var totalAmount: Double? = null
    // All bits start set, and reading the key at option index n clears bit n, so a bit still set
    // at the end marks a key absent from the JSON. A key present with a JSON null still clears its
    // bit, so null is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value; its bit is already clear.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0, and each later branch clears the next bit up, ending with bit
          // 17 for totalAmount.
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
          totalAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
      }
    }
    reader.endObject()
    // Only bits 0 to 17 are ever cleared, so 0xfffc0000 means all eighteen keys were present. For
    // example, JSON holding only id and name clears bits 0 and 4, leaving 0xffffffee, which takes
    // the else path.
    if (mask0 == 0xfffc0000.toInt()) {
      return Invoice(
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
          totalAmount = totalAmount
      )
    } else {
      // The parameter list is the eighteen property types in order, followed by the Int mask and
      // the DefaultConstructorMarker that Kotlin adds to a constructor with default arguments.
      // lineItems is looked up as List because that is the erased form of MutableList.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Invoice> = this.constructorRef ?:
          Invoice::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Service::class.java,
          Date::class.java, List::class.java, Calculation::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The set bits of mask0 tell this constructor which parameters to replace with their
      // defaults; the marker argument is passed as null.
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
          totalAmount,
          mask0,
          null
      )
    }
  }

  /**
   * Null is rejected because this adapter always opens an object.
   */
  override fun toJson(writer: JsonWriter, value: Invoice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options. Whether null values show up in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value.proJobId)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value.companyId)
    writer.name("workOrderId")
    nullableLongAdapter.toJson(writer, value.workOrderId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value.mobileNumber)
    writer.name("service")
    nullableServiceAdapter.toJson(writer, value.service)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value.createdOn)
    writer.name("lineItems")
    nullableMutableListOfLineItemLinkAdapter.toJson(writer, value.lineItems)
    writer.name("calculation")
    nullableCalculationAdapter.toJson(writer, value.calculation)
    writer.name("pdfShortUrl")
    nullableStringAdapter.toJson(writer, value.pdfShortUrl)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("shortUrl")
    nullableStringAdapter.toJson(writer, value.shortUrl)
    writer.name("discountType")
    nullableStringAdapter.toJson(writer, value.discountType)
    writer.name("discount")
    nullableDoubleAdapter.toJson(writer, value.discount)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value.notes)
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value.totalAmount)
    writer.endObject()
  }
}
