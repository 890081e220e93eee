package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.exception.UnsupportedTransitionException
import java.util.LinkedList
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Command

/**
 * Mirrors the FragmentManager back stack in history, keyed by destination class name, and applies
 * navigation commands to it.
 */
abstract class FragmentRouter internal constructor(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator {
    abstract fun finish()

    /**
     * Rebuilt from the back stack before every command batch, so it holds one key per back-stack
     * entry.
     */
    private var history = LinkedList<String>()
    /**
     * Возвращает от текущего фрагмента к экрану перехода.
     */
    protected open fun backTo(transition: Destination) {
        // Keys are class names, so destinations of one class with different arguments share a key.
        val key = transition.javaClass.name
        val screenIndex = history.lastIndexOf(key)
        val stackSize = history.size
        if (screenIndex != -1) {
            // Drops the keys of the entries that popBackStack(key, 0) removes and keeps the
            // target. For example, 4 keys with the target at index 1 drops 2.
            for (i in 1 until stackSize - screenIndex) {
                history.removeLast()
            }
            // Flag 0 leaves the named entry on the stack, and the pop is asynchronous.
            fragmentManager.popBackStack(key, 0)
        } else {
            onBackToUnknown(transition)
        }
    }

    /**
     * Вызывается при обнаружении перехода на экран который не находится
     * в истории.
     *
     * @param transition Экран переход к которому был запрошен.
     */
    protected open fun onBackToUnknown(transition: Destination) {
        // By default an unknown target clears the whole stack instead of failing.
        resetStack()
    }

    /**
     * Создает новый фрагмент по информации о переходе.
     *
     * @param transition Информация о том какой фрагмент следует создать.
     * @return Фрагмент или null если невозможно создать фрагмент.
     */
    protected abstract fun createFragment(transition: Destination): Fragment?
    /**
     * Вызывается для обработки завершения роутера.
     */
    protected abstract fun onExit()
    /**
     * Заменяет текущий фрагмент на фрагмент [transition] и добавляет его
     * в стек возвратов.
     */
    protected open fun replaceAndPush(transition: Destination) {
        val next = createFragment(transition)
        val key = transition.javaClass.name
        // The default handler throws. An override that returns leaves navigation unchanged.
        if (next == null) {
            onUnsupportedTransition(transition)
            return
        }
        val current = fragmentManager.findFragmentById(containerId)
        val transaction = fragmentManager.beginTransaction()
        // Runs before replace is queued, so overrides can set animations or shared elements on the
        // same transaction.
        onTransactionPrepared(transition, current, next, transaction)
        transaction
            .replace(containerId, next)
            .addToBackStack(key)
            .commit()
        // Recorded at once even though the commit runs later. The next batch resyncs history from
        // the back stack anyway.
        history.add(key)
    }

    /**
     * Добавляет фрагмент [transition] и добавляет его
     * в стек возвратов.
     */
    protected open fun addAndPush(transition: Destination) {
        val next = createFragment(transition)
        val key = transition.javaClass.name
        if (next == null) {
            onUnsupportedTransition(transition)
            return
        }
        val current = fragmentManager.findFragmentById(containerId)
        val transaction = fragmentManager.beginTransaction()
        onTransactionPrepared(transition, current, next, transaction)
        transaction
            .add(containerId, next)
            .addToBackStack(key)
            .commit()
        history.add(key)
    }

    /**
     * Заменяет текущий фрагмент на фрагмент [transition].
     * Если стек возвратов не пуст, сначала снимает с него верхний экран
     * и добавляет новый фрагмент в стек.
     */
    protected open fun popAndReplace(transition: Destination) {
        val next = createFragment(transition)
        if (next == null) {
            onUnsupportedTransition(transition)
            return
        }
        val key = transition.javaClass.name
        // Captured before the pop, so onTransactionPrepared gets the fragment that was visible
        // when the command arrived.
        val current = fragmentManager.findFragmentById(containerId)
        if (history.isNotEmpty()) {
            // The pop is immediate so the following replace is built on the popped state instead
            // of being queued behind it.
            fragmentManager.popBackStackImmediate()
            history.removeLast()
            val transaction = fragmentManager.beginTransaction()
            onTransactionPrepared(transition, current, next, transaction)
            transaction
                .replace(containerId, next)
                .addToBackStack(key)
                .commit()
            history.add(key)
        } else {
            // With empty history the fragment becomes a root with no back-stack entry, and Back
            // from it calls onExit.
            val transaction = fragmentManager.beginTransaction()
            onTransactionPrepared(transition, current, next, transaction)
            transaction
                .replace(containerId, next)
                .commit()
        }
    }

    /**
     * Вызывается после получения информации о том на какой фрагмент следует совершить переход,
     * создания фрагмента и до добавления [FragmentTransaction].
     *
     * @param transition Информация об экране на который совершается переход.
     * @param currentFragment Текущий фрагмент или [null] если его нет.
     * @param nextFragment Следующий фрагмент.
     * @param fragmentTransaction [FragmentTransaction].
     */
    protected open fun onTransactionPrepared(transition: Destination, currentFragment: Fragment?, nextFragment: Fragment, fragmentTransaction: FragmentTransaction) {}
    /**
     * Вызывается при переходе на неподдерживаемый экран.
     *
     * @param transition Информация о экране на который была предпринята попытка перейти.
     */
    protected open fun onUnsupportedTransition(transition: Destination) {
        throw UnsupportedTransitionException(transition, "Can't create a screen for passed transition.")
    }
    /**
     * Выскакивает из текущего экрана.
     */
    protected open fun goBack() {
        // Empty history means the container shows a root, so Back exits instead of popping.
        if (history.isNotEmpty()) {
            fragmentManager.popBackStackImmediate()
            history.removeLast()
        } else {
            onExit()
        }
    }
    /**
     * Очищает стек.
     */
    private fun resetStack() {
        // A null name with INCLUSIVE pops every entry. The pop itself is asynchronous, but history
        // empties at once.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        history.clear()
    }
    private fun rebuildStack() {
        history = LinkedList()
        val backStackEntryCount = fragmentManager.backStackEntryCount
        for (i in 0 until backStackEntryCount) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(i)
            history.add(backStackEntry.name.orEmpty())
        }
    }

    /**
     * This is an expression-bodied when over a sealed type, so a new command fails to compile
     * until it gets a branch.
     */
    private fun dispatch(fragmentNavigation: NavigationCommand) = when (fragmentNavigation) {
        is NavigationCommand.Forward -> replaceAndPush(fragmentNavigation.transition)
        is NavigationCommand.BackTo -> backTo(fragmentNavigation.transition)
        is NavigationCommand.Replace -> popAndReplace(fragmentNavigation.transition)
        NavigationCommand.Back -> goBack()
        is NavigationCommand.OverTo -> addAndPush(fragmentNavigation.transition)
        NavigationCommand.Reset -> resetStack()
        NavigationCommand.Finish -> finish()
    }

    override fun applyCommands(commands: Array<Command>) {
        // Flushes earlier commits so rebuildStack reads an up-to-date back stack.
        fragmentManager.executePendingTransactions()
        rebuildStack()
        for (command in commands) {
            // A foreign command throws after the earlier commands in the array have already run.
            if (command is NavigationCommand) {
                dispatch(command)
            } else {
                throw IllegalArgumentException("command should extend ${NavigationCommand::class.java.name}")
            }
        }
    }
}
