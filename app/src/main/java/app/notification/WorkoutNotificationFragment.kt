/*
 * Shows the workout notification settings screen and passes every user action to
 * WorkoutNotificationPresenter. It draws only what the presenter sends back through
 * WorkoutNotificationView. A tap on the day or time row asks the presenter to open a picker, and
 * the presenter answers with showDaySelector or showTimeSelector. The chosen bottom sheet reports
 * back through this fragment's Listener callbacks, and the result goes to the presenter to save.
 * The switch both reports toggles and is set from code, so its listener and setNotificationCheck
 * have to agree with the presenter's cached status.
 */
package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent2
import app.di2.AppModule
import app.dialog.DaysBottomSheet
import app.dialog.TimePickerBottomSheet
import app.base.BaseFragment
import app.model.DayOfWeekModel
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.profile.NotificationTime
import com.dravera.next.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notification_settings.*

class WorkoutNotificationFragment : BaseFragment<WorkoutNotificationView>(), WorkoutNotificationView,
        DaysBottomSheet.Listener, TimePickerBottomSheet.Listener {

  // Filled by injectDependencies and also written by WorkoutNotificationPresenterInjector. As a
  // lateinit property, reading it before either has run throws
  // UninitializedPropertyAccessException.
  @Inject
  lateinit var presenter: WorkoutNotificationPresenter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fragment_notification_settings, container, false)

  override fun injectDependencies() {
    // The presenter is built only once, so re-entering this hook keeps the same instance.
    if (!this::presenter.isInitialized) {
      // A new component is built for each injection, with this fragment passed into AppModule.
      AppComponent2.builder()
          .appModule(AppModule(this))
          .component(appComponent())
          .build()
          .inject(this)
    }
  }

  override fun setupViews() {
    with(toolbar) {
      setBackButton { presenter.goBack() }
      title = getString(R.string.label_notif_workout)
    }
    bodyDateSelector.setOnClickListener { presenter.openDayPicker() }
    bodyTimeSelector.setOnClickListener { presenter.openTimePicker() }

    // This also fires when isChecked is set from code; the presenter ignores calls that match its
    // current status.
    swNotification.setOnCheckedChangeListener { _, isChecked ->
      presenter.onStatusToggled(isChecked)
    }
  }

  // Called by the DaysBottomSheet opened in showDaySelector, which was given this fragment as its
  // Listener. The labels change only after the presenter's save succeeds.
  override fun onDaysSelected(days: List<DayOfWeekModel>) {
    presenter.updateDays(days)
  }

  override fun onTimeSelected(time: NotificationTime) {
    presenter.updateTime(time)
  }

  override fun showTime(time: String) {
    labelTime.text = time
  }

  override fun setNotificationCheck(status: Boolean) {
    swNotification.isChecked = status
    // The time and day rows are shown only while notifications are enabled.
    bodyTimeSelector.visibility = if (status) {
      View.VISIBLE
    } else {
      View.GONE
    }
    bodyDateSelector.visibility = if (status) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  override fun showDays(days: List<DayOfWeekEntity>) {
    // requireContext throws IllegalStateException when no context is attached, so this has to run
    // while the fragment is attached.
    val context = requireContext()
    // joinToString uses ", " by default, so two selected days become "A, B" from their short
    // names. An empty list gives an empty label.
    labelDate.text = days.map { DayOfWeekModel(it) }.joinToString { context.getString(it.shortTitleRes) }
  }

  override fun showDaySelector(days: List<DayOfWeekEntity>) {
    // When the fragment is not attached there is no manager, and the selector is quietly not
    // shown.
    val manager = fragmentManager ?: return
    val fragment = DaysBottomSheet.newInstance(this, days)
    fragment.show(manager, null)
  }

  override fun showTimeSelector(time: NotificationTime) {
    val manager = fragmentManager ?: return
    // Same detached check as showDaySelector. The sheet starts from the time the presenter passed
    // in from its cache.
    val fragment = TimePickerBottomSheet.newInstance(this, time)
    fragment.show(manager, null)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }


  companion object {
    fun newInstance() = WorkoutNotificationFragment()
  }
}
