// Stands in for Cicerone 5's ru.terrakok.cicerone.Navigator (the artifact is not served).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Carries out navigation commands, usually on an activity's fragments. */
public interface Navigator {

    /** Applies the commands in order. */
    void applyCommands(Command[] commands);
}
