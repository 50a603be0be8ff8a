/* Stand-in for the channel SDK's PayNotifier. */
package com.sptjsyyxiaomi.notifier;

public interface PayNotifier {
    void onCancel(String msg);
    void onFailed(String msg, String code, String code2);
    void onSuccess(String msg, String code, String code2);
}
