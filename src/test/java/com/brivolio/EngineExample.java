/*
 * Calls the shared-preferences, sensor and signature plug-ins in turn through one Robolectric
 * activity and prints each call beside its result. Setup comes first: a linear-acceleration sensor
 * is registered with the shadowed sensor manager, and a SigningInfo with one signature is attached
 * to the activity's own package. Then each plug-in is initialised before it is used. The
 * preferences plug-in is given a file name before its saves and loads. The sensor plug-in is
 * initialised before readings are pushed to listeners, and its getters are then read statically.
 */
package com.brivolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.brivolio.sharedpreferencesplugin.PluginClass;
import com.brivolio.signatureplugin.SignaturePlugin;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSigningInfo;

/**
 * Stand-in for the game's engine (Unity): it hands the game's activity to the three plug-ins and
 * calls them as its scripts do. Robolectric plays Android, the device's sensor and its package
 * manager. Run with: mvn -q test -Dtest=EngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {

    /**
     * String concatenation turns the result into text, so a null result prints as "null" and an
     * array would print as its identity string.
     */
    private static void show(String call, Object result) {
        System.out.println(call + " -> " + result);
    }

    @Test
    public void run() {
        // setup() takes the activity through its start-up lifecycle, so the plug-ins get a resumed
        // activity as their context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSensorManager sensors =
                shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        // The sensor is created and added to the shadow manager before any plug-in asks the sensor
        // service for sensors.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        sensors.addSensor(sensor);
        SigningInfo signingInfo = new SigningInfo();
        // The package manager serves this PackageInfo for the activity's own package. SigningInfo
        // has no public setters, so its signers are set through its shadow.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signingInfo;
        ((ShadowSigningInfo) Shadow.extract(signingInfo))
                .setSignatures(new Signature[] {new Signature("308201a2a003")});

        // Initialize must run before any save or load, because the name passed here chooses the
        // store they use.
        PluginClass.Initialize("game_settings", activity);
        PluginClass.saveInteger("level", 3);
        PluginClass.saveFloat("volume", 0.8f);
        PluginClass.saveBoolean("subtitles", true);
        PluginClass.saveString("player", "pilot");
        show("saveInteger(level, 3); loadInteger(level, 0)", PluginClass.loadInteger("level", 0));
        show("saveFloat(volume, 0.8); loadFloat(volume, 0)", PluginClass.loadFloat("volume", 0f));
        show("saveBoolean(subtitles, true); loadBoolean(subtitles, false)", PluginClass.loadBoolean("subtitles", false));
        show("saveString(player, pilot); loadString(player, none)", PluginClass.loadString("player", "none"));
        // "neverSaved" was never written, so the call returns the caller's default, 42.
        show("loadInteger(neverSaved, 42)", PluginClass.loadInteger("neverSaved", 42));

        // Initialize is called on an instance, but the getters below are static and are called on
        // the class.
        new com.brivolio.sensorplugin.PluginClass().Initialize(activity);
        // Each reading is sent and then read back before the next one is sent, so the second round
        // prints 1.5, 0.0 and -2.5.
        for (float[] reading : new float[][] {{0.1f, -0.2f, 0.3f}, {1.5f, 0f, -2.5f}}) {
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(reading).build());
            show("getAccelerationX()", com.brivolio.sensorplugin.PluginClass.getAccelerationX());
            show("getAccelerationY()", com.brivolio.sensorplugin.PluginClass.getAccelerationY());
            show("getAccelerationZ()", com.brivolio.sensorplugin.PluginClass.getAccelerationZ());
            show("getLinearAcceleration()",
                    Arrays.toString(com.brivolio.sensorplugin.PluginClass.getLinearAcceleration()));
        }

        SignaturePlugin signature = new SignaturePlugin();
        show("GetSignature(" + activity.getPackageName() + ")",
                signature.GetSignature(activity, activity.getPackageName()));
        // This package was never registered with the package manager, so the plug-in's lookup
        // fails and it returns "error".
        show("GetSignature(com.example.absent)", signature.GetSignature(activity, "com.example.absent"));
    }
}
