/* Stand-in for the channel SDK's Extend: functions 101-108 are supported and logged; 107 switches account, 105 answers real-name data. */
package com.sptjsyyxiaomi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.sptjsyyxiaomi.entity.UserInfo;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() { return INSTANCE; }
    public int getChannelType() { return 999; }
    public boolean isFunctionSupported(int func) { return func >= 101 && func <= 108; }

    public String callFunction(Activity activity, int func) {
        Log.i(Sdk.TAG, "callFunction " + func);
        if (func == 107) {
            Platform.getInstance().mSwitch.onSuccess(User.getInstance().guest(activity));
        }
        return String.valueOf(isFunctionSupported(func));
    }

    public void callFunctionWithParams(Activity activity, int func, Object... params) {
        Log.i(Sdk.TAG, "callFunctionWithParams " + func + " " + Arrays.toString(params));
    }

    public void callPlugin(Activity activity, int func, Object... params) {
        Log.i(Sdk.TAG, "callPlugin " + func + " " + Arrays.toString(params));
    }

    public void callFunctionWithParamsCallBack(Activity activity, int func, BaseCallBack callBack, Object... params) {
        Log.i(Sdk.TAG, "callFunctionWithParamsCallBack " + func);
        UserInfo user = User.getInstance().mUser;
        if (func != 105 || user == null) {
            callBack.onFailed("not signed in");
            return;
        }
        try {
            callBack.onSuccess(new JSONObject().put("uid", user.getUID()).put("age", Integer.parseInt(user.getAge()))
                    .put("realName", false).put("resumeGame", true).put("other", false));
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }

    public void uploadNode(Activity activity, String code, String params) { Log.i(Sdk.TAG, "uploadNode " + code + " " + params); }

    public String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getExtrasConfig(String key) {
        try {
            return GameApplication.sApp.getPackageManager().getApplicationInfo(GameApplication.sApp.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
