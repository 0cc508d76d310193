package com.fenrelia.app.leadm.presentation.ui.projects

/**
 * Keys of the extras the Workbell sign-in (WorkbellAuthActivity) returns to the lead screen: the
 * linked Workbell account and its auth token.
 */
object WorkbellConstants {
    /**
     * The sign-in and the lead screen must both use these keys.
     */
    const val WORKBELL_ACCOUNT_ID = "WORKBELL_ACCOUNT_ID"
    const val WORKBELL_AUTH_TOKEN = "WORKBELL_AUTH_TOKEN"
}
