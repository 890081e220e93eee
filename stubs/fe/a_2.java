// Stands in for Cicerone's ru.terrakok.cicerone.commands.Command under its build-time name fe.a_2.
package fe;

import ru.terrakok.cicerone.commands.Command;

public interface a_2 extends Command {
}
