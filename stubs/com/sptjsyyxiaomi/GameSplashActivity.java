/* Stand-in for the channel SDK's splash: a full-screen view in getBackgroundColor(), then onSplashStop(). */
package com.sptjsyyxiaomi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class GameSplashActivity extends Activity {
    public abstract void onSplashStop();
    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, 1000);
    }
}
