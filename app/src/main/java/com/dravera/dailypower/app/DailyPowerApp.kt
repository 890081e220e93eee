/*
 * Android application class that builds the app-wide dependency graph in onCreate. The module is
 * created first because the component builder takes it. Both properties are lateinit, so reading
 * either before onCreate has run throws.
 */
package com.dravera.dailypower.app

import android.app.Application
import app.di.AppComponent
import app.di.AppComponentFactory
import app.di2.ApplicationModule

/**
 * The application: builds the app-wide object graph once, on create.
 */
class DailyPowerApp : Application() {

    /** The app-level module; the activities take the app-wide Cicerone from it. */
    lateinit var appModule: ApplicationModule
        private set

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        appModule = ApplicationModule(this)
        appComponent = AppComponentFactory.builder().appModule(appModule).build()
    }
}
