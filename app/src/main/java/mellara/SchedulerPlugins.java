/*
 * Builds schedulers through optional hooks kept in volatile static fields: initScheduler calls the
 * Callable itself when no init hook is set, otherwise lets the hook turn the Callable into a
 * scheduler, and decorate passes a scheduler through the decorate hook if one is set.
 */
package mellara;

import hb.p_2;

import java.util.Objects;
import java.util.concurrent.Callable;

import lb.b_2;

import mb.g_2;

public final class SchedulerPlugins {
   /**
    * Read once into a local in initScheduler, so a concurrent change cannot swap hooks between the
    * null check and the call.
    */
   private static volatile g_2<Callable<p_2>, p_2> initHandler;
   private static volatile g_2<p_2, p_2> decorateHandler;

   static <T, R> R applyHook(g_2<T, R> hook, T value) {
      try {
         return hook.apply(value);
      } catch (Throwable error) {
         // Any throwable from the hook is rethrown as whatever b_2.a returns.
         throw b_2.a(error);
      }
   }

   static p_2 applyInitHook(g_2<Callable<p_2>, p_2> hook, Callable<p_2> callable) {
      p_2 scheduler = applyHook(hook, callable);
      if (scheduler != null) {
         return scheduler;
      } else {
         throw new NullPointerException("Scheduler Callable returned null");
      }
   }

   static p_2 callScheduler(Callable<p_2> oCallable) {
      try {
         p_2 scheduler = oCallable.call();
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         } else {
            return scheduler;
         }
      } catch (Throwable error) {
         throw b_2.a(error);
      }
   }

   public static p_2 initScheduler(Callable<p_2> callable) {
      Objects.requireNonNull(callable, "scheduler == null");
      g_2<Callable<p_2>, p_2> hook = SchedulerPlugins.initHandler;
      return hook == null ? callScheduler(callable) : applyInitHook(hook, callable);
   }

   public static p_2 decorate(p_2 scheduler) {
      Objects.requireNonNull(scheduler, "scheduler == null");
      g_2<p_2, p_2> f = SchedulerPlugins.decorateHandler;
      return f == null ? scheduler : applyHook(f, scheduler);
   }
}
