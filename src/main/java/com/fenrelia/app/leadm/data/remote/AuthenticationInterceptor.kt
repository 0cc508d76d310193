package com.fenrelia.app.leadm.data.remote

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request with the session's token, "Authorization: Bearer <token>". A request marked
 * "No-Authentication: true" (the sign-in calls) goes out unsigned, without that marker. The token
 * is the one set here, else the one stored by Room; with neither the request goes unsigned.
 */
class AuthenticationInterceptor @Inject constructor(
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(NO_AUTHENTICATION) == "true") {
            return chain.proceed(request.newBuilder().removeHeader(NO_AUTHENTICATION).build())
        }
        val authToken = token ?: authTokenDao.getAuthToken()?.token?.also { token = it }
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $authToken").build())
    }

    companion object {
        private const val NO_AUTHENTICATION = "No-Authentication"

        @Volatile
        private var token: String? = null

        /** The token to sign with from now on; null falls back to the stored one (none after sign-out). */
        @JvmStatic
        fun setAuthToken(authToken: String?) {
            token = authToken
        }
    }
}
