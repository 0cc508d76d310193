/*
 * Converts Company objects to and from JSON objects with Moshi, passing each field's value to a
 * nullable adapter for its type. fromJson walks the object's keys and matches each against the
 * options table. It stores the decoded value in a local and clears that field's bit in a mask. It
 * then builds the Company with the plain constructor when every key was seen; otherwise it goes
 * reflectively through the default-argument constructor, so absent keys keep their declared
 * defaults. toJson writes all sixteen keys back in a fixed order, and the only state kept across
 * calls is the cached reflective constructor.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Company>() {
    /**
     * Key order here fixes the indices selectName returns: index i is handled by branch i in
     * fromJson and owns mask bit 1 shl i. Inserting or reordering a name means renumbering those
     * branches and bits together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "email", "mobileNumber", "phoneNumber", "address",
        "city", "zipCode", "paused", "logoUrl", "walletBalance", "proSignUpStatus", "verified",
        "status", "isPaidLeadsEnable", "emailValidated")

    /**
     * One adapter serves all three Long fields (id, mobileNumber, phoneNumber), even though it is
     * requested under id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by all seven String fields: name, email, address, zipCode, logoUrl, proSignUpStatus
     * and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java,
        emptySet(), "city")

    /**
     * Shared by the four Boolean fields paused, verified, isPaidLeadsEnable and emailValidated.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paused")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "walletBalance")

    @Volatile
    private var constructorRef: Constructor<Company>? = null

    /**
     * Returns the fixed label GeneratedJsonAdapter(Company); the capacity 29 is exactly its
     * length.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Company").append(')')
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object. Each local starts null,
     * so a key that never appears is told apart from an explicit null only through mask.
     */
    override fun fromJson(reader: JsonReader): Company {
        var id: Long? = null
        var name: String? = null
        var email: String? = null
        var mobileNumber: Long? = null
        var phoneNumber: Long? = null
        var address: String? = null
        var city: City? = null
        var zipCode: String? = null
        var paused: Boolean? = null
        var logoUrl: String? = null
        var walletBalance: Double? = null
        var proSignUpStatus: String? = null
        var verified: Boolean? = null
        var status: String? = null
        var isPaidLeadsEnable: Boolean? = null
        var emailValidated: Boolean? = null
        // All 32 bits start set, and a set bit means that field's key was not read. Reading a key
        // clears its bit even when the JSON value is null, so an explicit null is passed on as
        // null rather than replaced by a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and the last value wins; its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader);mask =mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader);mask =mask and 2.inv()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader);mask =mask and 4.inv()
                }
                3 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader);mask =mask and 8.inv()
                }
                4 -> {
                    phoneNumber = nullableLongAdapter.fromJson(reader);mask =mask and 16.inv()
                }
                5 -> {
                    address = nullableStringAdapter.fromJson(reader);mask =mask and 32.inv()
                }
                6 -> {
                    city = nullableCityAdapter.fromJson(reader);mask =mask and 64.inv()
                }
                7 -> {
                    zipCode = nullableStringAdapter.fromJson(reader);mask =mask and 128.inv()
                }
                8 -> {
                    paused = nullableBooleanAdapter.fromJson(reader);mask =mask and 256.inv()
                }
                9 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader);mask =mask and 512.inv()
                }
                10 -> {
                    walletBalance = nullableDoubleAdapter.fromJson(reader);mask =mask and
                            1024.inv()
                }
                11 -> {
                    proSignUpStatus = nullableStringAdapter.fromJson(reader);mask =mask and
                            2048.inv()
                }
                12 -> {
                    verified = nullableBooleanAdapter.fromJson(reader);mask =mask and 4096.inv()
                }
                13 -> {
                    status = nullableStringAdapter.fromJson(reader);mask =mask and 8192.inv()
                }
                14 -> {
                    isPaidLeadsEnable = nullableBooleanAdapter.fromJson(reader);mask =mask and 16384.inv()
                }
                15 -> {
                    emailValidated = nullableBooleanAdapter.fromJson(reader);mask =mask and 32768.inv()
                }
                -1 -> {
                    // A key outside options is dropped: skipName and skipValue consume the name
                    // and its whole value, nested structures included, keeping the reader aligned
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The 16 keys can only clear the low 16 bits, so the upper half stays set; with every key
        // read the mask is exactly 0xffff0000.
        reader.endObject()
        // All sixteen fields present: use the primary constructor directly
        if (mask == 0xffff0000.toInt()) {
            return Company(
                id = id,
                name = name,
                email = email,
                mobileNumber = mobileNumber,
                phoneNumber = phoneNumber,
                address = address,
                city = city,
                zipCode = zipCode,
                paused = paused,
                logoUrl = logoUrl,
                walletBalance = walletBalance,
                proSignUpStatus = proSignUpStatus,
                verified = verified,
                status = status,
                isPaidLeadsEnable = isPaidLeadsEnable,
                emailValidated = emailValidated
            )
        } else {
            // Example: JSON with only id and name leaves mask = -1 and ~1 and ~2 = 0xfffffffc.
            // Bits 2 to 15 are still set, so the constructor below uses its declared defaults for
            // the other fourteen parameters.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The list must match Company's sixteen constructor parameter types in order,
                // followed by the int mask and DefaultConstructorMarker that Kotlin adds for
                // default arguments. A mismatch throws NoSuchMethodException here.
                localConstructor =
                    Company::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, String::class.java, Long::class.javaObjectType,
                        Long::class.javaObjectType, String::class.java, City::class.java,
                        String::class.java, Boolean::class.javaObjectType, String::class.java,
                        Double::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                        String::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask tells the constructor which arguments to replace with defaults; the trailing
            // null fills the marker parameter.
            return localConstructor!!.newInstance(
                id,
                name,
                email,
                mobileNumber,
                phoneNumber,
                address,
                city,
                zipCode,
                paused,
                logoUrl,
                walletBalance,
                proSignUpStatus,
                verified,
                status,
                isPaidLeadsEnable,
                emailValidated,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Company?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as options, whether or not its value is null; the
        // writer's serializeNulls setting decides whether null fields actually appear.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)
        writer.name("phoneNumber")
        nullableLongAdapter.toJson(writer, value_.phoneNumber)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value_.city)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("paused")
        nullableBooleanAdapter.toJson(writer, value_.paused)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("walletBalance")
        nullableDoubleAdapter.toJson(writer, value_.walletBalance)
        writer.name("proSignUpStatus")
        nullableStringAdapter.toJson(writer, value_.proSignUpStatus)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value_.verified)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("isPaidLeadsEnable")
        nullableBooleanAdapter.toJson(writer, value_.isPaidLeadsEnable)
        writer.name("emailValidated")
        nullableBooleanAdapter.toJson(writer, value_.emailValidated)
        writer.endObject()
    }
}
