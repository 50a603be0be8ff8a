/* Stand-in for the channel SDK's Platform: keeps the notifiers that the other stand-ins answer through. */
package com.sptjsyyxiaomi;

import com.sptjsyyxiaomi.notifier.ExitNotifier;
import com.sptjsyyxiaomi.notifier.InitNotifier;
import com.sptjsyyxiaomi.notifier.LoginNotifier;
import com.sptjsyyxiaomi.notifier.LogoutNotifier;
import com.sptjsyyxiaomi.notifier.PayNotifier;
import com.sptjsyyxiaomi.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform INSTANCE = new Platform();
    InitNotifier mInit;
    LoginNotifier mLogin;
    LogoutNotifier mLogout;
    SwitchAccountNotifier mSwitch;
    PayNotifier mPay;
    ExitNotifier mExit;

    public static Platform getInstance() { return INSTANCE; }
    public void setInitNotifier(InitNotifier n) { mInit = n; }
    public void setLoginNotifier(LoginNotifier n) { mLogin = n; }
    public void setLogoutNotifier(LogoutNotifier n) { mLogout = n; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier n) { mSwitch = n; }
    public void setPayNotifier(PayNotifier n) { mPay = n; }
    public void setExitNotifier(ExitNotifier n) { mExit = n; }
    public boolean isShowExitDialog() { return true; }
}
