/*
 * Tracks whether a resource has been released. newInstance returns the default implementation,
 * whose checkNotReleased throws IllegalStateException after setReleased(true) until
 * setReleased(false) clears the flag.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
    @NonNull
    public static ReleaseGuard newInstance() {
        return new DefaultReleaseGuard();
    }

    public ReleaseGuard() {}

    public abstract void checkNotReleased();

    public abstract void setReleased(boolean released);

    public static class DefaultReleaseGuard extends ReleaseGuard {
        /**
         * Volatile so that a release flagged on one thread is seen by checks on other threads.
         */
        public volatile boolean isReleased;

        public DefaultReleaseGuard() {
            super();
        }

        @Override
        public void checkNotReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean released) {
            isReleased = released;
        }
    }
}
