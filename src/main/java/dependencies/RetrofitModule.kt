package dependencies

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The backend's address is a setting: the system property leadm.base_url, by default the backend
 * stand-in on this machine. It must end in "/" and have no path (HtrServices mixes paths from the
 * root and relative ones).
 */
object RetrofitModule {
    /**
     * The value is read on every provide call, so set it before the first Retrofit is built.
     * Retrofit's baseUrl throws IllegalArgumentException unless the URL ends in "/".
     */
    const val BASE_URL_PROPERTY = "leadm.base_url"

    @JvmStatic
    fun provide(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
