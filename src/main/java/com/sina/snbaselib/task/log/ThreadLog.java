/*
 * Sends task log lines to logcat at debug level under one tag.
 */
package com.sina.snbaselib.task.log;

import android.util.Log;

/**
 * Description: 任务相关的日志
 */
public class ThreadLog {
    public static final String TAG = "SNThread";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
