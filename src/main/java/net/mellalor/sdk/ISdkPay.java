/*
 * Payment calls in the (Activity, String) form that SDK.callSdk invokes by name.
 */
package net.mellalor.sdk;

import android.app.Activity;

public interface ISdkPay {
    void setPayUrl(Activity activity, String arg);
    boolean Pay(Activity activity, String arg);
}
