package dependencies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's Moshi. Classes with a *JsonAdapter file next to them go through it; the others
 * (generic envelopes included) through Kotlin reflection, which therefore comes first.
 */
object MoshiModule {
    /**
     * nullSafe() lets a JSON null become a null Date, and a null Date be written as null, without
     * reaching DateAdapter.
     */
    @JvmStatic
    fun provide(): Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, DateAdapter.nullSafe())
        .build()
}

/**
 * Dates travel as yyyy-MM-dd'T'HH:mm:ssZ in UTC, e.g. 2026-12-13T09:30:00+0000; epoch
 * milliseconds are read as well.
 */
private object DateAdapter : JsonAdapter<Date>() {
    /**
     * A new formatter on every call, because SimpleDateFormat is not thread-safe and this one
     * adapter serves every thread.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * A NUMBER token is taken as epoch milliseconds; any other token must be a string in the
     * pattern, or parse throws ParseException.
     */
    override fun fromJson(reader: JsonReader): Date? =
        if (reader.peek() == JsonReader.Token.NUMBER) Date(reader.nextLong())
        else format().parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(value?.let { format().format(it) })
    }
}
