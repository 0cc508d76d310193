/*
 * provide returns whatever projectDao() gives for the AppDatabase passed in.
 */
package dependencies

import com.fenrelia.app.leadm.data.local.AppDatabase
import com.fenrelia.app.leadm.data.local.ProjectDao

object ProjectDaoModule {
    @JvmStatic
    fun provide(appDatabase: AppDatabase): ProjectDao = appDatabase.projectDao()
}
