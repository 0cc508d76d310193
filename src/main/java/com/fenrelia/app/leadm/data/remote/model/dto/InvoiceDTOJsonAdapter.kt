/*
 * Converts InvoiceDTO to and from JSON with Moshi's streaming API. fromJson scans the object for
 * "data", hands its value to the Invoice adapter, and skips every other key. toJson writes the
 * object back with only that key. A null DTO is rejected on write instead of being written as JSON
 * null.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Invoice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvoiceDTOJsonAdapter(moshi: Moshi): JsonAdapter<InvoiceDTO>() {
    private var options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )
    private var invoiceAdapter = moshi.adapter(Invoice::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceDTO)"

    override fun fromJson(reader: JsonReader): InvoiceDTO {
        var data: Invoice? = null

        reader.beginObject()
        while (reader.hasNext()){
            // selectName gives 0 for "data" and -1 for any other key. An unknown key has both its
            // name and its value skipped. If "data" never appears, the DTO holds null.
            when(reader.selectName(options)){
                0 -> {
                    data = invoiceAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return InvoiceDTO(data)
    }

    override fun toJson(writer: JsonWriter, value: InvoiceDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        invoiceAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
