/*
 * Application subclass that stores itself in a static field and, at process start, reads its
 * version name and creates the two preference singletons. App.getInstance, AppSettings.getInstance
 * and DeviceTypeStore.getInstance return null until onCreate has run.
 */
package com.Welrerio.LEDWifiMagicColor.Common;

import android.app.Application;
import android.content.pm.PackageManager;

public class App extends Application {
    private static App instance;
    public String versionName;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // If the package lookup fails, versionName stays null and start-up goes on.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        AppSettings.init(this);
        DeviceTypeStore.init(this);
    }
}
