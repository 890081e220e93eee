package mellara;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerPlugins {
   private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;
   private static volatile Function<Scheduler, Scheduler> decorateHandler;

   /**
    * Any Throwable from the hook, checked exceptions included, goes to Exceptions.propagate, and
    * whatever that returns is thrown.
    */
   static <T, R> R applyHook(Function<T, R> hook, T value) {
      try {
         return hook.apply(value);
      } catch (Throwable error) {
         throw Exceptions.propagate(error);
      }
   }

   static Scheduler applyInitHook(Function<Callable<Scheduler>, Scheduler> hook, Callable<Scheduler> callable) {
      Scheduler scheduler = applyHook(hook, callable);
      if (scheduler != null) {
         return scheduler;
      } else {
         // This NullPointerException is thrown directly and does not go through
         // Exceptions.propagate.
         throw new NullPointerException("Scheduler Callable returned null");
      }
   }

   static Scheduler callScheduler(Callable<Scheduler> oCallable) {
      try {
         Scheduler scheduler = oCallable.call();
         // This NullPointerException is thrown inside the try, so it is also passed to
         // Exceptions.propagate.
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         } else {
            return scheduler;
         }
      } catch (Throwable error) {
         throw Exceptions.propagate(error);
      }
   }

   public static Scheduler initScheduler(Callable<Scheduler> callable) {
      // A null callable fails here, before any hook is read.
      Objects.requireNonNull(callable, "scheduler == null");
      // The volatile field is read once so the null check and the call use the same hook.
      Function<Callable<Scheduler>, Scheduler> hook = SchedulerPlugins.initHandler;
      return hook == null ? callScheduler(callable) : applyInitHook(hook, callable);
   }

   public static Scheduler decorate(Scheduler scheduler) {
      Objects.requireNonNull(scheduler, "scheduler == null");
      Function<Scheduler, Scheduler> f = SchedulerPlugins.decorateHandler;
      // With no hook, the same instance is returned; a hook's result is returned unchecked, even
      // if null.
      return f == null ? scheduler : applyHook(f, scheduler);
   }
}
