/*
 * The game's entry to the bridge: keeps the channel proxy (Quick, with its config read from the
 * asset sdk_config.json) and the current activity, runs the game's string calls on
 * the proxy through callSdk, and hands the proxy's events to the game's listener.
 */
package net.mellalor.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.mellalor.util.JsonTable;

public final class SDK {
    public static final String LOG_TAG = "MellalorSdk";

    private static SdkProxy sProxy;
    private static Activity sActivity;
    private static ISdkGameListener sGameListener;

    private SDK() {
    }

    public static void attachBaseContext(Application app, Context base) {
    }

    public static void onAppCreate(Application app) {
        sProxy = new Quick();
        try (InputStream in = app.getAssets().open("sdk_config.json")) {
            sProxy.mConfig = new JsonTable(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(LOG_TAG, "sdk_config.json not read, sdk config not set", e);
        }
    }

    public static void onAppTerminate(Application app) {
        sProxy = null;
        sActivity = null;
    }

    public static boolean inMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static void setActivity(Activity activity) {
        sActivity = activity;
    }

    static ISdkActivityListener getActivityListener() {
        return sProxy == null ? null : sProxy.getActivityListener();
    }

    public static void setGameListener(ISdkGameListener listener) {
        sGameListener = listener;
    }

    /**
     * Runs the proxy's checkInit on the current activity and tells the game when init is done.
     */
    public static void checkInitToGame() {
        if (sProxy != null && sProxy.checkInit(sActivity) == 2) {
            sendToGame("OnSdkInit", "0");
        }
    }

    public static void sendToGame(String event, Object data) {
        String text = data instanceof JsonTable ? ((JsonTable) data).toJson() : String.valueOf(data);
        Log.i(LOG_TAG, "sendToGame " + event + " " + text);
        if (sGameListener != null) {
            sGameListener.onSdkEvent(event, text);
        }
    }

    /**
     * Calls the proxy's public method func(Activity, String) on the current activity; answers its
     * result as text, or null for a void method, an unknown name or a call that throws.
     */
    public static String callSdk(String func, String arg) {
        try {
            Object ret = sProxy.getClass().getMethod(func, Activity.class, String.class).invoke(sProxy, sActivity, arg);
            return ret == null ? null : ret.toString();
        } catch (Exception e) {
            Log.e(LOG_TAG, "callSdk " + func + " failed", e);
            return null;
        }
    }
}
