/*
 * Stores the application context statically when the app starts, so static helpers can fetch it or
 * show a short toast.
 */
package com.nl.pikachu;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * The application; holds its context for the utility classes.
 */
public class KaApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Before this runs, sContext is null.
        sContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static void showToast(int resId) {
        Toast.makeText(sContext, resId, Toast.LENGTH_SHORT).show();
    }
}
