/*
 * Adapts a Dagger-injected presenter to Moxy's binder contract. A subclass supplies the getter and
 * setter for its screen's presenter field, and the single PresenterField built here calls them.
 */
package app.base

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * A Moxy presenter binder written by hand for the screens that have no generated one: Moxy takes
 * the presenter Dagger injected into the screen's `presenter` field and binds it back there.
 */
abstract class InjectedPresenterBinder<T, P : MvpPresenter<*>>(
    private val boundClass: Class<P>
) : PresenterBinder<T>() {

    protected abstract fun getPresenter(target: T): P

    protected abstract fun setPresenter(target: T, presenter: P)

    override fun getPresenterFields(): List<PresenterField<T>> = listOf(
        object : PresenterField<T>("presenter", null, boundClass) {
            override fun bind(container: T, presenter: MvpPresenter<*>) =
                setPresenter(container, boundClass.cast(presenter)!!)

            // Returns the injected instance, so Moxy does not build its own presenter and the
            // screen must be injected before binding.
            override fun providePresenter(container: T): MvpPresenter<*> = getPresenter(container)
        }
    )
}
