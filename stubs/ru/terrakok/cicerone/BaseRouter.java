// Stands in for Cicerone 5's ru.terrakok.cicerone.BaseRouter (the artifact is not served).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Base of the app's router: sends commands to its Cicerone's command buffer. */
public abstract class BaseRouter {
    private final CommandBuffer commandBuffer;

    public BaseRouter() {
        this.commandBuffer = new CommandBuffer();
    }

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    /** Sends the commands, as one batch, to the navigator (or holds them until one is attached). */
    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
