/*
 * SdkActivity forwards onPause and onResume here when the listener implements this.
 */
package net.mellalor.sdk;

import android.app.Activity;

public interface ISdkActivityPauseResumeListener extends ISdkActivityListener {
    void onActivityPause(Activity activity);
    void onActivityResume(Activity activity);
}
