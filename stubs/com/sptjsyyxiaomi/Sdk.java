/* Stand-in for the channel SDK's Sdk: init and exit answer at once through Platform's notifiers; the lifecycle logs. */
package com.sptjsyyxiaomi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    public static final String TAG = "ChannelSdk";
    private static final Sdk INSTANCE = new Sdk();
    boolean mInited;

    public static Sdk getInstance() { return INSTANCE; }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i(TAG, "init " + productCode);
        mInited = !productCode.isEmpty() && !productKey.isEmpty();
        if (mInited) {
            Platform.getInstance().mInit.onSuccess();
        } else {
            Platform.getInstance().mInit.onFailed("product not set", "-1");
        }
    }

    public void exit(Activity activity) { Log.i(TAG, "exit"); Platform.getInstance().mExit.onSuccess(); }
    public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }
    public void onStart(Activity activity) { Log.i(TAG, "onStart"); }
    public void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }
    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }
    public void onPause(Activity activity) { Log.i(TAG, "onPause"); }
    public void onStop(Activity activity) { Log.i(TAG, "onStop"); }
    public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent " + intent); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
