/*
 * Bridges the game's string-based SDK calls to the Platform, Sdk, User, Payment and Extend
 * singletons, and reports their asynchronous results back to the game through sendToGame.
 * checkInit reads productCode and productKey from mConfig, registers the notifier inner classes on
 * Platform, then starts Sdk init on the UI thread; onActivityCreate is what triggers it. Requests
 * such as Pay, StatEvent and share arrive as JSON or plain strings, are parsed with JsonTable and
 * copied onto GameRoleInfo, OrderInfo or ShareInfo. mInitStatus, shared with the superclass, moves
 * from pending (1) to done (2) or failed (3) as OnInit fires, and the activity lifecycle hooks
 * forward to Sdk.
 */
package net.mellalor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sptjsyyxiaomi.BaseCallBack;
import com.sptjsyyxiaomi.Extend;
import com.sptjsyyxiaomi.Payment;
import com.sptjsyyxiaomi.Platform;
import com.sptjsyyxiaomi.Sdk;
import com.sptjsyyxiaomi.User;
import com.sptjsyyxiaomi.entity.GameRoleInfo;
import com.sptjsyyxiaomi.entity.OrderInfo;
import com.sptjsyyxiaomi.entity.ShareInfo;
import com.sptjsyyxiaomi.entity.UserInfo;
import com.sptjsyyxiaomi.notifier.ExitNotifier;
import com.sptjsyyxiaomi.notifier.InitNotifier;
import com.sptjsyyxiaomi.notifier.LoginNotifier;
import com.sptjsyyxiaomi.notifier.LogoutNotifier;
import com.sptjsyyxiaomi.notifier.PayNotifier;
import com.sptjsyyxiaomi.notifier.SwitchAccountNotifier;

