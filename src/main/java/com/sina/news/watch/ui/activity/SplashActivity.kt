/*
 * The splash screen opens MainActivity one second after resuming. It posts a delayed message to
 * SplashHandler, which calls back through startMainActivity into navigateToMain. The pending
 * message is cleared on back, on stop and on destroy, so leaving the splash cancels the
 * navigation, and coming back starts the full wait again.
 */
package com.sina.news.watch.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sina.news.watch.R

class SplashActivity : AppCompatActivity() {

    private var handler: SplashHandler? = SplashHandler(this)

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so pressing back on the main screen does
        // not return here.
        finish()
    }

    private fun cancelPendingNavigation() {
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes the activity by default, and clearing the message keeps a
        // delayed navigation from opening the main screen afterwards.
        cancelPendingNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.run {
            removeCallbacksAndMessages(null)
            clearReference()
        }
    }

    override fun onResume() {
        super.onResume()
        // Main opens 1000 ms after the last resume; a wait pending from an earlier one is dropped.
        // SplashHandler ignores the message code.
        cancelPendingNavigation()
        handler?.sendEmptyMessageDelayed(1, 1000)
    }

    override fun onStop() {
        super.onStop()
        cancelPendingNavigation()
    }

    companion object {
        /**
         * This gives SplashHandler a way to reach the private navigateToMain.
         */
        fun startMainActivity(activity: SplashActivity) {
            activity.navigateToMain()
        }
    }
}
