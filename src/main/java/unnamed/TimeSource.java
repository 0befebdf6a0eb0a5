package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class TimeSource {

  /**
   * Returns the current reading of this time source.
   *
   * @see TimeSource#getSystem()
   */
  public abstract long nowNanos();

  public static final TimeSource SYSTEM = new TimeSource() {
    @Override
    public long nowNanos() {
      return NanoClock.nanoTime();
    }
  };

  /**
   * Returns the shared {@link TimeSource#SYSTEM} instance.
   */
  public static TimeSource getSystem() {
    return SYSTEM;
  }
}
