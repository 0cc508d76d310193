/*
 * Converts Service objects to and from JSON objects with Moshi. Each known key is read by its
 * index in the options table and handed to a type-specific adapter, and a bitmask records which
 * keys appeared. If all 14 keys are present, the primary constructor is called directly. Otherwise
 * a reflective constructor is looked up once, cached in a volatile field, and given the mask so
 * the missing fields take their declared defaults. Writing always emits all 14 keys in the same
 * fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All sub-adapters are resolved from the given Moshi once, at construction, and reused for every
 * read and write.
 */
class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {

	// ================================
	// 1. OPTIONS: JSON keys read by this adapter, selected by index
	// ================================
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"name",
		"uname",
		"description",
		"imageUrl",
		"variantName",
		"bookingFlow",
		"shortDescription",
		"packageType",
		"specification",
		"packageQna",
		"proPackages",
		"servicePackages",
		"packageGroupId"
	)

	// ================================
	// 2. ADAPTERS: Handle individual field types
	// ================================
	private val nullableLongAdapter: JsonAdapter<Long?> =
		moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

	/**
	 * One adapter serves all eight string keys, and the "name" label passed here is only the field
	 * name given to Moshi.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "name")

	// Map of specification values
	private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
		moshi.adapter(
			Types.newParameterizedType(
				Map::class.java, String::class.java, String::class.java
			),
			emptySet(), "specification"
		)

	// Required list of package options
	private val listOfPackageOptionAdapter: JsonAdapter<List<PackageOption>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, PackageOption::class.java),
			emptySet(), "packageQna"
		)

	// Optional list of pro packages
	private val nullableListOfProPackageAdapter: JsonAdapter<List<ProPackage>?> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, ProPackage::class.java),
			emptySet(), "proPackages"
		)

	// RECURSIVE LIST: Allows the Service data class to contain a list of itself
	private val nullableListOfServiceAdapter: JsonAdapter<List<Service>?> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, Service::class.java),
			emptySet(), "servicePackages"
		)

	/**
	 * Null until the first object with a missing key is read. The field is volatile so a
	 * constructor stored by one thread is seen by others, and a race only repeats the same lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<Service>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Service)"

	// ================================
	// 3. FROM JSON: Parse a Service from JSON
	// ================================
	override fun fromJson(reader: JsonReader): Service {
		// Locals start as null, so a key that never appears is passed on as null together with its
		// mask bit still set.
		var id: Long? = null
		var name: String? = null
		var uname: String? = null
		var description: String? = null
		var imageUrl: String? = null
		var variantName: String? = null
		var bookingFlow: String? = null
		var shortDescription: String? = null
		var packageType: String? = null
		var specification: Map<String, String>? = null
		var packageQna: List<PackageOption>? = null
		var proPackages: List<ProPackage>? = null
		var servicePackages: List<Service>? = null
		var packageGroupId: Long? = null

		// Starts with all bits set. Key index i clears bit i, so a JSON object with only "id" and
		// "name" ends with mask = -1 and 0x3.inv(), which is ...FFFC.
		var mask: Int = -1 // Each cleared bit marks a field that was present in the JSON

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's position in options, or -1 for any other name.
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The value must be skipped as well as the name, or the next loop pass would
					// read the unknown value as a key.
					reader.skipValue()
				}

				0 -> {
					id = nullableLongAdapter.fromJson(reader)
					// The bit is cleared even when the value is JSON null, so an explicit null
					// overrides the constructor default while an absent key does not.
					mask = mask and 0x01.inv()
				}

				1 -> {
					name = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x02.inv()
				}

				2 -> {
					uname = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x04.inv()
				}

				3 -> {
					description = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x08.inv()
				}

				4 -> {
					imageUrl = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x10.inv()
				}

				5 -> {
					variantName = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x20.inv()
				}

				6 -> {
					bookingFlow = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x40.inv()
				}

				7 -> {
					shortDescription = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x80.inv()
				}

				8 -> {
					packageType = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x100.inv()
				}

				9 -> {
					specification = nullableMapOfStringStringAdapter.fromJson(reader)
					mask = mask and 0x200.inv()
				}

				10 -> {
					// An explicit null for packageQna is rejected here, but an absent key passes,
					// because the defaults constructor supplies its value.
					packageQna = listOfPackageOptionAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"packageQna", "packageQna", reader
						)
					mask = mask and 0x400.inv()
				}

				11 -> {
					proPackages = nullableListOfProPackageAdapter.fromJson(reader)
					mask = mask and 0x800.inv()
				}

				12 -> {
					servicePackages = nullableListOfServiceAdapter.fromJson(reader)
					mask = mask and 0x1000.inv()
				}

				13 -> {
					packageGroupId = nullableLongAdapter.fromJson(reader)
					mask = mask and 0x2000.inv()
				}
			}
		}
		reader.endObject()

		// 0x3FFF covers the low 14 bits. If a key repeats, the last value wins and its bit simply
		// stays cleared.
		if (mask == 0x3FFF.inv()) { // All 14 fields were present in the JSON
			@Suppress("UNCHECKED_CAST")
			return Service(
				id,
				name,
				uname,
				description,
				imageUrl,
				variantName,
				bookingFlow,
				shortDescription,
				packageType,
				specification,
				// Required non-nullable field handled by explicit check and cast
				@Suppress("UNCHECKED_CAST")
				packageQna as List<PackageOption>,
				proPackages,
				servicePackages,
				packageGroupId
			)
		} else {
			// Use the defaults constructor via reflection if the JSON was missing any of the 14 fields.
			var localConstructor = constructorRef
			if (localConstructor == null) {
				// The parameter list is the 14 field types in Service's constructor order, then
				// the Int mask and the marker type. Adding, removing or reordering Service fields
				// means updating this list, the options and the bit values together.
				localConstructor = Service::class.java.getDeclaredConstructor(
					Long::class.javaObjectType,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					Map::class.java,
					List::class.java,
					List::class.java,
					List::class.java,
					Long::class.javaObjectType,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				)
				constructorRef = localConstructor
			}

			// Each set bit in mask tells the constructor to use that field's default instead of
			// the passed null. The trailing null fills the marker parameter.
			return localConstructor!!.newInstance(
				id,
				name,
				uname,
				description,
				imageUrl,
				variantName,
				bookingFlow,
				shortDescription,
				packageType,
				specification,
				packageQna,
				proPackages,
				servicePackages,
				packageGroupId,
				mask,
				null
			)
		}
	}

	// ================================
	// 4. TO JSON: Serialize object back to JSON
	// ================================
	override fun toJson(writer: JsonWriter, value_: Service?) {
		// Null is rejected rather than written, so callers that need null output must use the
		// nullSafe wrapper.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every key is written, null or not, in the same order as options, with each value going
		// through the same adapter used for reading.
		writer.beginObject()
		writer.name("id")
		nullableLongAdapter.toJson(writer, value_.id)

		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)

		writer.name("uname")
		nullableStringAdapter.toJson(writer, value_.uname)

		writer.name("description")
		nullableStringAdapter.toJson(writer, value_.description)

		writer.name("imageUrl")
		nullableStringAdapter.toJson(writer, value_.imageUrl)

		writer.name("variantName")
		nullableStringAdapter.toJson(writer, value_.variantName)

		writer.name("bookingFlow")
		nullableStringAdapter.toJson(writer, value_.bookingFlow)

		writer.name("shortDescription")
		nullableStringAdapter.toJson(writer, value_.shortDescription)

		writer.name("packageType")
		nullableStringAdapter.toJson(writer, value_.packageType)

		writer.name("specification")
		nullableMapOfStringStringAdapter.toJson(writer, value_.specification)

		writer.name("packageQna")
		listOfPackageOptionAdapter.toJson(writer, value_.packageQna)

		writer.name("proPackages")
		nullableListOfProPackageAdapter.toJson(writer, value_.proPackages)

		writer.name("servicePackages")
		nullableListOfServiceAdapter.toJson(writer, value_.servicePackages)

		writer.name("packageGroupId")
		nullableLongAdapter.toJson(writer, value_.packageGroupId)

		writer.endObject()
	}
}
