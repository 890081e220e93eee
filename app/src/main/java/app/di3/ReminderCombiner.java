package app.di3;

import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import java.util.List;

/**
 * Uses the flag captured at construction. The inputs must be a List, then a NotificationTime.
 */
public final class ReminderCombiner implements mb.b_2 {
    public final Boolean flag;

    public ReminderCombiner(Boolean flag) {
        this.flag = flag;
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return NotificationUseCase.createNotificationStatus(this.flag, (List) first, (NotificationTime) second);
    }
}
