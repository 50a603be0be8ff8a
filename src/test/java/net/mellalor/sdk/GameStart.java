/*
 * The start (not a test): plays the game's part under Robolectric. It launches the splash, opens
 * the SdkActivity the splash asks for, prints each event sent to the game, runs each "func arg"
 * line of the calls file (-Dcalls=FILE) through SDK.callSdk, then takes the activity through its
 * lifecycle and ends the application.
 */
package net.mellalor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import net.mellalor.sdk.quick.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void run() throws Exception {
        // Robolectric's device has no ANDROID_ID, which every real device has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        SDK.setGameListener((event, data) -> System.out.println("game <- " + event + " " + data));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finishing: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());
        ActivityController<SdkActivity> game = Robolectric.buildActivity(SdkActivity.class, next).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/calls.txt")))) {
            String[] call = line.trim().split(" ", 2);
            if (!call[0].isEmpty() && !call[0].startsWith("#")) {
                System.out.println("game -> " + line.trim() + "\n   answer: " + SDK.callSdk(call[0], call.length > 1 ? call[1] : ""));
            }
        }
        game.pause().stop().restart().resume().newIntent(new Intent(Intent.ACTION_VIEW));
        shadowOf(game.get()).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
        game.pause().stop().destroy();
        // Robolectric ends the application (QuickSdkApp.onTerminate) when this method returns.
    }
}
