/*
 * Application subclass that hooks the SDK class into process startup and shutdown, logging each
 * stage; attachBaseContext and onTerminate call SDK after the superclass, while onCreate calls
 * SDK.onAppCreate before super.onCreate.
 */
package net.mellalor.sdk;

import android.content.Context;
import android.util.Log;

import com.sptjsyyxiaomi.GameApplication;

public class QuickSdkApp extends GameApplication {

    @Override
    protected void attachBaseContext(Context base) {
        Log.i(SDK.LOG_TAG, "Application is attachBaseContext!");
        super.attachBaseContext(base);
        SDK.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        Log.i(SDK.LOG_TAG, "Application is Create!");
        SDK.onAppCreate(this);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
    	Log.i(SDK.LOG_TAG, "Application is Terminate!");
        super.onTerminate();
        SDK.onAppTerminate(this);
    }
    
}
