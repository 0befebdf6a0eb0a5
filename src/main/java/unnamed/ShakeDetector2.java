/*
 * Detects shakes from the accelerometer through one shared instance whose listening is
 * reference-counted: adjustRefCount starts the sensor on the first increment and stops it when the
 * count returns to zero. The listener drops samples closer than 100 ms, turns the change in
 * acceleration into a scaled speed and compares it with shakeThreshold. A hit posts an app event
 * through AppBootstrap and vibrates, but no more than once every 1500 ms. The static fields
 * registered, refCount and lastShakeTime are shared by every caller, so start and stop calls must
 * stay paired through adjustRefCount.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

public class ShakeDetector2 {
    public static final String SERVICE_NAME = StringDecoder.decode("");
    /**
     * Compared against the scaled speed computed in onSensorChanged; setShakeThreshold ignores
     * zero and negative values.
     */
    public static int shakeThreshold = 1500;
    /**
     * Static guard that keeps the listener from being registered or unregistered twice.
     */
    public static boolean registered = false;
    public static int refCount = 0;
    public static ShakeDetector2 instance = null;
    public static long lastShakeTime = 0;
    public float lastX;
    public float lastY;
    public float lastZ;
    public long lastSampleTime;
    public SensorEventListener listener;
    public SensorManager sensorManager;
    public final Vibrator vibrator;

    /**
     * Creates the instance on first use. A decrement while the count is already zero is ignored,
     * so the count never goes negative and stopListening runs only on the transition from 1 to 0.
     */
    public static void adjustRefCount(boolean increment) {
        if (instance == null) {
            ensureInstance();
        }
        if (increment) {
            if (refCount == 0) {
                instance.startListening();
            }
            refCount++;
            String refCountLog = StringDecoder.decode("") + refCount;
        } else if (refCount > 0) {
            refCount--;
            if (refCount == 0) {
                instance.stopListening();
            }
            String refCountLog = StringDecoder.decode("") + refCount;
        }
    }

    public static void ensureInstance() {
        if (instance == null) {
            // Built from the application context returned by Utils.getApp, so it does not hold on
            // to any one screen.
            instance = new ShakeDetector2(Utils.getApp());
        }
    }

    public static void setShakeThreshold(int threshold) {
        if (threshold > 0) {
            shakeThreshold = threshold;
        }
    }

    public ShakeDetector2(Context context) {
        initSensors(context);
        this.vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
    }

    public final void initSensors(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
        this.listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long now = System.currentTimeMillis();
                long interval = now - ShakeDetector2.this.lastSampleTime;
                // A sample that comes too early is dropped without updating the last values, so
                // the next delta spans the whole time since the last accepted sample.
                if (interval < 100) {
                    return;
                }
                // On the first event lastSampleTime is 0, so the interval is the whole current
                // epoch time and the speed is near zero; the starting readings therefore cannot
                // count as a shake.
                ShakeDetector2.this.lastSampleTime = now;
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                float deltaX = x - ShakeDetector2.this.lastX;
                float deltaY = y - ShakeDetector2.this.lastY;
                float deltaZ = z - ShakeDetector2.this.lastZ;
                ShakeDetector2.this.lastX = x;
                ShakeDetector2.this.lastY = y;
                ShakeDetector2.this.lastZ = z;
                // Movement per sampling interval, scaled to compare against the threshold
                double distance = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ));
                // For example, deltas of 3, 4 and 0 over 100 ms give a distance of 5 and a speed
                // of 5 / 100 * 10000 = 500, below the default 1500. A distance of 15 over the same
                // 100 ms reaches exactly 1500.
                double speed = distance / interval * 10000.0;
                if (speed >= ShakeDetector2.shakeThreshold) {
                    long nowMs = System.currentTimeMillis();
                    // Debounce: a shake within 1500 ms of the last accepted one is ignored.
                    if (nowMs - ShakeDetector2.lastShakeTime < 1500) {
                        return;
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    AppBootstrap.postEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    ShakeDetector2.this.vibrate();
                    // Set only after the event is posted and the vibration starts, so the next
                    // 1500 ms window counts from this shake.
                    ShakeDetector2.lastShakeTime = nowMs;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    public final void startListening() {
        if (registered || this.listener == null || this.sensorManager == null) {
            return;
        }
        registered = true;
        // Listens to the default accelerometer at the UI rate; the 100 ms check in the listener
        // thins these samples further.
        this.sensorManager.registerListener(this.listener, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public final void stopListening() {
        if (!registered || this.listener == null || this.sensorManager == null) {
            return;
        }
        registered = false;
        this.sensorManager.unregisterListener(this.listener);
    }

    public final void vibrate() {
        if (this.vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Pulses of 75, 150 and 75 ms at amplitudes 64, 255 and 64, with -1 meaning no repeat,
            // for 300 ms in total, the same length as the older fixed call below.
            this.vibrator.vibrate(VibrationEffect.createWaveform(new long[]{75, 150, 75}, new int[]{64, 255, 64}, -1));
        } else {
            this.vibrator.vibrate(300L);
        }
    }
}
