/*
 * Each call builds a new OkHttpClient that runs every request through the given
 * AuthenticationInterceptor as an application interceptor.
 */
package dependencies

import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import okhttp3.OkHttpClient

object OkHttpModule {
    @JvmStatic
    fun provide(authenticationInterceptor: AuthenticationInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(authenticationInterceptor).build()
}
