package com.fenrelia.app.leadm.presentation.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast: on success the listener gets the consent Intent (to be
 * launched for the user's permission to read the message), on a timeout it is told of the failure.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * With no listener set, broadcasts are dropped without notice.
     */
    private var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener) {
        smsBroadcastReceiverListener = listener
    }

    /**
     * Bundle.get is deprecated, so the status is read untyped and cast.
     */
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status
        // A missing or unexpected status is treated like a timeout and reported as failure.
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            // The consent Intent may be null, so the listener must check before launching it.
            smsBroadcastReceiverListener?.onSuccess(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT))
        } else {
            smsBroadcastReceiverListener?.onFailure()
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)

        fun onFailure()
    }
}
