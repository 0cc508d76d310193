/*
 * Each call builds a new Room AppDatabase over leadm.db, using the application context rather than
 * the context passed in.
 */
package dependencies

import android.content.Context
import androidx.room.Room
import com.fenrelia.app.leadm.data.local.AppDatabase

object DatabaseModule {
    @JvmStatic
    fun provide(context: Context): AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "leadm.db").build()
}
