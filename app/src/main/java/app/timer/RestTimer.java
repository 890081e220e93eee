package app.timer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import com.dravera.dailypower.domain.entity.workout.RestTimeEntity;


/**
 * Control calls return Completable. getRestTime returns an Observable, unlike the Single from isRunning.
 */
public interface RestTimer {
  Completable start();

  Completable startForSeconds(int seconds);

  Completable pause();

  Completable resume();

  Completable skip();

  Single<Boolean> isRunning();

  Observable<RestTimeEntity> getRestTime();

  Completable reset();

  Completable stop();
}
