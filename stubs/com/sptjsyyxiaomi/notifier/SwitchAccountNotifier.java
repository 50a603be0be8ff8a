/* Stand-in for the channel SDK's SwitchAccountNotifier. */
package com.sptjsyyxiaomi.notifier;

import com.sptjsyyxiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onCancel();
    void onFailed(String msg, String code);
    void onSuccess(UserInfo user);
}
