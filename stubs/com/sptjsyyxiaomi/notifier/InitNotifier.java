/* Stand-in for the channel SDK's InitNotifier. */
package com.sptjsyyxiaomi.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String msg, String code);
}
