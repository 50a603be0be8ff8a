/*
 * SdkActivity forwards onStart, onRestart and onStop here when the proxy's listener implements
 * this.
 */
package net.mellalor.sdk;

import android.app.Activity;

public interface ISdkActivityStartStopListener extends ISdkActivityListener {
    void onActivityStart(Activity activity);
    void onActivityRestart(Activity activity);
    void onActivityStop(Activity activity);
}
