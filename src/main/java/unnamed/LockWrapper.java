/*
 * Adapts a java.util.concurrent Lock to the Locker interface by forwarding lock and unlock to the
 * wrapped delegate.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

public class LockWrapper implements Locker {
   @NotNull
   public final Lock delegate;

   public LockWrapper(@NotNull Lock delegate) {
      this.delegate = delegate;
   }

   @Override
   public void lock() {
      this.delegate.lock();
   }

   @Override
   public void unlock() {
      this.delegate.unlock();
   }

   @NotNull
   public final Lock getDelegate() {
      return this.delegate;
   }

   // Bit 0 of the mask replaces the given lock with a new ReentrantLock.
   public LockWrapper(Lock delegate, int defaultsMask, ConstructorMarker marker) {
      // A mask of 0 keeps the given lock. A mask of 3 still tests only bit 0, so it gets a fresh
      // ReentrantLock and the passed lock is ignored.
      this((defaultsMask & 1) != 0 ? new ReentrantLock() : delegate);
   }
}
