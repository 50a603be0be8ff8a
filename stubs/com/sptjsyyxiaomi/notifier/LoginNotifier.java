/* Stand-in for the channel SDK's LoginNotifier. */
package com.sptjsyyxiaomi.notifier;

import com.sptjsyyxiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onCancel();
    void onFailed(String msg, String code);
    void onSuccess(UserInfo user);
}
