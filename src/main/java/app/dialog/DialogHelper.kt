/*
 * Shows and dismisses a shared loading dialog, sends error states to a toast, a dialog or the log
 * depending on their type, and builds a delete confirmation. The loading dialog lives in one
 * field. showLoading replaces it on each call and dismissLoading dismisses whichever one was
 * stored last, so the two calls are meant to be made in pairs. Both confirmation buttons dismiss
 * the dialog before they forward to the callback.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import app.callback.ConfirmationCallback
import app.remote.response.ErrorResponseType
import app.remote.response.StateResponse
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.displayErrorDialog
import com.fenrelia.app.leadm.presentation.ui.displayToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger

object DialogHelper {
    /**
     * Only the most recent dialog is referenced, so calling showLoading twice before
     * dismissLoading leaves the first dialog with no way to dismiss it here.
     */
    private var loadingDialog: Dialog? = null

    private fun dismissAndPositive(
        callback: ConfirmationCallback,
        dialog: DialogInterface, which: Int
    ) {
        dialog.dismiss()
        callback.onPositive()
    }

    private fun dismissAndNegative(
        callback: ConfirmationCallback,
        dialog: DialogInterface, which: Int
    ) {
        dialog.dismiss()
        callback.onNegative()
    }

    fun showLoading(context: Context?, message: String?, cancellable: Boolean) {
        // A null context throws here, before any dialog exists.
        loadingDialog = Dialog(context!!)
        loadingDialog!!.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.layout_loading_screen)
            // A transparent window background means only the layout's own content is drawn.
            window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCancelable(cancellable)
            // The loading layout must contain a TextView with id text, or this line throws.
            findViewById<TextView>(R.id.text).text = message
            // A failure to show is ignored, and the field still holds the unshown dialog, which
            // dismissLoading tolerates.
            try {
                show()
            } catch (exception: Exception) {
                //nothing
            }
        }
    }

    fun handleErrorResponse(response: StateResponse, context: Context) {
        // Cached errors become a toast and local errors become a dialog, both only when the
        // message is non-null. Remote errors are only logged, and any other type is ignored.
        when (response.errorResponseType) {
            is ErrorResponseType.CachedError -> {
                Logger.d("handleErrorResponse Toast type: " + response.message)
                response.message?.let { message ->
                    displayToast(message, context)
                }
            }
            is ErrorResponseType.LocalError -> {
                Logger.d("handleErrorResponse Dialog type: " + response.message)
                response.message?.let { message ->
                    displayErrorDialog(message, context)
                }
            }
            is ErrorResponseType.RemoteError -> {
                Logger.e("handleErrorResponse: " + response.message)
            }
            else -> {
                //skip unexpected error
            }
        }
    }

    fun dismissLoading() {
        // Any exception from dismissing, or a null dialog, is silently ignored.
        try { loadingDialog?.dismiss() } catch (e: Exception) {}
    }

    fun showDeleteConfirmation(
        activity: Activity?,
        callback: ConfirmationCallback
    ) {
        // A null activity throws before the builder is created.
        MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setTitle(R.string.menu_delete)
            .setMessage(R.string.delete_confirm_question)
            .setPositiveButton(R.string.menu_delete) { dialog, which ->
                dismissAndPositive(callback, dialog, which)
            }
            .setNegativeButton(R.string.cancel_string) { dialog, which ->
                dismissAndNegative(callback, dialog, which)
            }
            .show()
    }
}
