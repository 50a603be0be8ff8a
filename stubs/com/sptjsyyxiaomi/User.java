/* Stand-in for the channel SDK's User: signs in a guest once init is done; no account server. */
package com.sptjsyyxiaomi;

import android.app.Activity;
import android.util.Log;

import com.sptjsyyxiaomi.entity.GameRoleInfo;
import com.sptjsyyxiaomi.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();
    UserInfo mUser;

    public static User getInstance() { return INSTANCE; }

    public void login(Activity activity) {
        Log.i(Sdk.TAG, "login");
        if (Sdk.getInstance().mInited) {
            Platform.getInstance().mLogin.onSuccess(guest(activity));
        } else {
            Platform.getInstance().mLogin.onFailed("not initialised", "-1");
        }
    }

    UserInfo guest(Activity activity) {
        String id = Extend.getInstance().getDeviceID(activity);
        return mUser = new UserInfo(id, "guest-" + id, UUID.randomUUID().toString(), "0");
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout " + mUser);
        if (mUser == null) {
            Platform.getInstance().mLogout.onFailed("not signed in", "-1");
        } else {
            mUser = null;
            Platform.getInstance().mLogout.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean created) {
        Log.i(Sdk.TAG, "setGameRoleInfo " + role + " created=" + created);
    }
}
