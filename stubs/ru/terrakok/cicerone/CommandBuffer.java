// Stands in for Cicerone 5's ru.terrakok.cicerone.CommandBuffer (the artifact is not served).
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/**
 * Passes each batch of commands to the navigator, or holds it while no navigator is attached and
 * passes the held batches on, in order, once one is.
 */
class CommandBuffer implements NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command[]> pendingCommands = new LinkedList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (!pendingCommands.isEmpty()) {
            if (this.navigator != null) {
                executeCommands(pendingCommands.poll());
            } else {
                break;
            }
        }
    }

    @Override
    public void removeNavigator() {
        this.navigator = null;
    }

    void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pendingCommands.add(commands);
        }
    }
}
