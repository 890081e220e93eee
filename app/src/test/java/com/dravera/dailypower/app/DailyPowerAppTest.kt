package com.dravera.dailypower.app

import android.content.Intent
import app.account.NotificationPreferences
import app.crash.CrashlyticsErrorLogger
import com.dravera.dailypower.presentation.notification.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application builds the app-wide graph on create, and the reminder receiver is injected from it. */
@RunWith(RobolectricTestRunner::class)
class DailyPowerAppTest {
    private val app = RuntimeEnvironment.getApplication() as DailyPowerApp
    private val component = app.appComponent

    @Test
    fun graphGivesOneOfEachAppWideObject() {
        assertSame(app, component.context())
        assertSame(component.eventSource(), app.appModule.provideCicerone().navigatorHolder)
        listOf(
            component::analytics, component::notificationFactory, component::alarmHelper,
            component::receiverInjector, component::permissionHelper, component::notificationHelper,
            component::notificationManager, component::statsHelper, component::widgetUpdater,
            component::badgeHelper, component::scheduler, component::reminderSchedule, component::settings,
            component::chartRenderer, component::jobScheduler, component::remoteSource, component::eventSource
        ).forEach { getter -> assertSame(getter(), getter()) }
        assertEquals(app.getString(com.dravera.next.R.string.app_name),
            component.settings().getString(com.dravera.next.R.string.app_name))
    }

    @Test
    fun enterMessagesAreReadFromTheXmlResource() {
        val messages = component.notificationFactory().readEntries()
        assertEquals(4, messages.size)
        assertEquals("Train every day", messages.first().title)
        assertTrue(messages.all { it.body.isNotEmpty() })
    }

    @Test
    fun receiverIsInjectedWhenItReceives() {
        val receiver = NotificationReceiver()
        receiver.onReceive(app, Intent())
        assertSame(component.analytics(), receiver.notificationRepository)
        assertTrue(receiver.notificationRepository is NotificationPreferences)
        assertTrue(receiver.crashlytics is CrashlyticsErrorLogger)
        assertSame(component.receiverInjector(), receiver.notificationAlarmManager)
    }
}
