package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent
import app.di2.AppModule
import app.dialog.DaysBottomSheet
import app.dialog.TimePickerBottomSheet
import app.fragment.BaseFragment
import app.model.DayOfWeekModel
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.profile.NotificationTime
import com.dravera.next.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notification_settings.*

class NotificationSettingsFragment : BaseFragment<NotificationScreenView>(), NotificationView,
        DaysBottomSheet.Listener, TimePickerBottomSheet.Listener {

  @Inject
  lateinit var presenter: NotificationPresenter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fragment_notification_settings, container, false)

  override fun injectDependencies() {
    // The presenter is built only once, so re-entering this hook keeps the same instance.
    if (!this::presenter.isInitialized) {
      AppComponent.builder()
          .appModule(AppModule(this))
          .parentComponent(parentComponent())
          .build()
          .inject(this)
    }
  }

  override fun setupToolbar() {
    with(toolbar) {
      setBackButton { presenter.goBack() }
      setTitle(getString(R.string.label_notif_workout))
    }
    bodyDateSelector.setOnClickListener { presenter.onDaysClicked() }
    bodyTimeSelector.setOnClickListener { presenter.onTimeClicked() }

    // This also fires when isChecked is set from code; the presenter ignores calls that match its
    // current status.
    swNotification.setOnCheckedChangeListener { _, isChecked ->
      presenter.setEnabled(isChecked)
    }
  }

  override fun onDaysSelected(days: List<DayOfWeekModel>) {
    presenter.saveDays(days)
  }

  override fun onTimeSelected(time: NotificationTime) {
    presenter.saveTime(time)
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
    val context = requireContext()
    // joinToString uses ", " by default, so two selected days become "A, B" from their short
    // names. An empty list gives an empty label.
    labelDate.text = days.map { DayOfWeekModel(it) }.joinToString { context.getString(it.shortNameResId) }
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
    val fragment = TimePickerBottomSheet.newInstance(this, time)
    fragment.show(manager, null)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }


  companion object {
    fun newInstance() = NotificationSettingsFragment()
  }
}
