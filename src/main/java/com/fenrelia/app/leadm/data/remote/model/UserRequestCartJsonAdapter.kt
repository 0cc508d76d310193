/*
 * Converts UserRequestCart to and from JSON with Moshi, reading lineItems as a list of
 * LineItemLink and the other three keys through Calculation, Date and Double adapters. fromJson
 * tracks the keys it has seen in a bit mask and uses the primary constructor only when all four
 * are present. Otherwise it goes through a cached default-arguments constructor, so missing
 * properties fall back to their null defaults. toJson always writes the four keys in a fixed
 * order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.fenrelia.app.leadm.data.remote.Calculation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserRequestCartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserRequestCart>() {
  /**
   * Position in this list is both the selectName result and the bit index used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineItems", "calculation",
      "scheduleDate", "totalAmount")

  /**
   * The type is built as List<LineItemLink> so Moshi resolves a collection adapter for the element
   * type rather than a raw List.
   */
  private val nullableListOfLineItemLinkAdapter: JsonAdapter<List<LineItemLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItemLink::class.java),
      emptySet(), "lineItems")

  private val nullableCalculationAdapter: JsonAdapter<Calculation?> =
      moshi.adapter(Calculation::class.java, emptySet(), "calculation")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "scheduleDate")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

  @Volatile
  private var constructorRef: Constructor<UserRequestCart>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserRequestCart").append(')') }

  override fun fromJson(reader: JsonReader): UserRequestCart {
    var lineItems: List<LineItemLink>? = null
    var calculation: Calculation? = null
    var scheduleDate: Date? = null
    var totalAmount: Double? = null
    // Starts with all bits set; reading a key clears bit 0x1, 0x2, 0x4 or 0x8 for lineItems,
    // calculation, scheduleDate and totalAmount respectively.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            lineItems = nullableListOfLineItemLinkAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            calculation = nullableCalculationAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            scheduleDate = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            totalAmount = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xfffffff0. For a body holding only totalAmount the mask is
    // 0xfffffff7, so the other three properties take their defaults through the reflective
    // constructor.
    if (mask0 == 0xfffffff0.toInt()) {
      return UserRequestCart(
        lineItems = lineItems,
        calculation = calculation,
        scheduleDate = scheduleDate,
        totalAmount = totalAmount,
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Four property types, then the int mask and the marker class; the final null passed to
        // newInstance fills the marker slot.
        localConstructor = UserRequestCart::class.java.getDeclaredConstructor(List::class.java,
            Calculation::class.java, Date::class.java, Double::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor!!.newInstance(
        lineItems,
        calculation,
        scheduleDate,
        totalAmount,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserRequestCart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineItems")
    nullableListOfLineItemLinkAdapter.toJson(writer, value_.lineItems)
    writer.name("calculation")
    nullableCalculationAdapter.toJson(writer, value_.calculation)
    writer.name("scheduleDate")
    nullableDateAdapter.toJson(writer, value_.scheduleDate)
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
