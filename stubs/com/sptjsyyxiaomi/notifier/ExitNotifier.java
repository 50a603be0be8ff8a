/* Stand-in for the channel SDK's ExitNotifier. */
package com.sptjsyyxiaomi.notifier;

public interface ExitNotifier {
    void onFailed(String msg, String code);
    void onSuccess();
}
