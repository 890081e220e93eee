/*
 * Forwards DayAimNotificationView calls from the presenter to attached views and hands each call,
 * as a command, to mViewCommands. A call with an argument captures it in its command's final
 * field, so apply repeats the call with the value the presenter sent. Every command uses
 * OneExecutionStateStrategy except ShowErrorCommand, which uses SkipStrategy. mViews and
 * mViewCommands are inherited from MvpViewState and shared by all methods.
 */
package app.notification;

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import kotlin.Unit;

import java.util.List;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Implements DayAimNotificationView by wrapping each call in a command object, so every interface
 * method needs an override and a command class here. The order is the same in each method. The
 * command reaches mViewCommands.beforeApply before anything else, even with mViews null or empty.
 * Views in mViews are then called directly. mViewCommands.afterApply gets the command only when
 * mViews held at least one view.
 */
public class DayAimNotificationViewState extends MvpViewState<DayAimNotificationView> implements DayAimNotificationView {
  /**
   * Adds nothing to the base constructor; all state lives in the inherited mViews and
   * mViewCommands.
   */
  public DayAimNotificationViewState() {
    super();
  }

  /**
   * The time string is forwarded unchanged, so null reaches the views and the stored command
   * alike.
   */
  @Override
  public void showTime(String time) {
    ShowTimeCommand command = new ShowTimeCommand(time);
    this.mViewCommands.beforeApply(command);
    // Worked case: with mViews null, the condition fails and only beforeApply has seen the
    // ShowTimeCommand.
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.showTime(time);
      this.mViewCommands.afterApply(command);
    }
  }

  /**
   * Worked case: with two views attached, each gets hideLoadingError once and afterApply runs
   * once; with mViews empty, only beforeApply sees the command.
   */
  @Override
  public void hideLoadingError() {
    HideLoadingErrorCommand command = new HideLoadingErrorCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.hideLoadingError();
      this.mViewCommands.afterApply(command);
    }
  }

  /**
   * One callback reference goes to every attached view and into the command.
   */
  @Override
  public void showLoadingError(kotlin.jvm.functions.Function0<Unit> callback) {
    ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(callback);
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.showLoadingError(callback);
      this.mViewCommands.afterApply(command);
    }
  }

  /**
   * Each attached fragment then sets its switch, whose listener calls presenter.setEnabled with
   * the same value.
   */
  @Override
  public void setNotificationCheck(boolean checked) {
    // Captures checked before any view is called, so apply repeats the same value.
    SetNotificationCheckCommand command = new SetNotificationCheckCommand(checked);
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.setNotificationCheck(checked);
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showProgress() {
    // A new command per call even without arguments, so two calls give two commands with the same
    // tag.
    ShowProgressCommand command = new ShowProgressCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.showProgress();
      this.mViewCommands.afterApply(command);
    }
  }

  /**
   * Only the list reference is kept. Changes made to the list later show up when the command's apply()
   * runs.
   */
  @Override
  public void showDays(List<? extends DayOfWeekEntity> days) {
    ShowDaysCommand command = new ShowDaysCommand(days);
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.showDays(days);
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.hideProgress();
      this.mViewCommands.afterApply(command);
    }
  }

  /**
   * Like showDays, only the list reference is stored; the presenter passes status.days.
   */
  @Override
  public void showDaySelector(List<? extends DayOfWeekEntity> selected) {
    ShowDaySelectorCommand command = new ShowDaySelectorCommand(selected);
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (DayAimNotificationView view : this.mViews)
        view.showDaySelector(selected);
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showTimeSelector(NotificationTime time) {
    // The NotificationTime object is stored as given, and the same object reaches apply.
    ShowTimeSelectorCommand command = new ShowTimeSelectorCommand(time);
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      // Views are called in mViews iteration order; if one throws, the rest and afterApply are
      // skipped.
      for (DayAimNotificationView view : this.mViews)
        view.showTimeSelector(time);
      this.mViewCommands.afterApply(command);
    }
  }

  /**
   * Each command holds its argument in a final field, so apply() repeats the same view call with the
   * same value.
   */
  public class SetNotificationCheckCommand extends ViewCommand<DayAimNotificationView> {
    public final boolean checked;

    SetNotificationCheckCommand(boolean checked) {
      super("setNotificationCheck", OneExecutionStateStrategy.class);
      this.checked = checked;
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.setNotificationCheck(this.checked);
    }
  }

  /**
   * Holds the already formatted text; the presenter formats it before calling showTime.
   */
  public class ShowTimeCommand extends ViewCommand<DayAimNotificationView> {
    public final String time;

    ShowTimeCommand(String time) {
      super("showTime", OneExecutionStateStrategy.class);
      this.time = time;
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.showTime(this.time);
    }
  }

  /**
   * Holds the list the presenter sent, which in DayAimNotificationPresenter is its status.days.
   */
  public class ShowDaysCommand extends ViewCommand<DayAimNotificationView> {
    public final List<? extends DayOfWeekEntity> days;

    ShowDaysCommand(List<? extends DayOfWeekEntity> days) {
      super("showDays", OneExecutionStateStrategy.class);
      this.days = days;
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.showDays(this.days);
    }
  }

  /**
   * Sent from onTimeClicked with the presenter's status.time; the fragment opens a time picker
   * with it only while attached.
   */
  public class ShowTimeSelectorCommand extends ViewCommand<DayAimNotificationView> {
    public final NotificationTime time;

    ShowTimeSelectorCommand(NotificationTime time) {
      super("showTimeSelector", OneExecutionStateStrategy.class);
      this.time = time;
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.showTimeSelector(this.time);
    }
  }

  /**
   * Sent from onDaysClicked with status.days; the fragment skips the sheet when it has no
   * FragmentManager.
   */
  public class ShowDaySelectorCommand extends ViewCommand<DayAimNotificationView> {
    public final List<? extends DayOfWeekEntity> days;

    ShowDaySelectorCommand(List<? extends DayOfWeekEntity> days) {
      super("showDaySelector", OneExecutionStateStrategy.class);
      this.days = days;
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.showDaySelector(this.days);
    }
  }

  /**
   * Paired with ShowProgressCommand under a separate tag; attached views end as the last of the
   * two calls left them.
   */
  public class HideProgressCommand extends ViewCommand<DayAimNotificationView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.hideProgress();
    }
  }

  /**
   * Separate from HideProgressCommand, so show and hide each keep their own tag.
   */
  public class ShowProgressCommand extends ViewCommand<DayAimNotificationView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.showProgress();
    }
  }

  /**
   * The callback is passed on exactly as
   * stored, including null.
   */
  public class ShowLoadingErrorCommand extends ViewCommand<DayAimNotificationView> {
    public final kotlin.jvm.functions.Function0<Unit> callback;

    ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> callback) {
      super("showLoadingError", OneExecutionStateStrategy.class);
      this.callback = callback;
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.showLoadingError(this.callback);
    }
  }

  /**
   * Holds nothing, so every instance applies identically.
   */
  public class HideLoadingErrorCommand extends ViewCommand<DayAimNotificationView> {
    HideLoadingErrorCommand() {
      super("hideLoadingError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DayAimNotificationView currentView) {
      currentView.hideLoadingError();
    }
  }

  /**
   * The only command here with SkipStrategy; its int message reaches showError unchanged.
   */
  public class ShowErrorCommand extends ViewCommand<DayAimNotificationView> {
    public final int message;

    ShowErrorCommand(int message) {
      super("showError", SkipStrategy.class);
      this.message = message;
    }

    @Override // ViewCommand
    public void apply(DayAimNotificationView currentView) {
      currentView.showError(this.message);
    }
  }

  /**
   * Returns early instead of wrapping the loop in an if, with the same outcome as the other
   * methods.
   */
  @Override // app.view.ProgressErrorView
  public void showError(int message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    mViewCommands.beforeApply(showErrorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (DayAimNotificationView currentView : mViews) {
      currentView.showError(message);
    }
    mViewCommands.afterApply(showErrorCommand);
  }
}
