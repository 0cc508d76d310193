package com.fenrelia.app.leadm.data.local

import android.content.Context

/**
 * Small sign-in settings kept in SharedPreferences: the number the vendor last signed in with, so
 * the next sign-in can start from it. Give it the application context.
 */
class AutoAuthPrefsManager(context: Context) {
    /**
     * Renaming the file "auto_auth" or the key drops the number stored under the old name.
     */
    private val prefs = context.getSharedPreferences("auto_auth", Context.MODE_PRIVATE)

    var phoneNumber: String?
        get() = prefs.getString(KEY_PHONE_NUMBER, null)
        set(value) = prefs.edit().putString(KEY_PHONE_NUMBER, value).apply()

    /**
     * apply writes to disk in the background, but reads made right after it already see the
     * change.
     */
    fun clear() = prefs.edit().clear().apply()

    private companion object {
        const val KEY_PHONE_NUMBER = "phone_number"
    }
}
