/*
 * Converts JSON objects to and from ExternalAuthUser, reading and writing both keys through one
 * shared String adapter. fromJson records in a two-bit mask which keys appeared, then calls the
 * constructor directly when both did and the reflected defaults constructor otherwise, caching
 * that constructor after its first lookup. Since both defaults are null, a missing key and an
 * explicit JSON null give the same result. toJson writes both keys in option order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ExternalAuthUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExternalAuthUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "companyId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  @Volatile
  private var constructorRef: Constructor<ExternalAuthUser>? = null

  /**
   * 38 is 21 prefix characters plus 16 for the type name plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExternalAuthUser").append(')') }

  override fun fromJson(reader: JsonReader): ExternalAuthUser? {
    var authToken: String? = null
    var companyId: String? = null
    // Bit 0 tracks authToken and bit 1 tracks companyId; a cleared bit means the key appeared, and
    // a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            authToken = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            companyId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only authToken leaves 0xfffffffe, so companyId falls back to its null
    // default through the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ExternalAuthUser(
          authToken = authToken,
          companyId = companyId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor: more expensive, but
      // handles the rare case where some (but not all) parameters are present
      val localConstructor: Constructor<ExternalAuthUser> = this.constructorRef ?:
          ExternalAuthUser::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(
          authToken,
          companyId,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; a nullable result requires this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ExternalAuthUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("companyId")
    nullableStringAdapter.toJson(writer, value_.companyId)
    writer.endObject()
  }
}
