/* Stand-in for the channel SDK's LogoutNotifier. */
package com.sptjsyyxiaomi.notifier;

public interface LogoutNotifier {
    void onFailed(String msg, String code);
    void onSuccess();
}
