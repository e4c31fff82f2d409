package mobi.ixtevan.raylibrary.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects the device being shaken from accelerometer events (register it with a SensorManager for
 * TYPE_ACCELEROMETER): a jolt is an acceleration above 2.7 g; jolts closer than 500 ms apart
 * count as one, and a pause of 3 s starts the count again. The listener gets the running count.
 */
public class ShakeDetector implements SensorEventListener {

    /** Gets the number of shakes in the current series. */
    public interface OnShakeListener {
        void onShake(int count);
    }

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private static final int SHAKE_SLOP_TIME_MS = 500;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    private OnShakeListener listener;
    private long shakeTimestamp;
    private int shakeCount;

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Each axis in g: a device at rest reads about 1 g overall, so 2.7 needs a real jolt.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Example: 15, 20 and 9.8 m/s² give about 1.53, 2.04 and 1.0 g, a force near 2.74 g, just
        // over the threshold.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce <= SHAKE_THRESHOLD_GRAVITY) {
            return;
        }
        long now = System.currentTimeMillis();
        // Jolts within 500 ms of the last counted one are ignored, so one back-and-forth counts
        // once.
        if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
            return;
        }
        // More than 3 s since the last counted jolt starts a new series, so this jolt reports 1.
        if (shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
            shakeCount = 0;
        }
        shakeTimestamp = now;
        shakeCount++;
        listener.onShake(shakeCount);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