import net.mellalor.sdk.util.ArgUtil;
import net.mellalor.util.JsonNode;
import net.mellalor.util.JsonTable;
import net.mellalor.util.NameValueIterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Quick extends SdkProxy implements ISdkAuth, ISdkPay, ISdkStat, ISdkActivityLifeListener, ISdkActivityStartStopListener,
        ISdkActivityPauseResumeListener, ISdkActivityResultListener, ISdkActivityIntentListener {

    /**
     * Deadline in epoch milliseconds after which a pending init (status 1) may be started again;
     * checkInit sets it to now plus 10000 ms when it begins an init.
     */
    private long mInitExpTm = 0;

    public Quick() {
    }

    @Override
    public int checkInit(final Activity activity) {
        // Status 2 is final and returned as is; status 1 is returned only while the 10 s window
        // runs, so a call 12 s after a stalled start registers the notifiers and calls init again.
        // Status 0 and status 3 fall through and are retried.
        if (mInitStatus == 2 || (mInitStatus == 1 && mInitExpTm > System.currentTimeMillis())) {
            return mInitStatus;
        }
        if (mConfig == null) {
            Log.e(mLogTag, " Quick.checkInit, sdk config not set");
            // Missing config marks init as failed (3) without touching Platform, so a later call
            // tries again once config is set.
            return mInitStatus = 3;
        }
        final String productCode = mConfig.getString("productCode");
        if (productCode == null || productCode.isEmpty()) {
            Log.e(mLogTag, " Quick.checkInit, productCode not config");
            return mInitStatus = 3;
        }
        final String productKey = mConfig.getString("productKey");
        if (productKey == null || productKey.isEmpty()) {
            Log.e(mLogTag, " Quick.checkInit, productKey not config");
            return mInitStatus = 3;
        }
        // Marked pending before init starts, so calls made within the next 10 s return 1 instead
        // of starting a second init.
        mInitStatus = 1;
        mInitExpTm = System.currentTimeMillis() + 10000;

        Platform sdkPt = Platform.getInstance();

        // Notifiers are registered before init so that the init result and all later login,
        // logout, switch, pay and exit callbacks reach the inner classes below.
        sdkPt.setInitNotifier(new OnInit());
        sdkPt.setLoginNotifier(new OnLogin());
        sdkPt.setLogoutNotifier(new OnLogout());
        sdkPt.setSwitchAccountNotifier(new OnSwitchAccount());
        sdkPt.setPayNotifier(new OnPay());
        sdkPt.setExitNotifier(new OnExit());
        // Sdk init runs on the UI thread; from a worker thread it is posted, so the method can
        // return before init has begun.
        if (SDK.inMainThread()) {
            Sdk.getInstance().init(activity, productCode, productKey);
        } else {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Sdk.getInstance().init(activity, productCode, productKey);
                }
            });
        }
        // Always 1 at this point; the final status arrives later through OnInit.
        return mInitStatus;
    }

    @Override
    public void setPayUrl(Activity activity, String arg) {
    }

    @Override
    public String GetChannel(Activity activity, final String arg) {
        // Channel type integer from Extend, returned as its decimal string.
        return String.valueOf(Extend.getInstance().getChannelType());
    }

    @Override
    public boolean Login(Activity activity, final String arg) {
        User.getInstance().login(activity);
        return true;
    }

    @Override
    public boolean Logout(Activity activity, final String arg) {
        User.getInstance().logout(activity);
        return true;
    }

    @Override
    public boolean ShowAccountCenter(Activity activity, final String arg) {
        // Calls function 102 only when Extend reports it supported; false tells the caller nothing
        // was called.
        if (Extend.getInstance().isFunctionSupported(102)) {
            Extend.getInstance().callFunction(activity, 102);
            return true;
        }
        return false;
    }

    @Override
    public boolean ShowExitView(Activity activity, final String arg) {
        // Sdk exit is called only when Platform reports isShowExitDialog; on false nothing is
        // called and the exit flow is left to the caller.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
            return true;
        }
        return false;
    }

    /**
     * Expects a JSON table with ssn, psn, oid, qty, price, pid, ext and a nested inf table of
     * display fields; returns true once Payment.pay has been called, and the outcome arrives later
     * through OnPay.
     */
    @Override
    public boolean Pay(Activity activity, final String arg) {
        Log.i(mLogTag, arg);
        if (arg == null || arg.isEmpty()) {
            return false;
        }
        JsonTable js    = new JsonTable(arg);
        GameRoleInfo gri = new GameRoleInfo();
        gri.setServerID(js.getString("ssn"));
        gri.setGameRoleID(js.getString("psn"));

        OrderInfo oin = new OrderInfo();

        String oid = js.getString("oid");
        // Without a game order id a System.nanoTime value such as 83412345678901 is used, so the
        // cp order id is never empty.
        if (oid == null || oid.isEmpty()) {
            oid = String.valueOf(System.nanoTime());
        }

        oin.setCpOrderID(oid);
        // Quantity is clamped to at least 1, so a qty of 0 or -3 becomes 1.
        oin.setCount(Math.max(1, js.getInt("qty")));
        oin.setAmount(js.getInt("price"));
        oin.setGoodsID(js.getString("pid"));
        oin.setPrice(js.getInt("price"));
        // ext, ssn and psn are rebundled as one JSON string and passed through addSuffixToPayExt
        // into the order extras, so they travel with the order.
        JsonTable jt = new JsonTable();
        jt.set("ext", js.get("ext"));
        jt.set("ssn", gri.getServerID());
        jt.set("psn", gri.getGameRoleID());
        oin.setExtrasParams(addSuffixToPayExt(jt.toJson()));

        // inf is required; when it is absent the method returns false after the order and role
        // objects were built, and Payment.pay is never called.
        JsonTable orderInfo = js.getTable("inf");
        if (orderInfo == null) {
            Log.e(mLogTag, "pay arg table can not get inf field");
            return false;
        }
        String pnm = orderInfo.getString("pnm");
        // The product name falls back to goodsName from config, then to an empty string.
        if (pnm == null && mConfig != null) {
            pnm = mConfig.getString("goodsName");
        }
        oin.setGoodsName(pnm == null ? "" : pnm);

        String desc = orderInfo.getString("desc");
        oin.setGoodsDesc(desc == null ? "" : desc);

        gri.setServerName(orderInfo.getString("snm"));
        gri.setGameRoleName(orderInfo.getString("nick"));
        gri.setGameUserLevel(orderInfo.getString("lv"));
        gri.setVipLevel(orderInfo.getString("vip"));
        gri.setGameBalance(orderInfo.getString("gold"));
        gri.setPartyName(orderInfo.getString("gnm"));
        gri.setRoleCreateTime(orderInfo.getString("regTm"));

        Payment.getInstance().pay(activity, oin, gri);
        return true;
    }

    /**
     * A plain string is uploaded as a node name with empty data; a JSON argument needs an eid,
     * where 1, 3 and 6 submit role info and any other id uploads the remaining fields.
     */
    @Override
    public void StatEvent(Activity activity, final String arg) {
        if (!ensureArg(arg)) {
            return;
        }
        if (isMultiArg(arg)) {
            JsonTable js = new JsonTable(arg);
            JsonNode eid = js.get("eid");
            if (eid == null) {
                Log.e(mLogTag, "stat event need eid");
                return;
            }
            int e = eid.intValue();
            // For eid 1, 3 or 6 the flat fields become a GameRoleInfo; the boolean passed to
            // setGameRoleInfo is true only for eid 3.
            if (e == 1 || e == 3 || e == 6) {
                GameRoleInfo gri = new GameRoleInfo();
                gri.setServerID(js.getString("ssn"));
                gri.setServerName(js.getString("snm"));
                gri.setGameRoleName(js.getString("nick"));
                gri.setGameRoleID(js.getString("psn"));
                gri.setGameBalance(js.getString("gold"));
                gri.setVipLevel(js.getString("vip"));
                gri.setGameUserLevel(js.getString("lv"));
                gri.setPartyName(js.getString("gnm"));
                gri.setRoleCreateTime(js.getString("regTm"));
                gri.setPartyId(js.getString("gsn"));
                // Fields from sex onward go through nullCheck, so absent keys reach GameRoleInfo
                // as empty strings rather than null.
                gri.setGameRoleGender(nullCheck(js.getString("sex")));
                gri.setGameRolePower(nullCheck(js.getString("power")));
                gri.setPartyRoleId(nullCheck(js.getString("g_uid")));
                gri.setPartyRoleName(nullCheck(js.getString("g_unm")));
                gri.setProfessionId(nullCheck(js.getString("pro_id")));
                gri.setProfession(nullCheck(js.getString("pro_nm")));
                gri.setFriendlist("无");

                User.getInstance().setGameRoleInfo(activity, gri,
                        e == 3);
            } else {
                // eid is removed first so the size checks below count only payload entries.
                js.remove("eid");
                // Several remaining entries are sent as one JSON string; for example
                // {"eid":9,"a":1,"b":2} uploads {"a":1,"b":2} under eid's value.
                if (js.size() > 1) {
                    Extend.getInstance().uploadNode(activity, eid.value(), js.toJson());
                } else if (js.tableSize() > 0) {
                    NameValueIterator it = js.getIterator();
                    if (it.next()) {
                        Extend.getInstance().uploadNode(activity, eid.value(), it.getString());
                    }
                } else {
                    // Otherwise the first positional element is sent, or an empty string when
                    // there is none.
                    Extend.getInstance().uploadNode(activity, eid.value(),
                            nullCheck(js.getString(0)));
                }
            }
        } else {
            Extend.getInstance().uploadNode(activity, arg, "");
        }
    }

    /**
     * Maps null to an empty string and leaves any other value unchanged.
     */
    private static String nullCheck(String value) {
        return value == null ? "" : value;
    }

    public String getDeviceID(Activity activity, String arg) {
        return Extend.getInstance().getDeviceID(activity);
    }

    public String getExtrasConfig(Activity activity, String arg) {
        return Extend.getInstance().getExtrasConfig(arg);
    }

    /**
     * Accepts either a JSON array [code, params] or a table with code and params keys; a plain
     * string, or fewer than two entries of either kind, uploads nothing.
     */
    public void uploadNode(Activity activity, String arg) {
        if (arg == null || arg.isEmpty()) {
            return;
        }
        if (isMultiArg(arg)) {
            JsonTable js = new JsonTable(arg);
            if (js.arraySize() >= 2) {
                Extend.getInstance().uploadNode(activity, js.getString(0), js.getString(1));
            } else if (js.tableSize() >= 2) {
                Extend.getInstance().uploadNode(activity, js.getString("code"), js.getString("params"));
            }
        }
    }

    /**
     * Returns the string "true" when function 107 is supported and called, else "false".
     */
    public String switchAccount(Activity activity, String arg) {
        if (Extend.getInstance().isFunctionSupported(107)) {
            Extend.getInstance().callFunction(activity, 107);
            return "true";
        }
        return "false";
    }

    /**
     * Same pattern as switchAccount with function 101: "true" only when the function is supported
     * and was called.
     */
    public String enterBbs(Activity activity, String arg) {
        if (Extend.getInstance().isFunctionSupported(101)) {
            Extend.getInstance().callFunction(activity, 101);
        } else {
            return "false";
        }
        return "true";
    }

    /**
     * Calls function 103 when supported; otherwise does nothing.
     */
    public void showToolBar(Activity activity, String arg) {
        if (Extend.getInstance().isFunctionSupported(103)) {
            Extend.getInstance().callFunction(activity, 103);
        }
    }

    public void hideToolBar(Activity activity, String arg) {
        if (Extend.getInstance().isFunctionSupported(104)) {
            Extend.getInstance().callFunction(activity, 104);
        }
    }

    /**
     * Only a non-empty JSON argument is shared; ShareInfo is filled from the keys below and passed
     * to function 108 without a support check.
     */
    public void share(Activity activity, String arg) {
        if (arg == null || arg.isEmpty() || !isMultiArg(arg)) {
            return;
        }

        JsonTable js = new JsonTable(arg);

        ShareInfo si = new ShareInfo();


        si.setTitle(js.getString("title"));
        si.setContent(js.getString("content"));
        si.setImgPath(js.getString("imgPath"));
        si.setImgUrl(js.getString("imgUrl"));
        si.setUrl(js.getString("url"));
        si.setType(js.getString("type"));
        si.setShareTo(js.getString("shareTo"));
        si.setExtenal(js.getString("extenal"));

        Extend.getInstance().callFunctionWithParams(activity, 108, si);
    }

    /**
     * Function 105 reports through the callback; onSuccess repackages the first JSONObject into
     * uuid, age, realName, resumeGame and other, and forwards them to the game as OnSdkVerified.
     */
    public void realName(Activity activity, String arg) {
        if (Extend.getInstance().isFunctionSupported(105)) {
            Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {

                @Override
                public void onFailed(Object... objects) {
                }

                @Override
                public void onSuccess(Object... objects) {
                    if (objects != null && objects.length > 0) {
                        JSONObject obj = (JSONObject) objects[0];
                        Log.d(mLogTag, "real name ==========" + obj.toString());
                        // A missing or mistyped key throws JSONException, which is caught here, so
                        // the game then receives no OnSdkVerified event.
                        try {
                            JsonTable js = new JsonTable(0, obj.length());
                            js.set("uuid", obj.getString("uid"));
                            js.set("age", obj.getInt("age"));
                            js.set("realName", obj.getBoolean("realName"));
                            js.set("resumeGame", obj.getBoolean("resumeGame"));
                            js.set("other", obj.getBoolean("other"));
                            Quick.this.sendToGame("OnSdkVerified", js);
                        } catch (JSONException e) {

                        }
                    }
                }

            });
        }
    }

    /**
     * arg must be a decimal function code; Integer.parseInt throws NumberFormatException for
     * anything else, including null.
     */
    public String isFunctionSupported(Activity activity, String arg) {
        return Boolean.toString(Extend.getInstance().isFunctionSupported(Integer.parseInt(arg)));
    }

    /**
     * Returns whatever string Extend.callFunction yields for the parsed code; arg must be a
     * decimal integer.
     */
    public String callFunction(Activity activity, String arg) {
        return Extend.getInstance().callFunction(activity, Integer.parseInt(arg));
    }

    /**
     * Three forms: a JSON array [func, params...] whose tail from index 1 is converted by
     * ArgUtil.argToArr, a table with func and an info table, or a bare integer string that calls
     * the function without parameters.
     */
    public void callFunctionWithParams(Activity activity, String arg) {
        if (arg == null || arg.isEmpty()) {
            return;
        }
        if (isMultiArg(arg)) {
            JsonTable js = new JsonTable(arg);
            if (js.arraySize() >= 1) {
                Extend.getInstance().callFunctionWithParams(activity,
                        js.getInt(0), ArgUtil.argToArr(js, 1));
            } else if (js.tableSize() >= 1) {
                Extend.getInstance().callFunctionWithParams(activity,
                        js.getInt("func"), ArgUtil.argToArr(js.getTable("info")));
            }
        } else {
            Extend.getInstance().callFunctionWithParams(activity, Integer.parseInt(arg));
        }
    }

    /**
     * Takes the same three argument forms as callFunctionWithParams, routed to Extend.callPlugin
     * instead.
     */
    public void callPlugin(Activity activity, String arg) {
        if (arg == null || arg.isEmpty()) {
            return;
        }
        if (isMultiArg(arg)) {
            JsonTable js = new JsonTable(arg);
            if (js.arraySize() >= 1) {
                Extend.getInstance().callPlugin(activity, js.getInt(0), ArgUtil.argToArr(js, 1));
            } else if (js.tableSize() >= 1) {
                Extend.getInstance().callPlugin(activity,
                        js.getInt("func"), ArgUtil.argToArr(js.getTable("info")));
            }
        } else {
            Extend.getInstance().callPlugin(activity, Integer.parseInt(arg));
        }
    }

    /**
     * Returns this, so the lifecycle methods below serve as the activity listener.
     */
    @Override
    public ISdkActivityListener getActivityListener() {
        return this;
    }

    /**
     * Sdk.onCreate is forwarded before checkInit, so init is attempted on every activity creation
     * unless it is already done or still pending.
     */
    @Override
    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        Sdk.getInstance().onCreate(activity);
        checkInit(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onActivityStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onActivityRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {
        // Only the intent is forwarded; the activity argument is not used.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity,
            int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Reports a successful account switch as OnSdkRelogin with the same fields as a login; cancel
     * and failure send nothing to the game.
     */
    private class OnSwitchAccount implements SwitchAccountNotifier {
        @Override
        public void onCancel() {
        }

        @Override
        public void onFailed(String msg, String code) {
        }

        @Override
        public void onSuccess(UserInfo user) {
            Log.i(mLogTag, "OnSwitchAccount");
            JsonTable js = new JsonTable();
            js.set("ret", 0);
            js.set("uuid", user.getUID());
            js.set("cid", Extend.getInstance().getChannelType());
            js.set("age", user.getAge());
            js.set("nick", user.getUserName());
            js.set("token", user.getToken());
            sendToGame("OnSdkRelogin", js);
        }
    }

    /**
     * Login results go to OnSdkLogin as -1 on cancel, 255 on failure, or a table with ret 0, uuid,
     * cid (channel type), age, nick and token.
     */
    private class OnLogin implements LoginNotifier {
        @Override
        public void onCancel() {
            sendToGame("OnSdkLogin", -1);
        }

        @Override
        public void onFailed(String msg, String code) {
            sendToGame("OnSdkLogin", 255);
        }

        @Override
        public void onSuccess(UserInfo user) {
            JsonTable js = new JsonTable();
            js.set("ret", 0);
            js.set("uuid", user.getUID());
            js.set("cid", Extend.getInstance().getChannelType());
            js.set("age", user.getAge());
            js.set("nick", user.getUserName());
            js.set("token", user.getToken());
            sendToGame("OnSdkLogin", js);
        }
    }

    /**
     * Only success is reported, as OnSdkLogout with 0; failures send nothing.
     */
    private class OnLogout implements LogoutNotifier {
        @Override
        public void onFailed(String msg, String code) {

        }
        @Override
        public void onSuccess() {
            sendToGame("OnSdkLogout", 0);
        }
    }

    /**
     * Pay outcomes map to OnSdkPay codes 0 for success, 80011 for cancel and 255 for failure; the
     * messages and codes passed in are discarded.
     */
    private class OnPay implements PayNotifier {
        @Override
        public void onCancel(String msg) {
            sendToGame("OnSdkPay", 80011);
        }

        @Override
        public void onFailed(String msg, String code, String code2) {
            sendToGame("OnSdkPay", 255);
        }

        @Override
        public void onSuccess(String msg, String code, String code2) {
            sendToGame("OnSdkPay", 0);
        }
    }

    /**
     * Successful exit is reported as OnSdkExit with 0; failure sends nothing.
     */
    private class OnExit implements ExitNotifier {
        @Override
        public void onFailed(String msg, String code) {

        }
        @Override
        public void onSuccess() {
            sendToGame("OnSdkExit", 0);
        }
    }

    /**
     * Settles mInitStatus, which ends checkInit's retry window: success sets 2 and lets
     * SDK.checkInitToGame report it, failure sets 3 and sends OnSdkInit with "1".
     */
    private class OnInit implements InitNotifier {
        @Override
        public void onSuccess() {
            mInitStatus = 2;
            SDK.checkInitToGame();
        }

        @Override
        public void onFailed(String msg, String code) {
            mInitStatus = 3;
            SDK.sendToGame("OnSdkInit", "1");
        }
    }

}
