/*
 * provide returns the Retrofit-created implementation of the HtrServices interface.
 */
package dependencies

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import retrofit2.Retrofit

object HtrServicesModule {
    @JvmStatic
    fun provide(retrofit: Retrofit): HtrServices = retrofit.create(HtrServices::class.java)
}
