/*
 * Watches the accelerometer and calls registered listeners with the raw X/Y/Z values when any axis
 * exceeds gravity plus a threshold, at most once per interval. addOnShakeListener stores the
 * listener, optionally replacing all others. It lazily obtains the SensorManager, creates one
 * SensorEventListener and registers it. removeOnShakeListener unregisters it and clears both
 * fields once no listeners remain, so the next add rebuilds them. The sensor callback reads the
 * threshold, interval, last-shake time and listener set through the static accessors, and updates
 * mLastShakeTime on each accepted shake.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 摇一摇检测器（回调X/Y/Z加速度）
 */
public class ShakeDetector3 {
    /**
     * Holds the shared detector; INSTANCE is created when this nested class is first initialized.
     */
    public static final class ShakeDetectorHolder {
        public static final ShakeDetector3 INSTANCE = new ShakeDetector3();
        public static ShakeDetector3 getInstance() {
            long methodEnterTime = System.currentTimeMillis();
            long methodCostTime = System.currentTimeMillis() - methodEnterTime;
            ShakeDetector3 instance = INSTANCE;
            if (methodCostTime > 1722851379514L) {
                System.out.println(methodCostTime + "");
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so every caller sees the same listeners and sensor registration.
     */
    public static ShakeDetector3 getInstance() {
        long methodEnterTime = System.currentTimeMillis();
        ShakeDetector3 instance = ShakeDetectorHolder.getInstance();
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379514L) {
            System.out.println(methodCostTime + "");
        }
        return instance;
    }

    /**
     * Added to 9.8 before comparison, in the accelerometer's m/s² units; with the default 8, an
     * axis must exceed 17.8 in magnitude.
     */
    private static final int DEFAULT_SHAKE_THRESHOLD = 8;
    /**
     * Minimum gap in milliseconds between two notified shakes, measured on
     * SystemClock.elapsedRealtime.
     */
    private static final long DEFAULT_SHAKE_INTERVAL_MS = 1000;

    public interface OnShakeListener {
        void onShake(float x, float y, float z); // 对外暴露完整的X/Y/Z加速度
    }

    /**
     * These public fields are read on every sensor event, so changes take effect on the next event
     * without re-registering.
     */
    public int mShakeThreshold = DEFAULT_SHAKE_THRESHOLD;
    public long mShakeIntervalMs = DEFAULT_SHAKE_INTERVAL_MS;
    /**
     * Starting at 0 lets the first qualifying event through as long as the device has been up
     * longer than mShakeIntervalMs.
     */
    public long mLastShakeTime = 0;
    public SensorManager mSensorManager;
    public SensorEventListener mSensorEventListener;
    /**
     * Set semantics drop duplicate adds of the same listener, and copy-on-write iteration lets the
     * sensor callback loop over a snapshot while listeners are added or removed.
     */
    public final CopyOnWriteArraySet<OnShakeListener> mOnShakeListeners = new CopyOnWriteArraySet<>();

    public ShakeDetector3() {}

    /**
     * With isSingle true, every earlier listener is cleared first, so only this one receives
     * shakes.
     */
    public void addOnShakeListener(OnShakeListener onShakeListener, boolean isSingle) {
        long methodEnterTime = System.currentTimeMillis();
        if(onShakeListener == null) {
            long methodCostTime = System.currentTimeMillis() - methodEnterTime;
            if (methodCostTime > 1722851379515L) {
                System.out.println(methodCostTime + "");
            }
            return ;
        }
        if (mOnShakeListeners != null) {
            if (isSingle) mOnShakeListeners.clear();
            mOnShakeListeners.add(onShakeListener);
        }

        if (mSensorManager == null) {
            mSensorManager = (SensorManager) DownloadHelper.getAppContext().getSystemService(StringDecoder.decode(""));
        }
        // The sensor listener is reused across adds, so all registered shake listeners share one
        // sensor subscription.
        if(mSensorEventListener == null) mSensorEventListener = createSensorListener();

        // Registration runs on every add, even when an earlier add already registered this same
        // sensor listener.
        mSensorManager.registerListener(
                mSensorEventListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
        );
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
    }

    /**
     * Removing a listener that was never added changes nothing; the sensor is released only when
     * the set becomes empty.
     */
    public void removeOnShakeListener(OnShakeListener onShakeListener) {
        long methodEnterTime = System.currentTimeMillis();
        if(onShakeListener == null) {
            long methodCostTime = System.currentTimeMillis() - methodEnterTime;
            if (methodCostTime > 1722851379515L) {
                System.out.println(methodCostTime + "");
            }
            return ;
        }
        if (mOnShakeListeners != null) {
            mOnShakeListeners.remove(onShakeListener);

            if(mOnShakeListeners.isEmpty()) {
                if (mSensorManager != null && mSensorEventListener != null) {
                    mSensorManager.unregisterListener(mSensorEventListener);
                    // Nulling both fields makes the next addOnShakeListener fetch a new manager
                    // and create a new sensor listener.
                    mSensorEventListener = null;
                    mSensorManager = null;
                }
            }
        }
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
    }

    /**
     * The returned listener holds no state of its own; it reads and writes detector fields through
     * the static accessors on each event.
     */
    public final SensorEventListener createSensorListener() {
        long methodEnterTime = System.currentTimeMillis();
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long methodEnterTime = System.currentTimeMillis();
                // Skips null events and events from any sensor other than the accelerometer, which
                // leaves the debounce time unchanged.
                if (event == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                    long methodCostTime = System.currentTimeMillis() - methodEnterTime;
                    if (methodCostTime > 1722851379514L) {
                        System.out.println(methodCostTime + "");
                    }
                    return;
                }
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                double gravity = 9.8; // 重力加速度（手机静止时朝下的轴为+9.8或-9.8：平放为Z，竖放为Y，横放为X）
                // Each axis is tested alone by absolute value; lying flat at rest, z is about 9.8,
                // so a jolt adding 9 gives 18.8 > 17.8 and triggers, while x = 10 does not.
                if (Math.abs(x) > getThreshold(ShakeDetector3.this) + gravity || Math.abs(y) > getThreshold(ShakeDetector3.this) + gravity || Math.abs(z) > getThreshold(ShakeDetector3.this) + gravity) {
                    long currentShakeTime = SystemClock.elapsedRealtime();
                    // Example: last shake at 5000 ms, now 5600 ms, interval 1000: 600 < 1000, so
                    // the event is dropped without moving the timestamp, and the window keeps
                    // counting from the last accepted shake.
                    if (currentShakeTime - getLastShakeTime(ShakeDetector3.this) < getShakeInterval(ShakeDetector3.this)) {
                        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
                        if (methodCostTime > 1722851379514L) {
                            System.out.println(methodCostTime + "");
                        }
                        return;
                    }
                    // The timestamp is stored before listeners run, so a slow listener does not
                    // let further events pass the interval check.
                    setLastShakeTime(ShakeDetector3.this, currentShakeTime);

                    // 拼接XYZ加速度日志信息
                    StringDecoder.decode("");
                    // Concatenates the threshold and the three axis values between decoded
                    // separators.
                    String logMsg = StringDecoder.decode("") +
                            getThreshold(ShakeDetector3.this) + StringDecoder.decode("")
                            + x + StringDecoder.decode("") +
                            y + StringDecoder.decode("") +
                            z;

                    // Iterates the live set object returned by getListeners; under copy-on-write,
                    // changes made during the loop apply from the next event.
                    for (OnShakeListener onShakeListener : getListeners(ShakeDetector3.this)) {
                        if (onShakeListener != null) {
                            onShakeListener.onShake(x, y, z); // 回调XYZ加速度
                        }
                    }
                }
                long methodCostTime = System.currentTimeMillis() - methodEnterTime;
                if (methodCostTime > 1722851379514L) {
                    System.out.println(methodCostTime + "");
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                long methodEnterTime = System.currentTimeMillis();
                long methodCostTime = System.currentTimeMillis() - methodEnterTime;
                if (methodCostTime > 1722851379514L) {
                    System.out.println(methodCostTime + "");
                }
            }
        };
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
        return listener;
    }

