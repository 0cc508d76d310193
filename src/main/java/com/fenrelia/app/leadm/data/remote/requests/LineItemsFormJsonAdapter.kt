/*
 * Reads and writes LineItemsForm as a JSON object with a single lineItems array, using a
 * mutable-list adapter from Moshi; on input lineItems may be absent but not null.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LineItemsFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineItemsForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineItems")

  private val mutableListOfLineItemLinkAdapter: JsonAdapter<MutableList<LineItemLink>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      LineItemLink::class.java), emptySet(), "lineItems")

  @Volatile
  private var constructorRef: Constructor<LineItemsForm>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LineItemsForm").append(')') }

  override fun fromJson(reader: JsonReader): LineItemsForm? {
    var lineItems: MutableList<LineItemLink>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for lineItems throws through Util.unexpectedNull instead of
          // being stored.
          lineItems = mutableListOfLineItemLinkAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lineItems", "lineItems", reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means lineItems was read; it is non-null here because a null would have
    // thrown, so the cast holds.
    if (mask0 == 0xfffffffe.toInt()) {
      return LineItemsForm(
        lineItems as MutableList<LineItemLink>
      )
    } else {
      // When lineItems is absent, bit 0 stays set, so the reflective default-argument constructor,
      // cached in constructorRef, builds the form with an empty mutable list.
      val localConstructor: Constructor<LineItemsForm> = this.constructorRef ?:
          LineItemsForm::class.java.getDeclaredConstructor(MutableList::class.java, Integer.TYPE,
          DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          lineItems,
          mask0,
          null
      )
    }
  }

  /**
   * A null form throws; the list is always written under lineItems, and an empty list is written
   * as [].
   */
  override fun toJson(writer: JsonWriter, value_: LineItemsForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineItems")
    mutableListOfLineItemLinkAdapter.toJson(writer, value_.lineItems)
    writer.endObject()
  }
}
