// Stand-in for the partner backend (the server behind HtrServices): HTTP server, router, envelope,
// sign-in check and the start/stop API. The data and its rules are in Store.kt, the routes in Routes.kt.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

/** A JSON object as the server keeps and sends it. */
typealias Obj = MutableMap<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

/** Refuses a call: the router answers with [code] and the envelope carrying [message]. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

private val UTC = TimeZone.getTimeZone("UTC")
// The lead screen writes its appointment dates as "yyyy-MM-dd hh:mm:ss" (12-hour, no marker: a
// day picked is "12:00:00"), so that pattern is tried before the 24-hour one.
private val DATE_FORMATS = listOf(
    "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
)

/** The wire format agreed with the app's Moshi Date adapter, in UTC: 2026-12-13T09:30:00+0000. */
fun formatDate(date: Date): String =
    SimpleDateFormat(DATE_FORMATS[0], Locale.US).apply { timeZone = UTC }.format(date)

/** Reads a date the way the app may send one: epoch millis, the wire format, ISO or plain forms. */
fun parseDate(value: Any?): Date? {
    if (value == null || value is Date) return value as Date?
    if (value is Number) return Date(value.toLong())
    val text = value.toString().trim()
    if (text.isEmpty()) return null
    text.toLongOrNull()?.let { return Date(it) }
    for (format in DATE_FORMATS) {
        val parser = SimpleDateFormat(format, Locale.US).apply { timeZone = UTC; isLenient = false }
        val position = java.text.ParsePosition(0)
        val date = parser.parse(text, position)
        if (date != null && position.index == text.length) return date
    }
    fail(400, "Unreadable date: $text")
}

val gson: Gson = GsonBuilder()
    .registerTypeHierarchyAdapter(Date::class.java, JsonSerializer<Date> { d, _, _ -> JsonPrimitive(formatDate(d)) })
    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
    .create()

private val objType = object : TypeToken<MutableMap<String, Any?>>() {}.type
private val listType = object : TypeToken<MutableList<Any?>>() {}.type

fun parseObj(json: String): Obj? = gson.fromJson(json, objType)

fun parseList(json: String): MutableList<Any?>? = gson.fromJson(json, listType)

/** One request as the handlers see it: path values, query, body, uploaded parts and the signed-in user. */
class Call(private val exchange: HttpExchange, private val pathValues: Map<String, String>, val user: Obj?) {
    private val query: Map<String, List<String>> = (exchange.requestURI.rawQuery ?: "").split('&')
        .filter { it.isNotEmpty() }
        .map { it.substringBefore('=').decoded() to it.substringAfter('=', "").decoded() }
        .groupBy({ it.first }, { it.second })
    private val body: ByteArray by lazy { exchange.requestBody.readBytes() }

    fun path(name: String): Long =
        pathValues.getValue(name).toLongOrNull() ?: fail(400, "$name must be a number")

    fun pathText(name: String): String = pathValues.getValue(name)

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun queryList(name: String): List<String> = query[name].orEmpty()

    fun queryNumber(name: String): Double? =
        query(name)?.let { it.toDoubleOrNull() ?: fail(400, "$name must be a number") }

    fun body(): Obj = parseObj(String(body, Charsets.UTF_8)) ?: fail(400, "A JSON body is required")

    fun bodyList(): MutableList<Any?> = parseList(String(body, Charsets.UTF_8)) ?: fail(400, "A JSON list is required")

    /** The parts of a multipart body: form field name and file name (null for a plain field). */
    fun parts(): List<Pair<String, String?>> {
        val text = String(body, Charsets.ISO_8859_1)
        return Regex("""Content-Disposition: *form-data; *name="([^"]*)"(?:; *filename="([^"]*)")?""", RegexOption.IGNORE_CASE)
            .findAll(text).map { it.groupValues[1] to it.groupValues[2].ifEmpty { null } }.toList()
    }

    /** The user the bearer token was issued to; only the sign-in calls run without one. */
    fun me(): Obj = user ?: fail(401, "Sign in first")

    private fun String.decoded() = URLDecoder.decode(this, "UTF-8")
}

class Route(val method: String, pattern: String, val handler: Call.() -> Any?) {
    private val segments = pattern.trim('/').split('/')
    val literals = segments.count { !it.startsWith("{") }

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segments.size) return null
        val values = mutableMapOf<String, String>()
        for ((pattern, actual) in segments.zip(path)) {
            if (pattern.startsWith("{")) values[pattern.trim('{', '}')] = actual
            else if (pattern != actual) return null
        }
        return values
    }
}

/**
 * The server. `Backend().start()` listens on an ephemeral port of localhost; [baseUrl] ends in `/`.
 * [sentSms] holds every text message the server sent (sign-in codes among them), oldest first.
 */
class Backend(private val port: Int = 0) {
    private val sms = CopyOnWriteArrayList<String>()
    val sentSms: List<String> get() = sms
    val store = Store { to, text -> "SMS to $to: $text".also { println(it); sms += it } }
    private val routes = routes(store)
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://localhost:${server!!.address.port}/"

    fun start(): Backend {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Marks a wallet recharge paid, as the payment gateway would; only a test's own call does this. */
    fun completeRecharge(orderId: String) = synchronized(store) { store.completeRecharge(orderId) }

    private fun handle(exchange: HttpExchange) {
        val (status, bytes) = synchronized(store) { answer(exchange) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Routes the call (a literal path segment wins over a path value) and wraps its data in the envelope. */
    private fun answer(exchange: HttpExchange): Pair<Int, ByteArray> {
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }
        var status = 200
        val envelope = try {
            val (route, values) = routes.mapNotNull { r -> r.match(exchange.requestMethod, path)?.let { r to it } }
                .maxByOrNull { it.first.literals }
                ?: fail(404, "No route for ${exchange.requestMethod} /${path.joinToString("/")}")
            val user = if (exchange.requestHeaders.getFirst("No-Authentication") == "true") null
            else store.userForToken(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim())
                ?: fail(401, "Sign in first: a valid bearer token is required")
            obj("data" to route.handler(Call(exchange, values, user)), "status" to "SUCCESS", "message" to "OK", "code" to "200")
        } catch (e: Exception) {
            status = when (e) {
                is ApiError -> e.code
                is JsonParseException, is ClassCastException, is NumberFormatException -> 400
                else -> 500
            }
            if (status == 500) e.printStackTrace()
            obj("data" to null, "status" to "ERROR", "message" to (e.message ?: e.toString()), "code" to status.toString())
        }
        return status to gson.toJson(envelope).toByteArray(Charsets.UTF_8)
    }
}

/** Starts the stand-in on localhost: `BackendKt [port]`, port 8080 by default. */
fun main(args: Array<String>) {
    val backend = Backend(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Partner backend stand-in listening at ${backend.baseUrl} (seed vendor phone: $SEED_PHONE)")
}
