/*
 * provide returns whatever authTokenDao() gives for the AppDatabase passed in.
 */
package dependencies

import com.fenrelia.app.leadm.data.local.AppDatabase
import com.fenrelia.app.leadm.data.local.AuthTokenDao

object AuthTokenDaoModule {
    @JvmStatic
    fun provide(appDatabase: AppDatabase): AuthTokenDao = appDatabase.authTokenDao()
}
