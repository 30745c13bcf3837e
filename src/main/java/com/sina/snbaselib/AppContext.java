/*
 * Holds the application Context and the LogSwitch that Logger, FileUtils and NetworkUtils read
 * through the shared instance. The holder class creates that instance lazily on the first
 * getInstance call. Until init runs, getContext and getLogSwitch return null, so init must be
 * called before logging. Calling init again replaces both the context and the switch.
 */
package com.sina.snbaselib;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sina.snbaselib.config.Settings2;
import com.sina.snbaselib.logswitch.LogSwitch;

public class AppContext {
    private LogSwitch logSwitch;
    private Context context;
    public static AppContext getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static AppContext INSTANCE = new AppContext();
    }

    public boolean isDebug() {
        return Settings2.debug;
    }

    public LogSwitch getLogSwitch() {
        return logSwitch;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Fun: 初始化
     */
    public void init(Context context) {
        // The application context is stored rather than the caller's own, so an Activity passed in
        // is not held for the process lifetime.
        this.context = context.getApplicationContext();
        // Every switch reads the debug setting on each call, so a later change of Settings2.debug
        // takes effect.
        logSwitch = new LogSwitch() {
            @Override
            public boolean isEnabled() {
                return isDebug();
            }

            @Override
            public boolean isLogcatEnabled() {
                return isDebug();
            }

            @Override
            public boolean isFileLogEnabled() {
                return isDebug();
            }
        };
    }




}
