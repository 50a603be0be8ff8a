/*
 * Checks the application start under Robolectric. GetChannel answers through SDK.callSdk while the
 * proxy exists and gives null once onTerminate has run. The splash finishes and starts SdkActivity
 * after its delay.
 */
package net.mellalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import net.mellalor.sdk.quick.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationCreatesAndDropsTheProxy() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickSdkApp);
        assertEquals("999", SDK.callSdk("GetChannel", ""));
        RuntimeEnvironment.getApplication().onTerminate();
        // Calling into the dropped proxy throws inside callSdk's try, which logs the error and
        // answers null.
        assertNull(SDK.callSdk("GetChannel", ""));
    }

    @Test
    public void splashEndsInSdkActivity() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances main-looper time by two seconds so the splash's delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertEquals(SdkActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
