/*
 * Shows the day-aim notification settings and turns user input into presenter calls. The switch
 * calls setEnabled, and a click on either selector asks the presenter to open a bottom sheet. The
 * sheets report back through onDaysSelected and onTimeSelected. The presenter answers through
 * showTime, showDays and setNotificationCheck, which write into views looked up by id. The
 * presenter must be injected before any listener set in setupViews fires, since each lambda reads
 * it at click time.
 */
package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.base.BaseFragment
import app.di.AppComponent2
import app.di2.AppModule
import app.dialog.DaysBottomSheet
import app.dialog.TimePickerBottomSheet
import app.model.DayOfWeekModel
import com.dravera.next.R.id as ViewIds
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.profile.NotificationTime
import com.dravera.dailypower.presentation.view.DPToolbar
import com.dravera.next.R
import javax.inject.Inject

/**
 * Screen for the daily-aim notification: switch, days and time. It also acts as the listener for
 * both bottom sheets.
 */
class DayAimNotificationFragment :
    BaseFragment<DayAimNotificationView>(),
    DayAimNotificationView, DaysBottomSheet.Listener, TimePickerBottomSheet.Listener {

    /**
     * Builds the fragment with no arguments bundle; everything it shows comes later from the
     * presenter.
     */
    companion object Factory {

        fun create(): DayAimNotificationFragment {
            return DayAimNotificationFragment()
        }
    }

    /**
     * DayAimNotificationPresenterBinder reads this as the presenter to provide and writes the
     * bound one back through DayAimNotificationPresenterInjector; reading it before injection
     * throws.
     */
    @Inject
    lateinit var presenter: DayAimNotificationPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the returned view is not added to container here.
        return inflater.inflate(R.layout.fragment_notification_settings, container, false)
    }

    override fun injectDependencies() {
        // Injection happens once per fragment instance. Later calls keep the existing presenter.
        if (!::presenter.isInitialized) {
            // AppModule gets this fragment, and the parent component from appComponent() supplies
            // the rest of the graph.
            AppComponent2
                .builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        // This assumes setupViews runs while the fragment view exists. Otherwise view!! throws.
        view!!.findViewById<DPToolbar>(ViewIds.toolbar)
            .setBackButton { presenter.goBack() }
        view!!.findViewById<DPToolbar>(ViewIds.toolbar)
            .title = getString(R.string.label_notif_aim)
        view!!.findViewById<FrameLayout>(ViewIds.bodyDateSelector)
            .setOnClickListener { presenter.onDaysClicked() }
        view!!.findViewById<FrameLayout>(ViewIds.bodyTimeSelector)
            .setOnClickListener { presenter.onTimeClicked() }
        // Every change, whether from a tap or from setNotificationCheck, goes to
        // presenter.setEnabled.
        view!!.findViewById<SwitchCompat>(ViewIds.swNotification)
            .setOnCheckedChangeListener { _, isChecked -> presenter.setEnabled(isChecked) }
    }

    override fun onDaysSelected(days: List<DayOfWeekModel>) {
        presenter.saveDays(days)
    }

    /**
     * Sets the text exactly as given; the presenter passes status.time already formatted.
     */
    override fun showTime(time: String) {
        view!!.findViewById<TextView>(ViewIds.labelTime)
            .setText(time)
    }

    override fun setNotificationCheck(status: Boolean) {
        // Setting isChecked in code also fires the listener from setupViews with the same value.
        view!!.findViewById<SwitchCompat>(ViewIds.swNotification)
            .isChecked = status
        // The day and time selectors are shown only while notifications are enabled.
        view!!.findViewById<FrameLayout>(ViewIds.bodyTimeSelector)
            .visibility = if (status) View.VISIBLE else View.GONE
        view!!.findViewById<FrameLayout>(ViewIds.bodyDateSelector)
            .visibility = if (status) View.VISIBLE else View.GONE
    }

    override fun showDays(days: List<DayOfWeekEntity>) {
        // requireContext throws if the fragment is not attached; the one context serves every
        // day-name lookup.
        val context = requireContext()
        // Names are joined with ", ". An empty list gives empty text.
        view!!.findViewById<TextView>(ViewIds.labelDate).text =
            days.map { DayOfWeekModel(it) }
                .joinToString { context.getString(it.shortTitleRes) }
    }

    /**
     * Called by the TimePickerBottomSheet opened in showTimeSelector, which receives this fragment
     * as its listener.
     */
    override fun onTimeSelected(time: NotificationTime) {
        presenter.saveTime(time)
    }

    override fun showDaySelector(days: List<DayOfWeekEntity>) {
        // With no FragmentManager (fragment not attached), no selector is shown.
        val fragmentManager = fragmentManager ?: return
        // Passing this as listener routes the picked days back to onDaysSelected.
        DaysBottomSheet.newInstance(this, days).show(fragmentManager, null)
    }

    override fun showTimeSelector(time: NotificationTime) {
        val fragmentManager = fragmentManager ?: return
        // Same attachment check as showDaySelector; the chosen time returns through
        // onTimeSelected.
        TimePickerBottomSheet.newInstance(this, time).show(fragmentManager, null)
    }
}