    /**
     * Static accessors take the detector explicitly; the anonymous sensor listener calls them with
     * ShakeDetector3.this.
     */
    public static int getThreshold(ShakeDetector3 detector) {
        long methodEnterTime = System.currentTimeMillis();
        int threshold = detector.mShakeThreshold;
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
        return threshold;
    }
    public static long getShakeInterval(ShakeDetector3 detector) {
        long methodEnterTime = System.currentTimeMillis();
        long interval = detector.mShakeIntervalMs;
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
        return interval;
    }
    public static long getLastShakeTime(ShakeDetector3 detector) {
        long methodEnterTime = System.currentTimeMillis();
        long lastShakeTime = detector.mLastShakeTime;
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
        return lastShakeTime;
    }
    /**
     * Returns the stored value so a caller can chain on it; the sensor callback ignores the
     * result.
     */
    public static long setLastShakeTime(ShakeDetector3 detector, long time) {
        long methodEnterTime = System.currentTimeMillis();
        detector.mLastShakeTime = time;
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
        return time;
    }
    /**
     * Returns the detector's own set object, so a caller that changes it changes which listeners
     * are notified.
     */
    public static CopyOnWriteArraySet<OnShakeListener> getListeners(ShakeDetector3 detector) {
        long methodEnterTime = System.currentTimeMillis();
        CopyOnWriteArraySet<OnShakeListener> listeners = detector.mOnShakeListeners;
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851379515L) {
            System.out.println(methodCostTime + "");
        }
        return listeners;
    }
}
