/*
 * Statistics events, in the (Activity, String) form that SDK.callSdk invokes by name.
 */
package net.mellalor.sdk;

import android.app.Activity;

public interface ISdkStat {
    void StatEvent(Activity activity, String arg);
}
