/*
 * Converts ScheduleLink to and from JSON objects with Moshi. Each property is handed to an adapter
 * for its type, built once from the Moshi instance when this adapter is constructed. Reading
 * matches names against a fixed options table and records in a bitmask which of the 14 properties
 * appeared. It then builds the object through the primary constructor, or, when some were absent,
 * through a cached reflective constructor that fills in the Kotlin defaults. Writing emits every
 * property under its name in declaration order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ScheduleLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleLink>() {
  /**
   * Name order must match the when indices in fromJson, because selectName returns the position in
   * this list. Reordering here without renumbering the branches would store values in the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "workOrderId", "companyId",
      "assignedId", "proJobId", "startDateTime", "endDateTime", "title", "description", "workOrder",
      "status", "deleted", "assignedUsers", "scheduleType")

  /**
   * Uses the boxed Long type so that a JSON null reads as null; one adapter serves id,
   * workOrderId, companyId and proJobId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assignedId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startDateTime")

  private val nullableWorkOrderAdapter: JsonAdapter<WorkOrder?> =
      moshi.adapter(WorkOrder::class.java, emptySet(), "workOrder")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * Parameterized as MutableList<CompanyUserLink> so that each element is read by the
   * CompanyUserLink adapter.
   */
  private val nullableMutableListOfCompanyUserLinkAdapter:
      JsonAdapter<MutableList<CompanyUserLink>?> =
          moshi.adapter(Types.newParameterizedType(MutableList::class.java,
              CompanyUserLink::class.java), emptySet(), "assignedUsers")

  /**
   * Caches the defaults constructor found by reflection. It is volatile so a lookup made on one
   * thread is seen by others, and two threads racing only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ScheduleLink>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ScheduleLink").append(')') }

  override fun fromJson(reader: JsonReader): ScheduleLink {
    var id: Long? = null
    var workOrderId: Long? = null
    var companyId: Long? = null
    var assignedId: String? = null
    var proJobId: Long? = null
    var startDateTime: Date? = null
    var endDateTime: Date? = null
    var title: String? = null
    var description: String? = null
    var workOrder: WorkOrder? = null
    var status: String? = null
    var deleted: Boolean? = null
    var assignedUsers: MutableList<CompanyUserLink>? = null
    var scheduleType: String? = null
    // Starts with all bits set; reading the property at option index i clears bit i, so a bit
    // still set means the property was absent and its default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // Clears bit 0. A property given as an explicit null still clears its bit, so it stays
          // null instead of getting its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          workOrderId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          assignedId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          proJobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          startDateTime = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          endDateTime = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          workOrder = nullableWorkOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          assignedUsers = nullableMutableListOfCompanyUserLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          scheduleType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All of bits 0 to 13 cleared means every one of the 14 names appeared, so no default is
    // needed and the primary constructor is called directly. Bits 14 and up stay set from the
    // initial -1.
    if (mask0 == 0xffffc000.toInt()) {
      return ScheduleLink(id, workOrderId, companyId, assignedId, proJobId, startDateTime,
          endDateTime, title, description, workOrder, status, deleted, assignedUsers, scheduleType)
    }
    // Otherwise, the synthetic constructor taking the 14 properties plus an Int mask and a marker
    // parameter is looked up once and stored in constructorRef.
    val localConstructorRef = this.constructorRef
        ?: ScheduleLink::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
        Long::class.javaObjectType, Date::class.java, Date::class.java, String::class.java,
        String::class.java, WorkOrder::class.java, String::class.java, Boolean::class.javaObjectType,
        MutableList::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The mask tells that constructor which arguments to replace with defaults. Example: JSON with
    // only id and title clears bits 0 and 7, so the other twelve take defaults, and assignedUsers
    // becomes an empty mutable list instead of null.
    return localConstructorRef.newInstance(id, workOrderId, companyId, assignedId, proJobId,
        startDateTime, endDateTime, title, description, workOrder, status, deleted, assignedUsers,
        scheduleType, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written in declaration order; whether null values reach the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("workOrderId")
    nullableLongAdapter.toJson(writer, value_.workOrderId)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("assignedId")
    nullableStringAdapter.toJson(writer, value_.assignedId)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value_.proJobId)
    writer.name("startDateTime")
    nullableDateAdapter.toJson(writer, value_.startDateTime)
    writer.name("endDateTime")
    nullableDateAdapter.toJson(writer, value_.endDateTime)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("workOrder")
    nullableWorkOrderAdapter.toJson(writer, value_.workOrder)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("assignedUsers")
    nullableMutableListOfCompanyUserLinkAdapter.toJson(writer, value_.assignedUsers)
    writer.name("scheduleType")
    nullableStringAdapter.toJson(writer, value_.scheduleType)
    writer.endObject()
  }
}
