// Stands in for Cicerone 5's ru.terrakok.cicerone.commands.Command (the artifact is not served).
package ru.terrakok.cicerone.commands;

/**
 * A navigation command. The app's commands implement this; the {@link
 * ru.terrakok.cicerone.Navigator} decides what each one does.
 */
public interface Command {
}
