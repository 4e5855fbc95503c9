package com.player.chernobyl.activities

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import unnamed.LiveTvPrefs
import unnamed.UiUtils

/**
 * The app's Application: it builds the singleton component, serves it to Hilt's runtime, injects
 * itself and sets up the preferences and the app context.
 */
class AppActivity : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        DaggerAppActivity_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as `AppActivity_HiltComponents$SingletonC`).injectAppActivity(this)
        super.onCreate()
        LiveTvPrefs.init(this)
        UiUtils.init(this)
    }
}
