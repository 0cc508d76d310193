package stubs.backend

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Starts the backend stand-in and signs the seed vendor in with the code from its SMS list. */
class BackendSmokeTest {
    private val backend = Backend().start()
    private val client = OkHttpClient()

    @After
    fun stop() = backend.stop()

    private fun call(path: String, json: String? = null, token: String? = null): Pair<Int, Obj> {
        val request = Request.Builder().url(backend.baseUrl + path)
            .apply { if (json != null) post(json.toRequestBody("application/json".toMediaType())) }
            .apply { if (token == null) header("No-Authentication", "true") else header("Authorization", "Bearer $token") }
            .build()
        return client.newCall(request).execute().use { it.code to parseObj(it.body!!.string())!! }
    }

    @Test
    fun signsInWithTheTextedCodeAndListsTheVendorsCompany() {
        val (_, sent) = call("api/partner/xauth/login/otp", """{"phoneNumber":"$SEED_PHONE"}""")
        val registration = sent["data"]
        val code = Regex("code is (\\d{6})").find(backend.sentSms.last())!!.groupValues[1]

        assertEquals(400, call("api/partner/xauth/login/ologin", """{"t":"$registration","v":"000000x"}""").first)
        val (status, auth) = call("api/partner/xauth/login/ologin", """{"t":"$registration","v":"$code"}""")
        assertEquals(200, status)
        val token = auth.child("data")!!.str("authToken")

        val companies = call("api/v1/partner/companies", token = token).second["data"] as List<*>
        assertEquals("Deshmukh Home Services", (companies.single() as Obj)["name"])
    }
}
