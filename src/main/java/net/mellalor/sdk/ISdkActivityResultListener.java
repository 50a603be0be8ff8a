/*
 * SdkActivity forwards each onActivityResult here, with its request and result codes unchanged.
 */
package net.mellalor.sdk;

import android.app.Activity;
import android.content.Intent;

public interface ISdkActivityResultListener extends ISdkActivityListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
