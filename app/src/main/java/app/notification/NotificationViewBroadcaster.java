package app.notification;

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import kotlin.Unit;

import java.util.List;

/**
 * Implements NotificationScreenView by wrapping each call in a command object, so every interface
 * method needs an override and a command class here. The order is the same in each method. The
 * command reaches c.b before anything else, even with f null or empty. Views in f are then called
 * directly. c.a gets the command only when f held at least one view.
 */
public class NotificationViewBroadcaster extends w0.a_2<NotificationScreenView> implements NotificationScreenView {
  public NotificationViewBroadcaster() {
    super();
  }

  /**
   * The time string is forwarded unchanged, so null reaches the views and the stored command
   * alike.
   */
  @Override
  public void showTime(String time) {
    ShowTimeCommand command = new ShowTimeCommand(time);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.showTime(time);
      this.c.a(command);
    }
  }

  @Override
  public void clearData() {
    HideLoadingErrorCommand command = new HideLoadingErrorCommand();
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.clearData();
      this.c.a(command);
    }
  }

  @Override
  public void setCallback(kotlin.jvm.functions.Function0<Unit> callback) {
    ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(callback);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.setCallback(callback);
      this.c.a(command);
    }
  }

  @Override
  public void setNotificationCheck(boolean checked) {
    SetNotificationCheckCommand command = new SetNotificationCheckCommand(checked);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.setNotificationCheck(checked);
      this.c.a(command);
    }
  }

  @Override
  public void start() {
    ShowProgressCommand command = new ShowProgressCommand();
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.start();
      this.c.a(command);
    }
  }

  /**
   * Only the list reference is kept. Changes made to the list later show up when the command's a()
   * runs.
   */
  @Override
  public void showDays(List<? extends DayOfWeekEntity> days) {
    ShowDaysCommand command = new ShowDaysCommand(days);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.showDays(days);
      this.c.a(command);
    }
  }

  @Override
  public void stop() {
    HideProgressCommand command = new HideProgressCommand();
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.stop();
      this.c.a(command);
    }
  }

  @Override
  public void showDaySelector(List<? extends DayOfWeekEntity> selected) {
    ShowDaySelectorCommand command = new ShowDaySelectorCommand(selected);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.showDaySelector(selected);
      this.c.a(command);
    }
  }

  @Override
  public void showTimeSelector(NotificationTime time) {
    ShowTimeSelectorCommand command = new ShowTimeSelectorCommand(time);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationScreenView view : this.f)
        view.showTimeSelector(time);
      this.c.a(command);
    }
  }

  /**
   * Each command holds its argument in a final field, so a() repeats the same view call with the
   * same value.
   */
  public class SetNotificationCheckCommand extends w0.b_2<NotificationScreenView> {
    public final boolean checked;

    SetNotificationCheckCommand(boolean checked) {
      super("setNotificationCheck", x0.b_2.class);
      this.checked = checked;
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.setNotificationCheck(this.checked);
    }
  }

  public class ShowTimeCommand extends w0.b_2<NotificationScreenView> {
    public final String time;

    ShowTimeCommand(String time) {
      super("showTime", x0.b_2.class);
      this.time = time;
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.showTime(this.time);
    }
  }

  public class ShowDaysCommand extends w0.b_2<NotificationScreenView> {
    public final List<? extends DayOfWeekEntity> days;

    ShowDaysCommand(List<? extends DayOfWeekEntity> days) {
      super("showDays", x0.b_2.class);
      this.days = days;
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.showDays(this.days);
    }
  }

  public class ShowTimeSelectorCommand extends w0.b_2<NotificationScreenView> {
    public final NotificationTime time;

    ShowTimeSelectorCommand(NotificationTime time) {
      super("showTimeSelector", x0.b_2.class);
      this.time = time;
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.showTimeSelector(this.time);
    }
  }

  public class ShowDaySelectorCommand extends w0.b_2<NotificationScreenView> {
    public final List<? extends DayOfWeekEntity> days;

    ShowDaySelectorCommand(List<? extends DayOfWeekEntity> days) {
      super("showDaySelector", x0.b_2.class);
      this.days = days;
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.showDaySelector(this.days);
    }
  }

  /**
   * Tagged hideProgress, yet a() calls stop(). The tag string and the view method are not tied
   * together, so changing one does not change the other.
   */
  public class HideProgressCommand extends w0.b_2<NotificationScreenView> {
    HideProgressCommand() {
      super("hideProgress", x0.b_2.class);
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.stop();
    }
  }

  public class ShowProgressCommand extends w0.b_2<NotificationScreenView> {
    ShowProgressCommand() {
      super("showProgress", x0.b_2.class);
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.start();
    }
  }

  /**
   * Tagged showLoadingError while a() calls setCallback. The callback is passed on exactly as
   * stored, including null.
   */
  public class ShowLoadingErrorCommand extends w0.b_2<NotificationScreenView> {
    public final kotlin.jvm.functions.Function0<Unit> callback;

    ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> callback) {
      super("showLoadingError", x0.b_2.class);
      this.callback = callback;
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.setCallback(this.callback);
    }
  }

  /**
   * Tagged hideLoadingError; a() calls clearData on the view passed in.
   */
  public class HideLoadingErrorCommand extends w0.b_2<NotificationScreenView> {
    HideLoadingErrorCommand() {
      super("hideLoadingError", x0.b_2.class);
    }

    @Override
    public void a(NotificationScreenView currentView) {
      currentView.clearData();
    }
  }

  public class ShowErrorCommand extends w0.b_2<NotificationScreenView> {
    public final int message;

    ShowErrorCommand(int message) {
      super("showError", x0.c_2.class);
      this.message = message;
    }

    @Override // w0.b_2
    public void a(NotificationScreenView currentView) {
      currentView.setTimerState(this.message);
    }
  }

  @Override // app.view.WorkoutTimerView
  public void setTimerState(int message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    c.b(showErrorCommand);
    if (f == null || f.isEmpty()) {
      return;
    }
    for (NotificationScreenView currentView : f) {
      currentView.setTimerState(message);
    }
    c.a(showErrorCommand);
  }
}
