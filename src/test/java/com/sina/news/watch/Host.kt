package com.sina.news.watch

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.core.view.InputDeviceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.media.MediaBrowserServiceCompat
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.service.AudioPlayService
import newsapi.NewsApiStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/**
 * The host's part, shared by the tests and the start run: the news-API stand-in the app is
 * pointed at, what the system does for the app's media browser, the device's decoder (each
 * track's duration), and time passing on the main looper while background work finishes.
 */
object Host {
    fun startNewsApi(port: Int = 0): NewsApiStub {
        val stub = NewsApiStub.start(port)
        System.setProperty("newsapi.baseUrl", stub.baseUrl())
        return stub
    }

    /**
     * Starts the playback service and hands its binder to the app's bindService, as the system
     * does when a MediaBrowser connects. Its player, like the device's, goes into its error state
     * when it is called in a state that does not allow the call.
     */
    fun providePlayService(): AudioPlayService {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        val service = Robolectric.setupService(AudioPlayService::class.java)
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayService::class.java), binder)
        return service
    }

    fun giveDurations(tracks: List<AudioInfo>) {
        tracks.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.uri), ShadowMediaPlayer.MediaInfo(it.duration, 0))
        }
    }

    /** The fragment the activity's navigation host shows now. */
    fun shownScreen(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The watch's crown turning; a negative scroll value is a clockwise turn. */
    fun rotate(activity: Activity, scroll: Float) {
        val properties = MotionEvent.PointerProperties().apply { id = 0 }
        val coords = MotionEvent.PointerCoords().apply { setAxisValue(MotionEvent.AXIS_SCROLL, scroll) }
        val now = SystemClock.uptimeMillis()
        activity.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, arrayOf(properties),
            arrayOf(coords), 0, 0, 1f, 1f, 0, 0, InputDeviceCompat.SOURCE_ROTARY_ENCODER, 0))
    }

    /** A finger swiping the screen from its left edge to the right, then the dismissal finishing. */
    fun swipeRight(screen: View) {
        val start = SystemClock.uptimeMillis()
        val width = screen.width.toFloat()
        fun touch(action: Int, x: Float, at: Long) =
            screen.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, 50f, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        touch(MotionEvent.ACTION_DOWN, 1f, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, width * step / 10, step * 10L)
        touch(MotionEvent.ACTION_UP, width, 110)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** A finger tapping the middle of a view, given to the window as the screen's touch. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
