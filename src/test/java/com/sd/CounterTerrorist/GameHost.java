package com.sd.CounterTerrorist;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android would: Robolectric launches the activity that the manifest names
 * for the launcher intent, brings it to resumed, then pauses, stops and destroys it. The log,
 * with what Unity receives (tag "Unity") and what reaches the stand-ins, goes to standard output.
 * Run with: mvn -q test -Dtest=GameHost
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void run() throws Exception {
        // Sends Log output to standard output, so the run prints what each tag received.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sd.CounterTerrorist");
        System.out.println("Launching " + launch.getComponent().getClassName());
        // Builds whichever class the manifest names for launch, so a changed launcher activity is
        // picked up without editing this test.
        ActivityController<?> game = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch);
        game.setup();
        ViewGroup content = game.get().findViewById(android.R.id.content);
        System.out.println("The screen shows " + content.getChildAt(0));
        // Pausing, stopping and destroying put the shutdown calls into the printed log too.
        game.pause().stop().destroy();
    }
}
