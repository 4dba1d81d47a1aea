/*
 * Application subclass that stores itself in a static field before running three initializers in a
 * fixed order at startup. getAppContext hands that stored context to code that has none of its
 * own.
 */
package com.altemex.learningenglish;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;

import unnamed.AppInitializer;
import unnamed.SdkInitializer;
import unnamed.SdkKit;

public class MSApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers, which reach it through PreferenceHelper.
        appContext = this;
        SdkInitializer.with(this, new SdkKit());
        ActiveAndroid.initialize(this);
        AppInitializer.initialize(this);
    }

    /**
     * Returns null if called before onCreate has assigned the field.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
