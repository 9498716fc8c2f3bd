/*
 * Turns accelerometer readings into shake callbacks. The caller builds it with a listener, calls
 * start() to register with the sensor service and stop() to unregister. In between,
 * onSensorChanged filters each reading by the threshold and by the time gap kept in lastShakeTime.
 */
package com.raldavel.mollyfantasy.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone from the accelerometer while started; a shake is an acceleration
 * beyond SHAKE_THRESHOLD on any axis, reported at most once per SHAKE_INTERVAL ms.
 */
public class ShakeUtils implements SensorEventListener {
    /**
     * Each axis is compared on its own, in m/s². Gravity alone (about 9.8) stays below this, so a
     * phone held still never counts as a shake.
     */
    private static final float SHAKE_THRESHOLD = 17f;
    private static final long SHAKE_INTERVAL = 1000;

    private final SensorManager sensorManager;
    private final OnShakeListener listener;
    /**
     * Wall-clock time of the last reported shake. It starts at 0, so the first shake always passes
     * the interval check.
     */
    private long lastShakeTime;

    public ShakeUtils(Context context, OnShakeListener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    public void start() {
        // The service may be null, and a device without an accelerometer has no default sensor. In
        // either case start() does nothing and no shake is ever reported.
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
                || Math.abs(values[2]) > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            // Readings keep arriving while the phone moves. A shake at 5000 ms after one reported
            // at 4300 ms (a gap of 700) is dropped, and lastShakeTime stays 4300.
            if (now - lastShakeTime > SHAKE_INTERVAL) {
                lastShakeTime = now;
                if (listener != null) {
                    listener.onShake();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
