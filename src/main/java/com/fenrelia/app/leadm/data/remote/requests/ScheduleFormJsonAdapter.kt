/*
 * Converts ScheduleForm to and from JSON through one Moshi delegate adapter per property type.
 * Reading stores each matched value in a local and clears that property's bit in an Int mask. The
 * mask then picks the plain constructor when all fourteen keys appeared, or else Kotlin's defaults
 * constructor, found by reflection, so that absent keys get their declared defaults. Writing emits
 * every property in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Moshi adapter for [ScheduleForm].
 * Falls back to the defaults constructor (via reflection) when some fields are absent from the JSON.
 */
class ScheduleFormJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleForm>() {
    /**
     * The index selectName returns for a key picks the matching when branch and the mask bit
     * cleared, so any reordering here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scheduleId", "jobId", "workOrderId", "companyId", "assignedIds",
        "startDateTime", "endDateTime", "title", "status", "description",
        "deleted", "addressId", "scheduleType", "flowType"
    )

    /**
     * Shared by all four Long ids; the name passed is only the label Moshi uses in its error
     * messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "scheduleId")
    private val nullableMutableListOfLongAdapter: JsonAdapter<MutableList<Long>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType),
        emptySet(),
        "assignedIds"
    )
    /**
     * Moshi's built-in adapters include none for Date, so the Moshi passed in must have one
     * registered or building this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startDateTime")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    @Volatile
    private var constructorRef: Constructor<ScheduleForm>? = null

    override fun fromJson(reader: JsonReader): ScheduleForm {
        reader.beginObject()
        var scheduleId: Long? = null
        var jobId: Long? = null
        var workOrderId: Long? = null
        var companyId: Long? = null
        var assignedIds: MutableList<Long>? = null
        var startDateTime: Date? = null
        var endDateTime: Date? = null
        var title: String? = null
        var status: String? = null
        var description: String? = null
        var deleted: Boolean? = null
        var addressId: String? = null
        var scheduleType: String? = null
        var flowType: String? = null
        // Starts with all bits set, and each key read clears its own bit (index 0 clears bit 0,
        // index 13 clears bit 13). A set bit among the low fourteen marks a property the JSON
        // never mentioned.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their value, whatever its shape, so
                    // extra fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null still clears its bit, so that null is kept instead
                // of the default.
                0 -> { scheduleId = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { jobId = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { workOrderId = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { companyId = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { assignedIds = nullableMutableListOfLongAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { startDateTime = nullableDateAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { endDateTime = nullableDateAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { status = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { deleted = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { addressId = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                12 -> { scheduleType = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFEFFF.toInt() }
                13 -> { flowType = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFDFFF.toInt() }
                else -> { }
            }
        }
        reader.endObject()

        // 0xFFFFC000 has bits 0–13 cleared, meaning every key was present. For example, JSON
        // holding only scheduleId and title leaves 0xFFFFFF7E, so the reflective path runs.
        return if (mask == 0xFFFFC000.toInt()) {
            ScheduleForm(
                scheduleId = scheduleId, jobId = jobId, workOrderId = workOrderId,
                companyId = companyId, assignedIds = assignedIds, startDateTime = startDateTime,
                endDateTime = endDateTime, title = title, status = status,
                description = description, deleted = deleted, addressId = addressId,
                scheduleType = scheduleType, flowType = flowType
            )
        } else {
            // The parameter list is the fourteen property types, then the Int mask, then Moshi's
            // marker class for the trailing marker parameter.
            val ctor = constructorRef ?: ScheduleForm::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                Long::class.javaObjectType, MutableList::class.java, Date::class.java,
                Date::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, java.lang.Integer.TYPE,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Each still-set bit makes the constructor use that parameter's default, so an absent
            // assignedIds becomes a new empty list. The marker argument is null.
            ctor.newInstance(
                scheduleId, jobId, workOrderId, companyId, assignedIds, startDateTime,
                endDateTime, title, status, description, deleted, addressId,
                scheduleType, flowType, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, form: ScheduleForm?) {
        // Only non-null values are accepted; callers that may hold null must use nullSafe().
        if (form == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null properties are still handed to the writer, whose serializeNulls setting decides
        // whether they appear.
        writer.name("scheduleId"); nullableLongAdapter.toJson(writer, form.scheduleId)
        writer.name("jobId"); nullableLongAdapter.toJson(writer, form.jobId)
        writer.name("workOrderId"); nullableLongAdapter.toJson(writer, form.workOrderId)
        writer.name("companyId"); nullableLongAdapter.toJson(writer, form.companyId)
        writer.name("assignedIds"); nullableMutableListOfLongAdapter.toJson(writer, form.assignedIds)
        writer.name("startDateTime"); nullableDateAdapter.toJson(writer, form.startDateTime)
        writer.name("endDateTime"); nullableDateAdapter.toJson(writer, form.endDateTime)
        writer.name("title"); nullableStringAdapter.toJson(writer, form.title)
        writer.name("status"); nullableStringAdapter.toJson(writer, form.status)
        writer.name("description"); nullableStringAdapter.toJson(writer, form.description)
        writer.name("deleted"); nullableBooleanAdapter.toJson(writer, form.deleted)
        writer.name("addressId"); nullableStringAdapter.toJson(writer, form.addressId)
        writer.name("scheduleType"); nullableStringAdapter.toJson(writer, form.scheduleType)
        writer.name("flowType"); nullableStringAdapter.toJson(writer, form.flowType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleForm)"
}
