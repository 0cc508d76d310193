package com.fenrelia.app.leadm.presentation.ui

import androidx.appcompat.app.AppCompatActivity
import session.SessionManager
import javax.inject.Inject

/** Base of every activity: the injected session and the progress indicator each screen shows. */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set by Hilt injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    abstract fun displayProgressBar(isDisplayed: Boolean)
}
