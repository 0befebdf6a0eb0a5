/*
 * Builds the Main coroutine dispatcher from a MainDispatcherFactory. createMainDispatcher asks the
 * factory for it and, if that throws, puts a MainDispatcherError in its place that holds the cause
 * and the factory's hint. The $default variant fills omitted arguments with null.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.jetbrains.annotations.NotNull;

public final class MainDispatchersKt {
   /**
    * Set to true in the static block, so createMissingDispatcherError returns an error dispatcher
    * and its throwing branch does not run.
    */
   public static final boolean USE_FAST_PATH;

   static {
      USE_FAST_PATH = true;
   }

   public static final MainDispatcherError createMissingDispatcherError(Throwable cause, String hintMessage) {
      if (USE_FAST_PATH) {
         return new MainDispatcherError(cause, hintMessage);
      } else {
         if (cause != null) {
            throw sneakyThrow(cause);
         } else {
            missingMainDispatcher();
            throw new KotlinNothingValueException();
         }
      }
   }

   public static MainDispatcherError createMissingDispatcherError$default(Throwable cause, String hintMessage, int mask, Object marker) {
      // Bit 1 of mask marks an omitted cause and bit 2 an omitted hint; mask 3 nulls both, and
      // marker is not read.
      if ((mask & 1) != 0) {
         cause = (Throwable)null;
      }

      if ((mask & 2) != 0) {
         hintMessage = (String)null;
      }

      return createMissingDispatcherError(cause, hintMessage);
   }

   @NotNull
   public static final Void missingMainDispatcher() {
      throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
   }

   @InternalCoroutinesApi
   @NotNull
   public static final BaseMainDispatcher createMainDispatcher(@NotNull MainDispatcherFactory factory, @NotNull List<? extends MainDispatcherFactory> allFactories) {
      BaseMainDispatcher dispatcher;
      try {
         dispatcher = factory.createDispatcher(allFactories);
      } catch (Throwable e) {
         // Any Throwable, Errors included, is caught here, so the caller gets a dispatcher object
         // holding the cause instead of an exception.
         dispatcher = createMissingDispatcherError(e, factory.hintOnError());
      }

      return dispatcher;
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so this cast checks nothing and the original throwable leaves unchanged; the
      // RuntimeException return type lets callers write throw sneakyThrow(cause).
      throw (T) thrown;
   }
}
