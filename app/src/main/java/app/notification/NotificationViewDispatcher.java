package app.notification;

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import kotlin.Unit;

import java.util.List;

/**
 * Implements NotificationView by wrapping every call in a command object, so each interface method
 * needs an override and a matching command class here. Every method keeps the same order. The
 * command goes to c.b first, even when f is null or empty. Then each view in f is called directly.
 * Only if f held views does c.a receive that same command afterwards.
 */
public class NotificationViewDispatcher extends w0.a_2<NotificationView> implements NotificationView {
  public NotificationViewDispatcher() {
    super();
  }

  /**
   * The time string is passed on unchanged, so a null time reaches both the views and the stored
   * command.
   */
  @Override
  public void showTime(String time) {
    ShowTimeCommand command = new ShowTimeCommand(time);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.showTime(time);
      this.c.a(command);
    }
  }

  @Override
  public void clearData() {
    HideLoadingErrorCommand command = new HideLoadingErrorCommand();
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.clearData();
      this.c.a(command);
    }
  }

  @Override
  public void setCallback(kotlin.jvm.functions.Function0<Unit> callback) {
    ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(callback);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.setCallback(callback);
      this.c.a(command);
    }
  }

  @Override
  public void setNotificationCheck(boolean checked) {
    SetNotificationCheckCommand command = new SetNotificationCheckCommand(checked);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.setNotificationCheck(checked);
      this.c.a(command);
    }
  }

  @Override
  public void start() {
    ShowProgressCommand command = new ShowProgressCommand();
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.start();
      this.c.a(command);
    }
  }

  /**
   * The list reference is stored, not copied. Later changes to it are visible when the command's
   * a() runs.
   */
  @Override
  public void showDays(List<? extends DayOfWeekEntity> days) {
    ShowDaysCommand command = new ShowDaysCommand(days);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.showDays(days);
      this.c.a(command);
    }
  }

  @Override
  public void stop() {
    HideProgressCommand command = new HideProgressCommand();
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.stop();
      this.c.a(command);
    }
  }

  @Override
  public void showDaySelector(List<? extends DayOfWeekEntity> selected) {
    ShowDaySelectorCommand command = new ShowDaySelectorCommand(selected);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.showDaySelector(selected);
      this.c.a(command);
    }
  }

  @Override
  public void showTimeSelector(NotificationTime time) {
    ShowTimeSelectorCommand command = new ShowTimeSelectorCommand(time);
    this.c.b(command);
    if (this.f != null && !this.f.isEmpty()) {
      for (NotificationView view : this.f)
        view.showTimeSelector(time);
      this.c.a(command);
    }
  }

  /**
   * Each command keeps its argument in a final field, so a() repeats the same view call with the
   * same value.
   */
  public class SetNotificationCheckCommand extends w0.b_2<NotificationView> {
    public final boolean checked;

    SetNotificationCheckCommand(boolean checked) {
      super("setNotificationCheck", x0.b_2.class);
      this.checked = checked;
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.setNotificationCheck(this.checked);
    }
  }

  public class ShowTimeCommand extends w0.b_2<NotificationView> {
    public final String time;

    ShowTimeCommand(String time) {
      super("showTime", x0.b_2.class);
      this.time = time;
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.showTime(this.time);
    }
  }

  public class ShowDaysCommand extends w0.b_2<NotificationView> {
    public final List<? extends DayOfWeekEntity> days;

    ShowDaysCommand(List<? extends DayOfWeekEntity> days) {
      super("showDays", x0.b_2.class);
      this.days = days;
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.showDays(this.days);
    }
  }

  public class ShowTimeSelectorCommand extends w0.b_2<NotificationView> {
    public final NotificationTime time;

    ShowTimeSelectorCommand(NotificationTime time) {
      super("showTimeSelector", x0.b_2.class);
      this.time = time;
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.showTimeSelector(this.time);
    }
  }

  public class ShowDaySelectorCommand extends w0.b_2<NotificationView> {
    public final List<? extends DayOfWeekEntity> days;

    ShowDaySelectorCommand(List<? extends DayOfWeekEntity> days) {
      super("showDaySelector", x0.b_2.class);
      this.days = days;
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.showDaySelector(this.days);
    }
  }

  /**
   * Tagged hideProgress, but a() calls stop(). The tag string and the view method are independent,
   * so renaming one leaves the other unchanged.
   */
  public class HideProgressCommand extends w0.b_2<NotificationView> {
    HideProgressCommand() {
      super("hideProgress", x0.b_2.class);
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.stop();
    }
  }

  public class ShowProgressCommand extends w0.b_2<NotificationView> {
    ShowProgressCommand() {
      super("showProgress", x0.b_2.class);
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.start();
    }
  }

  /**
   * Tagged showLoadingError while a() calls setCallback. The stored callback is passed on as is,
   * null included.
   */
  public class ShowLoadingErrorCommand extends w0.b_2<NotificationView> {
    public final kotlin.jvm.functions.Function0<Unit> callback;

    ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> callback) {
      super("showLoadingError", x0.b_2.class);
      this.callback = callback;
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.setCallback(this.callback);
    }
  }

  /**
   * Tagged hideLoadingError; a() calls clearData on whichever view it is given.
   */
  public class HideLoadingErrorCommand extends w0.b_2<NotificationView> {
    HideLoadingErrorCommand() {
      super("hideLoadingError", x0.b_2.class);
    }

    @Override
    public void a(NotificationView currentView) {
      currentView.clearData();
    }
  }

  public class ShowErrorCommand extends w0.b_2<NotificationView> {
    public final int message;

    ShowErrorCommand(int message) {
      super("showError", x0.c_2.class);
      this.message = message;
    }

    @Override // w0.b_2
    public void a(NotificationView currentView) {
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
    for (NotificationView currentView : f) {
      currentView.setTimerState(message);
    }
    c.a(showErrorCommand);
  }
}
