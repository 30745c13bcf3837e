/*
 * Writes one error-level log line under the tag "WristReader" for each activity lifecycle
 * callback. The message is the activity's simple class name followed directly by the callback name
 * with no separator, for example "MainActivityonActivityCreated". It is registered once, in the
 * application's onCreate.
 */
package com.sina.news.watch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class ActivityLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
        // The saved-state bundle is ignored; only the names are logged.
        Log.e("WristReader", "${p0.javaClass.simpleName}onActivityCreated")
    }

    override fun onActivityDestroyed(p0: Activity) {
        Log.e("WristReader", "${p0.javaClass.simpleName}onActivityDestroyed")
    }

    override fun onActivityPaused(p0: Activity) {
        Log.e("WristReader", "${p0.javaClass.simpleName}onActivityPaused")
    }

    override fun onActivityResumed(p0: Activity) {
        Log.e("WristReader", "${p0.javaClass.simpleName}onActivityResumed")
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
        // Only the names are logged, not the outState contents.
        Log.e("WristReader", "${p0.javaClass.simpleName}onActivitySaveInstanceState")
    }

    override fun onActivityStarted(p0: Activity) {
        Log.e("WristReader", "${p0.javaClass.simpleName}onActivityStarted")
    }

    /**
     * Stopped is logged after paused, and destroyed may follow.
     */
    override fun onActivityStopped(p0: Activity) {
        Log.e("WristReader", "${p0.javaClass.simpleName}onActivityStopped")
    }

}
