package app.resource

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.EditText
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import network.NetworkCallback

/**
 * Connectivity check, calls and WhatsApp messages to customers, and form field checks.
 */
object ContactUtils {
    /**
     * Returns the object itself, for callers that reach it through an instance accessor.
     */
    val instance get() = this

    /** Calls onSuccess when the device has a connected network, onFailure otherwise. */
    @Suppress("DEPRECATION")
    fun checkInternet(context: Context, callback: NetworkCallback) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one that is not connected, counts as offline; a connected network
        // may still not reach the server.
        if (manager.activeNetworkInfo?.isConnected == true) {
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }

    /** Calls the number at once when the app may place calls, else opens the dialer with it. */
    fun makeCall(activity: Activity, phoneNumber: String) {
        // ACTION_CALL without CALL_PHONE throws SecurityException, so without the permission the
        // dialer opens and the user places the call.
        val granted = activity.checkSelfPermission(Manifest.permission.CALL_PHONE) ==
            PackageManager.PERMISSION_GRANTED
        val action = if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL
        activity.startActivity(Intent(action, Uri.parse("tel:$phoneNumber")))
    }

    fun dialNumber(activity: Activity, phoneNumber: String) =
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    /** Opens a WhatsApp chat with the number, the message already typed in. */
    fun openWhatsApp(activity: Activity, phoneNumber: String, message: String) {
        // Only the message is URL-encoded; the phone number goes into the query exactly as given.
        val url = "https://api.whatsapp.com/send?phone=$phoneNumber&text=${Uri.encode(message)}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The names of the assigned users, comma separated. */
    fun joinUserNames(users: List<CompanyUserLink>?): String =
        users.orEmpty().mapNotNull { it.name ?: it.user?.name }.joinToString(", ")

    /** False, with an error on the field, when the field is empty or blank. */
    fun validateNotEmpty(context: Context, editText: EditText): Boolean =
        check(editText, editText.text.isNotBlank(), "This field is required")

    /** False, with an error on the field, unless it holds a whole number above 0. */
    fun validateMaxDistance(context: Context, editText: EditText): Boolean {
        // Text that is not a whole number, such as "2.5" or "", gives null and fails the check.
        val distance = editText.text.toString().toLongOrNull()
        return check(editText, distance != null && distance > 0, "Enter a distance above 0")
    }

    /** False, with an error on the field, unless it holds a whole number, 0 or more. */
    fun validateMinDistance(context: Context, editText: EditText): Boolean {
        // Unlike the maximum, 0 passes here.
        val distance = editText.text.toString().toLongOrNull()
        return check(editText, distance != null && distance >= 0, "Enter a distance of 0 or more")
    }

    private fun check(editText: EditText, valid: Boolean, error: String): Boolean {
        // A valid value clears any error left on the field by an earlier check.
        editText.error = if (valid) null else error
        return valid
    }
}
