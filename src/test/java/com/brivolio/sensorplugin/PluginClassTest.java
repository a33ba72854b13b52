/*
 * Checks that readings pushed to the sensor plug-in's listener reach its static getters unchanged.
 * Each test gets a fresh activity with a linear-acceleration sensor registered and the plug-in
 * initialised. read() then sends one event with the given x, y and z values to every registered
 * listener.
 */
package com.brivolio.sensorplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class PluginClassTest {
    private ShadowSensorManager sensors;
    private Sensor sensor;

    @Before
    public void initialize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        // The sensor is added before Initialize runs, as in EngineExample.
        sensor = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        sensors.addSensor(sensor);
        new PluginClass().Initialize(activity);
    }

    /**
     * The builder ties the event to the registered sensor, and sendSensorEventToListeners delivers
     * it synchronously, so the getters can be read on the very next line.
     */
    private void read(float x, float y, float z) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, y, z}).build());
    }

    @Test
    public void readingReachesTheGetters() {
        read(0.5f, -1.25f, 9f);
        // A delta of 0f demands exact equality, so each value must pass through the plug-in
        // without scaling or filtering.
        assertEquals(0.5f, PluginClass.getAccelerationX(), 0f);
        assertEquals(-1.25f, PluginClass.getAccelerationY(), 0f);
        assertEquals(9f, PluginClass.getAccelerationZ(), 0f);
        assertArrayEquals(new float[] {0.5f, -1.25f, 9f}, PluginClass.getLinearAcceleration(), 0f);
    }

    @Test
    public void nextReadingReplacesTheLastEvenInTheArrayHandedOut() {
        read(1f, 2f, 3f);
        // The array is kept from the first reading, {1, 2, 3}.
        float[] held = PluginClass.getLinearAcceleration();
        read(4f, 5f, 6f);
        assertEquals(4f, PluginClass.getAccelerationX(), 0f);
        assertEquals(6f, PluginClass.getAccelerationZ(), 0f);
        // After the second reading, the held array holds {4, 5, 6}. The plug-in therefore
        // overwrites one shared array in place rather than handing out copies.
        assertArrayEquals(new float[] {4f, 5f, 6f}, held, 0f);
    }
}
