/*
 * Lets a blocking thread be interrupted when a cancellable task is cancelled, using one atomic int
 * state: 0 waiting, 1 resumed, 2 interrupt in progress, 3 interrupted. The constructor captures
 * the calling thread, trySuspend registers this object as the task's cancel callback, and that
 * thread later calls markResumed. Whichever of markResumed and cancel first moves the state away
 * from 0 decides the outcome; the other one just returns or waits out state 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlockingResumer implements CancelCallback {
   public volatile int _state;
   public final CancellableTask block;
   public final Thread thread;
   public DisposeHandle handle;
   public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(BlockingResumer.class, "_state");

   /**
    * Casts the cause to Throwable before delegating to cancel, so the callback accepts only a
    * Throwable or null.
    */
   @Override
   public Object invoke(Object cause) {
      this.cancel((Throwable)cause);
      return UnitValue.INSTANCE;
   }

   /**
    * Moving 0 to 1 releases the subscription and makes any later cancel a no-op; in state 2 the
    * loop spins until cancel has interrupted the thread and set 3.
    */
   public final void markResumed() {
      while(true) {
         int state = this._state;
         switch(state) {
            case 0:
               if (stateUpdater.compareAndSet(this, state, 1)) {
                  DisposeHandle currentHandle = this.handle;
                  if (currentHandle != null) {
                     currentHandle.dispose();
                  }

                  return;
               }
               break;
            case 2:
               break;
            case 3:
               // clear the interrupt flag set by cancel()
               Thread.interrupted();
               return;
            default:
               this.illegalState(state);
               throw new KotlinNothingValueException();
         }
      }
   }

   /**
    * Only the move from 0 succeeds; a cancel after resume or a repeated cancel does nothing, so
    * the thread is interrupted at most once.
    */
   public void cancel(@Nullable Throwable cause) {
      while(true) {
         int state = this._state;
         switch(state) {
            case 0:
               if (stateUpdater.compareAndSet(this, state, 2)) {
                  this.thread.interrupt();
                  // State 3 is published only after the interrupt, so when markResumed sees 3 the
                  // flag is already set and can be cleared.
                  this._state = 3;
                  return;
               }
               break;
            case 1:
            case 2:
            case 3:
               return;
            default:
               this.illegalState(state);
               throw new KotlinNothingValueException();
         }
      }
   }

   public final void trySuspend() {
      this.handle = this.block.subscribe(true, true, this);

      while(true) {
         int state = this._state;
         switch(state) {
            case 0:
               if (stateUpdater.compareAndSet(this, state, 0)) {
                  return;
               }
               break;
            case 2:
            case 3:
               return;
            default:
               this.illegalState(state);
               throw new KotlinNothingValueException();
         }
      }
   }

   public final Void illegalState(int state) {
      throw new IllegalStateException(("Illegal state " + state).toString());
   }

   /**
    * The thread captured here is the one cancel interrupts, so construct this object on the thread
    * that will block.
    */
   public BlockingResumer(@NotNull CancellableTask block) {
      this.block = block;
      this._state = 0;
      Thread current = Thread.currentThread();
      this.thread = current;
   }
}
