/*
 * provide returns whatever companyDao() gives for the AppDatabase passed in.
 */
package dependencies

import com.fenrelia.app.leadm.data.local.AppDatabase
import com.fenrelia.app.leadm.data.local.CompanyDao

object CompanyDaoModule {
    @JvmStatic
    fun provide(appDatabase: AppDatabase): CompanyDao = appDatabase.companyDao()
}
