/*
 * Connects the bottom bar to the app-wide navigator: picking a tab replaces the whole back stack
 * with that tab's destination through newRoot. selectMenuItem lets a shown screen mark its tab
 * afterwards.
 */
package com.dravera.dailypower.presentation.activity.main

import android.os.Bundle
import app.navigation.AppRouter
import app.navigation.Destination
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.next.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The signed-in screen: the bottom bar's five tabs, the first (courses) shown on start.
 */
class MainActivity : BaseActivity() {

    private val tabs = mapOf(
        R.id.menu_workout to Destination.Courses,
        R.id.menu_missions to Destination.Missions,
        R.id.menu_nutrition to Destination.Nutrition,
        R.id.menu_stimulus to Destination.Reason,
        R.id.menu_profile to Destination.Profile
    )

    override fun createNavigator() = AppRouter(this, R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // An id missing from tabs navigates nowhere, yet true is still returned, so the item is
        // drawn as selected.
        bottomNavigation().setOnNavigationItemSelectedListener { item ->
            tabs[item.itemId]?.let { navigator().newRoot(it) }
            true
        }
        if (savedInstanceState == null) {
            // Skipped after recreation, when the restored fragments already show a screen.
            navigator().newRoot(Destination.Courses)
        }
    }

    /** Marks the tab of the screen that is shown, without opening it again. */
    fun selectMenuItem(itemId: Int) {
        val menu = bottomNavigation().menu
        // An id that is not in the menu is ignored.
        menu.findItem(itemId)?.isChecked = true
    }

    private fun bottomNavigation() = findViewById<BottomNavigationView>(R.id.bottom_navigation)
}
