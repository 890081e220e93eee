/*
 * Commands that Navigator sends and FragmentRouter.dispatch executes; the data classes carry a
 * target Destination, while the objects act only on the stack or activity.
 */
package app.navigation

import ru.terrakok.cicerone.commands.Command

sealed class NavigationCommand : Command {
    data class Replace(val transition: Destination) : NavigationCommand()
    data class Forward(val transition: Destination) : NavigationCommand()
    data class BackTo(val transition: Destination) : NavigationCommand()
    data class OverTo(val transition: Destination) : NavigationCommand()
    object Finish: NavigationCommand()
    object Reset : NavigationCommand()
    object Back : NavigationCommand()
}
