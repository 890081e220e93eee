/*
 * Runs the launcher screen: onCreate sets the layout, wires Login and Register to the presenter
 * and, on a fresh start only, asks the presenter to begin observing initialization. The presenter
 * answers through EnterMessagesView by calling showEnterMessages, which fills a paging list of
 * messages. Navigation uses the inherited app-wide navigator. presenter has to be assigned before
 * onCreate's fresh-start call reaches it.
 */
package com.dravera.dailypower.presentation.activity.enter

import android.os.Bundle
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.di3.ProfileFactory
import app.enter.EnterInteractorFactory
import app.enter.EnterMessage
import app.enter.EnterMessagesView
import app.enter.EnterPresenter
import app.enter.EnterPresenterFactory
import app.enter2.DotIndicatorDecoration
import app.enter2.EnterMessageAdapter
import app.navigation.AppRouter
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.next.R

/**
 * The launcher: with a stored session it hands over to the main screen, otherwise it shows the
 * intro messages with Login and Register, and hosts the account screens.
 */
class EnterActivity : BaseActivity(), EnterMessagesView {

    lateinit var presenter: EnterPresenter

    /**
     * Builds a new presenter on each call from the inherited navigator and crash reporter, plus a
     * profile and an interactor that both read the shared preference store.
     */
    fun createPresenter(): EnterPresenter = EnterPresenterFactory.provideInstance(
        navigator(),
        crashReporter(),
        ProfileFactory.provide(preferenceStore()),
        EnterInteractorFactory.provideInteractor(preferenceStore())
    )

    override fun createNavigator() = AppRouter(this, R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter)
        findViewById<Button>(R.id.btnLogin).setOnClickListener { presenter.openLogin() }
        findViewById<Button>(R.id.btnRegister).setOnClickListener { presenter.openRegistration() }
        // Only on a fresh start; after recreation this call is skipped.
        if (savedInstanceState == null) {
            presenter.observeInitialization()
        }
    }

    override fun showEnterMessages(enterMessages: List<EnterMessage>) {
        val messages = findViewById<RecyclerView>(R.id.rvMessages)
        // The adapter is replaced on every call, so a new message list fully replaces the old one.
        messages.adapter = EnterMessageAdapter(enterMessages)
        // Decoration and snap helper are added once: PagerSnapHelper throws if the list already
        // has a fling listener, and a second decoration would draw twice.
        if (messages.itemDecorationCount == 0) {
            // The sizes are converted from dp to pixels and truncated; for example, 4 at density
            // 2.75 gives 11.
            val density = resources.displayMetrics.density
            messages.addItemDecoration(
                DotIndicatorDecoration(
                    (4 * density).toInt(),
                    (8 * density).toInt(),
                    (16 * density).toInt(),
                    ContextCompat.getColor(this, R.color.divider),
                    ContextCompat.getColor(this, R.color.colorAccent)
                )
            )
            PagerSnapHelper().attachToRecyclerView(messages)
        }
    }
}
