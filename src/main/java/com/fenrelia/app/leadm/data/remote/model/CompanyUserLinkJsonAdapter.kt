/*
 * Reads and writes CompanyUserLink as a JSON object through Moshi, following the same scheme as
 * the Company adapter. fromJson records each decoded key in a five-bit mask. When all five keys
 * were seen it uses the plain constructor; otherwise it uses the reflective default-argument
 * constructor, cached in constructorRef after the first use. Because every CompanyUserLink default
 * is null, an absent key ends up the same as an explicit null on either path. toJson writes the
 * five keys back in options order, with the role under employee_role.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyUserLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyUserLink>() {
    /**
     * Index order drives fromJson: employee_role sits at index 4, owns mask bit 16 and fills the
     * employeeRole property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("companyId", "userId", "name", "user", "employee_role")

    /**
     * Shared by companyId, userId and employeeRole, even though it is requested under companyId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "companyId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
        emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<CompanyUserLink>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CompanyUserLink").append(')')
    }

    override fun fromJson(reader: JsonReader): CompanyUserLink {
        var companyId: Long? = null
        var userId: Long? = null
        var name: String? = null
        var user: User? = null
        var employeeRole: Long? = null
        // Example: a body with only companyId and user clears bits 1 and 8, leaving 0xfffffff6.
        // That fails the check below, so the object is built through the reflective constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is decoded again and the last value wins; clearing an already
                // clear bit changes nothing.
                0 -> companyId = nullableLongAdapter.fromJson(reader).also { mask =
                        mask and 1.inv() }
                1 -> userId = nullableLongAdapter.fromJson(reader).also { mask = mask and 2.inv() }
                2 -> name = nullableStringAdapter.fromJson(reader).also { mask = mask and
                        4.inv() }
                3 -> user = nullableUserAdapter.fromJson(reader).also { mask = mask and 8.inv() }
                4 -> employeeRole = nullableLongAdapter.fromJson(reader).also { mask = mask and
                        16.inv() }
                -1 -> {
                    // Any key outside options is consumed together with its whole value and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five fields present: use the primary constructor directly
        if (mask == 0xffffffe0.toInt()) {
            return CompanyUserLink(
                companyId = companyId,
                userId = userId,
                name = name,
                user = user,
                employeeRole = employeeRole,
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Looks up the five property types followed by the int mask and
            // DefaultConstructorMarker parameters. A NoSuchMethodException here means
            // CompanyUserLink's constructor and this list no longer line up.
            localConstructor =
                CompanyUserLink::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, User::class.java,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        // mask selects which parameters take their defaults; the trailing null fills the marker
        // parameter.
        return localConstructor!!.newInstance(
            companyId,
            userId,
            name,
            user,
            employeeRole,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CompanyUserLink?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order with null values included; the writer's serializeNulls
        // setting decides whether nulls appear in the output.
        writer.beginObject()
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("employee_role")
        nullableLongAdapter.toJson(writer, value_.employeeRole)
        writer.endObject()
    }
}
