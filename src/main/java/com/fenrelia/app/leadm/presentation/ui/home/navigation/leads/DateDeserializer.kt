/*
 * Turns a JSON primitive into a Date for Gson: numbers are read as epoch milliseconds and strings
 * are parsed with a fixed pattern that ends in a numeric zone offset. Any other input, and any
 * parse error, leaves as a JsonParseException.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.leads

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

// Accepts either epoch milliseconds or a "yyyy-MM-dd'T'HH:mm:ssZ" string.
class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        return try {
            if (json.isJsonPrimitive) {
                val primitiveDate = json.asJsonPrimitive
                return when {
                    // The long counts milliseconds since 1970-01-01T00:00:00Z, so 0 gives that
                    // instant and 86400000 gives one day later.
                    primitiveDate.isNumber -> Date(primitiveDate.asLong)
                    primitiveDate.isString -> {
                        // A new formatter is built on each call, so no formatter instance is
                        // shared between calls, and it uses the default locale.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        sdf.parse(primitiveDate.asString)
                    }

                    else -> throw JsonParseException("Unexpected JSON type for Date")
                }
            } else {
                throw JsonParseException("Expected a primitive type for Date")
            }
        } catch (e: Exception) {
            // This also catches the JsonParseExceptions thrown above, so every failure is
            // rewrapped with the "Failed to parse Date: " prefix and keeps the original exception
            // as its cause.
            throw JsonParseException("Failed to parse Date: ${e.message}", e)
        }
    }
}
