/*
 * Account calls in the (Activity, String) form that SDK.callSdk looks up by name on the proxy.
 */
package net.mellalor.sdk;

import android.app.Activity;

public interface ISdkAuth {
    String GetChannel(Activity activity, String arg);
    boolean Login(Activity activity, String arg);
    boolean Logout(Activity activity, String arg);
    boolean ShowAccountCenter(Activity activity, String arg);
    boolean ShowExitView(Activity activity, String arg);
}
