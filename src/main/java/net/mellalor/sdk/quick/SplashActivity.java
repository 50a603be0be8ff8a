/*
 * Shows a white splash screen, then opens SdkActivity and closes itself when the splash stops.
 */
package net.mellalor.sdk.quick;

import android.content.Intent;
import android.graphics.Color;

import com.sptjsyyxiaomi.GameSplashActivity;

import net.mellalor.sdk.SdkActivity;

public class SplashActivity extends GameSplashActivity {

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, SdkActivity.class));
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
