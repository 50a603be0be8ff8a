/*
 * Marker for the activity listeners; SdkActivity forwards to whichever of them the proxy implements.
 */
package net.mellalor.sdk;

public interface ISdkActivityListener {
}
