/*
 * Base of a channel proxy: holds the config and the init status, and sends events to the game
 * through SDK.
 */
package net.mellalor.sdk;

import android.app.Activity;

import net.mellalor.util.JsonTable;

public abstract class SdkProxy {
    protected JsonTable mConfig;
    /** 0 not started, 1 pending, 2 done, 3 failed. */
    protected int mInitStatus = 0;
    protected String mLogTag = SDK.LOG_TAG;

    public abstract int checkInit(Activity activity);

    public ISdkActivityListener getActivityListener() {
        return null;
    }

    protected void sendToGame(String event, Object data) {
        SDK.sendToGame(event, data);
    }

    protected boolean ensureArg(String arg) {
        return arg != null && !arg.isEmpty();
    }

    protected boolean isMultiArg(String arg) {
        return arg.startsWith("[") || arg.startsWith("{");
    }

    /**
     * Appends the config's payExtSuffix to the order extras when one is set.
     */
    protected String addSuffixToPayExt(String ext) {
        String suffix = mConfig == null ? null : mConfig.getString("payExtSuffix");
        return suffix == null ? ext : ext + suffix;
    }
}
