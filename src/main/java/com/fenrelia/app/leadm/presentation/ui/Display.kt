/*
 * Shows a message either as a long toast or as a dialog whose one OK button dismisses it.
 */
package com.fenrelia.app.leadm.presentation.ui

import android.content.Context
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun displayToast(message: String, context: Context) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()

/**
 * Needs a context that can show a dialog, such as an activity.
 */
fun displayErrorDialog(message: String, context: Context) {
    MaterialAlertDialogBuilder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
