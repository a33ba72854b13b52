/*
 * Tracks the device's linear acceleration by registering with the system SensorManager and copying
 * each reading into a static three-element array that the static getters read. Initialize must run
 * before any getter, because it creates that array. Calling Initialize again unregisters the
 * previously stored listener before this instance replaces it.
 */
package com.brivolio.sensorplugin;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class PluginClass implements SensorEventListener{
    private static Context myContext;
    private static SensorManager sManager;
    private static Sensor linAccel;
    private static float[] linAccelVector;
    private static PluginClass listener;


    public void Initialize(Context context) {
        // sManager is non-null only after an earlier Initialize, so unregistering here stops that
        // earlier listener from still receiving events.
        if (sManager != null) {
            sManager.unregisterListener(listener);
        }
        listener = this;
        myContext = context;
        sManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        linAccel = sManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

        linAccelVector = new float[3];
        sManager.registerListener(this, linAccel, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For this sensor type, values holds x, y and z acceleration in m/s² with gravity removed;
        // copying them keeps the shared array independent of the event object.
        linAccelVector[0] = event.values[0];
        linAccelVector[1] = event.values[1];
        linAccelVector[2] = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /*
    Public functions
     */
    public static float[] getLinearAcceleration(){
        // Returns the live array rather than a copy, so callers see later updates until Initialize
        // allocates a new one; it is null before the first Initialize.
        return linAccelVector;
    }

    public static float getAccelerationX(){
        return linAccelVector[0];
    }
    public static float getAccelerationY(){
        return linAccelVector[1];
    }
    public static float getAccelerationZ(){
        return linAccelVector[2];
    }

}
