/*
 * SdkActivity forwards each onNewIntent here when the proxy's listener implements this.
 */
package net.mellalor.sdk;

import android.app.Activity;
import android.content.Intent;

public interface ISdkActivityIntentListener extends ISdkActivityListener {
    void onActivityNewIntent(Activity activity, Intent intent);
}
