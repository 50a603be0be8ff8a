/*
 * SdkActivity forwards onCreate and onDestroy here, each after the super call, when implemented.
 */
package net.mellalor.sdk;

import android.app.Activity;
import android.os.Bundle;

public interface ISdkActivityLifeListener extends ISdkActivityListener {
    void onActivityCreate(Activity activity, Bundle savedInstanceState);
    void onActivityDestroy(Activity activity);
}
