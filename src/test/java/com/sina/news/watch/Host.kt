package com.sina.news.watch

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.service.AudioPlayService
import newsapi.NewsApiStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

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
     * does when a MediaBrowser connects.
     */
    fun providePlayService(): AudioPlayService {
        val app = RuntimeEnvironment.getApplication()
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

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
