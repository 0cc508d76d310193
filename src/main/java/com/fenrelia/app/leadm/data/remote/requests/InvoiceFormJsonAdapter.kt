/*
 * Converts InvoiceForm to and from JSON objects with Moshi, delegating each field to a nullable
 * adapter obtained once from the Moshi instance. fromJson reads keys in any order and records in a
 * bitmask which of the nine fields appeared. It then calls either the plain constructor or the
 * Kotlin default-argument constructor, which is found by reflection and cached. toJson writes all
 * nine names in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.Calculation
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class InvoiceFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvoiceForm>() {
  /**
   * Key order fixes the indices selectName returns (workOrderId 0 through paymentMedium 8); the
   * when branches and mask bits in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workOrderId", "proJobId",
      "companyId", "discount", "discountType", "lineItems", "calculation", "amountPaid",
      "paymentMedium")

  /**
   * Shared by workOrderId, proJobId and companyId; the Double and String adapters below are
   * likewise each used for two fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "workOrderId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "discountType")

  private val nullableListOfLineItemLinkAdapter: JsonAdapter<List<LineItemLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItemLink::class.java),
      emptySet(), "lineItems")

  private val nullableCalculationAdapter: JsonAdapter<Calculation?> =
      moshi.adapter(Calculation::class.java, emptySet(), "calculation")

  @Volatile
  private var constructorRef: Constructor<InvoiceForm>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("InvoiceForm").append(')') }

  override fun fromJson(reader: JsonReader): InvoiceForm? {
    var workOrderId: Long? = null
    var proJobId: Long? = null
    var companyId: Long? = null
    var discount: Double? = null
    var discountType: String? = null
    var lineItems: List<LineItemLink>? = null
    var calculation: Calculation? = null
    var amountPaid: Double? = null
    var paymentMedium: String? = null
    // Starts with all bits set; each key read clears bit n for field n, even when its value is
    // JSON null. Reading only workOrderId and discount clears bits 0 and 3, leaving 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          workOrderId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          proJobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          discount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          discountType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          lineItems = nullableListOfLineItemLinkAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          calculation = nullableCalculationAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          amountPaid = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          paymentMedium = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        -1 -> {
          // selectName returns -1 without consuming an unmatched name, so both the name and its
          // value are skipped and unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 through 8 are all cleared, meaning every field appeared and no
    // default is needed.
    if (mask0 == 0xfffffe00.toInt()) {
      return InvoiceForm(
        workOrderId,
        proJobId,
        companyId,
        discount,
        discountType,
        lineItems,
        calculation,
        amountPaid,
        paymentMedium
      )
    } else {
      // Some key was missing: this constructor takes the nine values plus the mask, where each
      // still-set bit makes that parameter take its declared default, and a trailing marker passed
      // as null.
      val localConstructor: Constructor<InvoiceForm> = this.constructorRef ?:
          InvoiceForm::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, List::class.java, Calculation::class.java, Double::class.javaObjectType,
          String::class.java, Integer.TYPE, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          workOrderId,
          proJobId,
          companyId,
          discount,
          discountType,
          lineItems,
          calculation,
          amountPaid,
          paymentMedium,
          mask0,
          null
      )
    }
  }

  /**
   * A null form throws; null fields go to the nullable adapters, so whether they appear as null or
   * are dropped follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: InvoiceForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workOrderId")
    nullableLongAdapter.toJson(writer, value_.workOrderId)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value_.proJobId)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("discount")
    nullableDoubleAdapter.toJson(writer, value_.discount)
    writer.name("discountType")
    nullableStringAdapter.toJson(writer, value_.discountType)
    writer.name("lineItems")
    nullableListOfLineItemLinkAdapter.toJson(writer, value_.lineItems)
    writer.name("calculation")
    nullableCalculationAdapter.toJson(writer, value_.calculation)
    writer.name("amountPaid")
    nullableDoubleAdapter.toJson(writer, value_.amountPaid)
    writer.name("paymentMedium")
    nullableStringAdapter.toJson(writer, value_.paymentMedium)
    writer.endObject()
  }
}
