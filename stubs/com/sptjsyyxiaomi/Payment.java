/* Stand-in for the channel SDK's Payment: logs the order and answers unpaid; no billing. */
package com.sptjsyyxiaomi;

import android.app.Activity;
import android.util.Log;

import com.sptjsyyxiaomi.entity.GameRoleInfo;
import com.sptjsyyxiaomi.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() { return INSTANCE; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i(Sdk.TAG, "pay " + order + " " + role);
        Platform.getInstance().mPay.onFailed("unpaid: stand-in has no billing", "-1", "");
    }
}
