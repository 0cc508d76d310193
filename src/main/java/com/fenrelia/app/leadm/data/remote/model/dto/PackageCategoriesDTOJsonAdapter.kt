/*
 * Converts PackageCategoriesDTO to and from JSON in the same way as the location adapter, but the
 * list sits under "data". The constructor resolves the category-list and String adapters once.
 * fromJson collects each known key into a local, skips unknown keys, and builds the DTO. toJson
 * writes data, status, message and code in that order, and "message" carries the property error.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PackageCategoriesDTOJsonAdapter(moshi: Moshi): JsonAdapter<PackageCategoriesDTO>() {
    /**
     * Unlike HereLocationDTOJsonAdapter, the list key comes first here. So selectName returns 0
     * for data, 1 for status, 2 for message and 3 for code.
     */
    private var options: JsonReader.Options = JsonReader.Options.of(
        "data", "status", "message", "code"
    )
    private var packageCategoryListAdapter = moshi.adapter<List<PackageCategory>>(Types.newParameterizedType(List::class.java, PackageCategory::class.java))
    private var stringAdapter = moshi.adapter<String>(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PackageCategoriesDTO)"

    override fun fromJson(reader: JsonReader): PackageCategoriesDTO {
        var status: String? = null
        var message: String? = null
        var code: String? = null
        var data: List<PackageCategory>? = null

        reader.beginObject()
        while (reader.hasNext()){
            // Each key is read into a local variable. A repeated key overwrites the earlier value,
            // and an absent key stays null in the result.
            when(reader.selectName(options)){
                0 -> {
                    data = packageCategoryListAdapter.fromJson(reader)
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)

                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                }
                3 -> {
                    code = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unrecognised key yields -1. Its name and its value are both skipped,
                    // however deeply the value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PackageCategoriesDTO(data = data, status = status, error = message, code = code)
    }

    override fun toJson(writer: JsonWriter, value: PackageCategoriesDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        packageCategoryListAdapter.toJson(writer, value.data)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.error)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
