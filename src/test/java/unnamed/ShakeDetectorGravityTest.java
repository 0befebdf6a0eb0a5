package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The shake detector reads the accelerometer, whose values hold gravity on whichever axis points down. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorGravityTest {

    @Test
    public void aPhoneHeldStillUprightIsNoShake() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);
        ShakeDetector3 detector = new ShakeDetector3();
        // the detector's own lookup of the service goes by a hidden name
        detector.mSensorManager = manager;
        AtomicInteger shakes = new AtomicInteger();
        detector.addOnShakeListener((x, y, z) -> shakes.incrementAndGet(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(1L).setValues(new float[] {0.2f, 9.8f, 0.4f}).build());
        assertEquals(0, shakes.get());
    }
}
