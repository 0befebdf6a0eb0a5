/*
 * Declares a lock/unlock contract together with a Creator whose shared INSTANCE builds lock
 * wrappers. DEFAULT_LOCK exposes that same INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Locker {

    @NotNull
    Creator DEFAULT_LOCK = Creator.INSTANCE;

    // Создаёт обёртку блокировки; если не передан хотя бы один колбэк, возвращает обёртку по умолчанию.
    final class Creator {

        public static final Creator INSTANCE = new Creator();

        @NotNull
        public final LockWrapper create(@Nullable Runnable onUnlock,
                                        @Nullable Function1<? super InterruptedException, Unit> onException) {
            // A RunnableLockWrapper needs both callbacks; if either is null, both are dropped and
            // a plain LockWrapper built with (null, 1, null) is returned.
            if (onUnlock != null && onException != null) {
                return new RunnableLockWrapper(onUnlock, onException);
            } else {
                return new LockWrapper(null, 1, null);
            }
        }

    }

    void unlock();

    void lock();

}
