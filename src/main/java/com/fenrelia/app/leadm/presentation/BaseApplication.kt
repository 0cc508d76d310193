/*
 * Builds the app's dependency graph from AppComponentFactory with the application context, and
 * injects the application itself in onCreate.
 */
package com.fenrelia.app.leadm.presentation

import android.app.Application
import components.SingletonC
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application. Its dependency graph is AppComponentFactory; Hilt's entry points reach it
 * through this holder.
 */
class BaseApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * ApplicationComponentManager calls this builder on the first request and returns that same
     * component afterwards.
     */
    private val componentManager = ApplicationComponentManager {
        AppComponentFactory.builder()
            .setApplicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injection comes after the framework's onCreate; the cast holds only if the built
        // component is a SingletonC, else startup fails with a ClassCastException.
        super.onCreate()
        (generatedComponent() as SingletonC).injectBaseApplication(this)
    }
}
