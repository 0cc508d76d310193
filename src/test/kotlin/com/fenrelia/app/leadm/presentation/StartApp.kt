package com.fenrelia.app.leadm.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import dependencies.RetrofitModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * The README's start command runs this (it is not one of the tests): it starts the backend
 * stand-in and the launcher activity under Robolectric, and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = Backend().start()
        // Set before the activity is built, so the activity's HTTP client talks to this backend.
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, backend.baseUrl)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // 20 passes with a 25 ms sleep each, about half a second, for the first screen to settle.
        // No condition is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        println("== ${activity.javaClass.simpleName}, backend stand-in at ${backend.baseUrl} ==")
        printTexts(activity.window.decorView)
        backend.stop()
    }

    private fun printTexts(view: View) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
