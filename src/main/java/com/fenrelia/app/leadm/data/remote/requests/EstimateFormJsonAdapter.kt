/*
 * Converts EstimateForm to and from JSON with Moshi. Reading matches each known key against a
 * fixed options table, hands the value to a per-type nullable adapter, and clears that key's bit
 * in a mask; unknown keys are skipped. If all eight keys appeared it calls the primary
 * constructor; otherwise it passes the mask to the defaults constructor, which is looked up once
 * by reflection and then cached, so absent properties take their declared defaults. Writing emits
 * all eight names in declaration order through the same delegate adapters.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstimateFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstimateForm>() {
    /**
     * A name's position in this list is its case number in fromJson's when, so reordering the list
     * changes which property a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workOrderId", "proJobId",
 "companyId", "requestId", "title", "lineItems", "discount", "discountType")
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EstimateForm").append(')')
    }

    /**
     * One Long? adapter serves all four id fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "workOrderId")

    /**
     * Shared by title and discountType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val nullableListOfLineItemLinkAdapter: JsonAdapter<List<LineItemLink>?> =
        moshi.adapter<List<LineItemLink>?>(Types.newParameterizedType(List::class.java, LineItemLink::class.java),
        emptySet(), "lineItems")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "discount")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup, which finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EstimateForm>? = null

    public override fun fromJson(reader: JsonReader): EstimateForm {
        var workOrderId: Long? = null
        var proJobId: Long? = null
        var companyId: Long? = null
        var requestId: Long? = null
        var title: String? = null
        var lineItems: List<LineItemLink>? = null
        var discount: Double? = null
        var discountType: String? = null
        // Starts with all bits set, and each key read clears its own bit (bit 0 for workOrderId
        // through bit 7 for discountType). A cleared bit means the key was present, even if its
        // value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped so the next hasNext call lands
                    // on the following property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    workOrderId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 0: for example, -1 becomes 0xfffffffe.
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
                    requestId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lineItems = nullableListOfLineItemLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    discountType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits are ever cleared, so 0xffffff00 means every key appeared. JSON
        // with only title leaves 0xffffffef and takes the else branch.
        if (mask0 == 0xffffff00.toInt()) {
            return EstimateForm(
                workOrderId = workOrderId,
                proJobId = proJobId,
                companyId = companyId,
                requestId = requestId,
                title = title,
                lineItems = lineItems,
                discount = discount,
                discountType = discountType
            )
        } else {
            // Every default is null, so both branches give the same values today; the mask path
            // matters only if a default changes.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The synthetic defaults constructor takes the eight values, the int mask and a
                // marker parameter; each set bit makes it use the declared default for that
                // position.
                localConstructor = EstimateForm::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                        Long::class.javaObjectType, String::class.java, List::class.java, Double::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The marker argument is passed as null. Values at set-bit positions are replaced by
            // their defaults.
            return localConstructor!!.newInstance(workOrderId, proJobId, companyId, requestId, title, lineItems,
                discount, discountType, mask0,
                null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: EstimateForm?): Unit {
        if (value_ == null) {
            // This adapter rejects a null root value; a nullSafe() wrapper handles null before
            // this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workOrderId")
        nullableLongAdapter.toJson(writer, value_.workOrderId)
        writer.name("proJobId")
        nullableLongAdapter.toJson(writer, value_.proJobId)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("requestId")
        nullableLongAdapter.toJson(writer, value_.requestId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("lineItems")
        nullableListOfLineItemLinkAdapter.toJson(writer, value_.lineItems)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("discountType")
        nullableStringAdapter.toJson(writer, value_.discountType)
        writer.endObject()
    }
}
