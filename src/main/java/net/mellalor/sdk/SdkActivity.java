/*
 * The game's activity: forwards each lifecycle callback to the proxy's activity listener, through
 * whichever of the listener interfaces it implements.
 */
package net.mellalor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Each override first runs the Activity super method, then asks SDK for the proxy's listener and
 * calls it only when it implements the matching interface. A null listener fails every instanceof,
 * so the activity then behaves as a plain Activity. The listener is null before onAppCreate, after
 * onAppTerminate, or when the proxy keeps the base getActivityListener.
 */
public class SdkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this activity before the listener runs, so SDK.callSdk and checkInitToGame pass
        // it to the proxy from here on; a later SdkActivity replaces it.
        SDK.setActivity(this);
        // One interface carries several callbacks: ISdkActivityLifeListener covers both this
        // create and the destroy in onDestroy.
        if (SDK.getActivityListener() instanceof ISdkActivityLifeListener) {
            ((ISdkActivityLifeListener) SDK.getActivityListener()).onActivityCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (SDK.getActivityListener() instanceof ISdkActivityStartStopListener) {
            ((ISdkActivityStartStopListener) SDK.getActivityListener()).onActivityStart(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android runs onRestart before onStart when a stopped activity comes back, so the
        // listener sees onActivityRestart and then onActivityStart.
        if (SDK.getActivityListener() instanceof ISdkActivityStartStopListener) {
            ((ISdkActivityStartStopListener) SDK.getActivityListener()).onActivityRestart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SDK.getActivityListener() instanceof ISdkActivityPauseResumeListener) {
            ((ISdkActivityPauseResumeListener) SDK.getActivityListener()).onActivityResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (SDK.getActivityListener() instanceof ISdkActivityPauseResumeListener) {
            ((ISdkActivityPauseResumeListener) SDK.getActivityListener()).onActivityPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (SDK.getActivityListener() instanceof ISdkActivityStartStopListener) {
            ((ISdkActivityStartStopListener) SDK.getActivityListener()).onActivityStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SDK.getActivityListener() instanceof ISdkActivityLifeListener) {
            ((ISdkActivityLifeListener) SDK.getActivityListener()).onActivityDestroy(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (SDK.getActivityListener() instanceof ISdkActivityIntentListener) {
            ((ISdkActivityIntentListener) SDK.getActivityListener()).onActivityNewIntent(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SDK.getActivityListener() instanceof ISdkActivityResultListener) {
            ((ISdkActivityResultListener) SDK.getActivityListener()).onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
