package app.timer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import com.dravera.dailypower.domain.entity.workout.RestTimeEntity;


/**
 * Control calls return Completable. getRestTime returns an Observable, unlike the Single from isSoundEnabled.
 */
public interface RestTimer {
  Completable disableSound();

  Completable startForSeconds(int seconds);

  Completable enableSound();

  Completable expand();

  Completable restart();

  Single<Boolean> isSoundEnabled();

  Observable<RestTimeEntity> getRestTime();

  Completable collapse();

  Completable stop();
}
