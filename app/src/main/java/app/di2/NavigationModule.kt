/*
 * Splits the app-wide Cicerone into the router and the holder it feeds, and asks the activity for
 * the Cicerone navigator that carries the commands out.
 */
package app.di2

import app.navigation.Navigator
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

/**
 * Navigation: the app-wide router, the holder its commands go to, and the navigator of the
 * activity that carries them out.
 */
class NavigationModule {

    /**
     * Returns the Cicerone's router, the object screens send commands to.
     */
    fun provideNavigator(cicerone: Cicerone<Navigator>): Navigator = cicerone.router

    fun provideNavigatorHolder(cicerone: Cicerone<Navigator>): NavigatorHolder = cicerone.navigatorHolder

    fun provideRouter(activity: BaseActivity): ru.terrakok.cicerone.Navigator = activity.createNavigator()
}
