/*
 * Checks SplashActivity's timing under Robolectric's paused main looper. After setup, the app
 * context must be the Robolectric application and a resume line must have been logged under
 * WristReader. The second test presses back and destroys the splash before its delay ends.
 */
package com.sina.news.watch

import com.sina.news.watch.ui.activity.MainActivity
import com.sina.news.watch.ui.activity.SplashActivity
import com.sina.snbaselib.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun splashOpensMainAfterOneSecond() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertSame(app, AppContext.getInstance().context)
        assertTrue(ShadowLog.getLogsForTag("WristReader").any { it.msg == "SplashActivityonActivityResumed" })
        // Idling 900 ms and then 100 ms more brackets the one-second delay: nothing is started at
        // 900 ms, and MainActivity is started by 1000 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backBeforeOneSecondOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        splash.get().onBackPressed()
        splash.pause().stop().destroy()
        // Two further seconds pass well beyond the one-second delay, so anything still pending
        // would have been started by now.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
