/* Stand-in for the channel SDK's application base class: keeps the application for Extend. */
package com.sptjsyyxiaomi;

import android.app.Application;

public class GameApplication extends Application {
    static Application sApp;

    @Override
    public void onCreate() { super.onCreate(); sApp = this; }
}
