package app.timer;

import com.dravera.dailypower.domain.entity.workout.RestTimeEntity;

import hb.Completable;
import hb.m_2;
import hb.q_2;

/**
 * Control calls return Completable. getRestTime returns an m_2, unlike the q_2 from isRunning.
 */
public interface RestTimer {
  Completable start();

  Completable startForSeconds(int seconds);

  Completable pause();

  Completable resume();

  Completable skip();

  q_2<Boolean> isRunning();

  m_2<RestTimeEntity> getRestTime();

  Completable reset();

  Completable stop();
}
