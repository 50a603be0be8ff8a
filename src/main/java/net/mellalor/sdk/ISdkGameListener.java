/*
 * The game's side: receives each event that the SDK sends, such as OnSdkLogin, with its data as text.
 */
package net.mellalor.sdk;

public interface ISdkGameListener {
    void onSdkEvent(String event, String data);
}
