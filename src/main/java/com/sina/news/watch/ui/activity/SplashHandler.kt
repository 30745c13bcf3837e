/*
 * On any message, this handler opens the main screen through SplashActivity.startMainActivity, and
 * it does nothing when the activity is null.
 */
package com.sina.news.watch.ui.activity

import android.os.Message
import com.sina.news.watch.util.WeakHandler

internal class SplashHandler(activity: SplashActivity) :
    WeakHandler<SplashActivity?>(activity) {
    override fun onHandleMessage(activity: SplashActivity?, message: Message) {
        activity?.run {
            SplashActivity.startMainActivity(this)
        }
    }
}
