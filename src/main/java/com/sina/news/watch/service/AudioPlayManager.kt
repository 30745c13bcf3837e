/*
 * A process-wide singleton that binds to AudioPlayService through a MediaBrowserCompat, builds a
 * MediaControllerCompat once the browser connects, and forwards play, pause, skip, speed, stop and
 * playFromUri commands to it. init must run before connect, because connect only logs when no
 * application context is stored. Until mediaBrowserCallback.onConnected has created the
 * controller, every transport command is silently dropped. Session state updates arrive in
 * controllerCallback. It caches the latest state for isPlaying, sends play, pause, stop and
 * progress events to the registered listeners, and moves trackIndex on skip states.
 */
package com.sina.news.watch.service

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import com.sina.news.watch.ui.viewmodels.shared.PlaylistViewModel
import com.sina.snbaselib.log.Logger

object AudioPlayManager {

    /**
     * Set only by init.
     */
    private var appContext: Application? = null
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null
    private var connectionCallback: ConnectionCallback? = null
    /**
     * Last state pushed by the session; it is null before the first update, so isPlaying reports
     * false until then.
     */
    private var playbackState: PlaybackStateCompat? = null

    /**
     * Listeners are notified in the order they were added; addListener keeps each one in the list
     * at most once.
     */
    private val listeners = ArrayList<PlaybackListener>()

    fun init(context: Context) {
        // The application context outlives any activity passed in, so keeping it in this singleton
        // does not hold on to that activity.
        this.appContext = context.applicationContext as Application?
    }

    /**
     * Current position in PlaylistViewModel's audioList; this class changes it only on skip
     * states, and a null value stays null when skipping.
     */
    val trackIndex = MutableLiveData<Int>()

    /**
     * 设置播放速度
     */
    fun setPlaybackSpeed(speed: Float) {
        // Like every transport call below, this does nothing while mediaController is null.
        mediaController?.transportControls?.setPlaybackSpeed(speed)
    }

    /**
     * 连接到服务，初始化MediaBrowser
     */
    fun connect(connectionCallback: ConnectionCallback) {
        appContext?.let {
            // disconnect tears down any earlier browser and controller, and it also clears
            // connectionCallback, so the new callback must be stored after this call.
            disconnect()
            this.connectionCallback = connectionCallback
            // Connecting is asynchronous; mediaController exists only after
            // mediaBrowserCallback.onConnected runs.
            mediaBrowser = MediaBrowserCompat(
                it, ComponentName(it, AudioPlayService::class.java),
                mediaBrowserCallback, null
            ).also { browser -> browser.connect() }
        } ?: run {
            Logger.info("mContext 没有初始化")
        }
    }

    /**
     * Listeners, trackIndex and playbackState are left as they are, so isPlaying keeps answering
     * from the last known state after a disconnect.
     */
    fun disconnect() {
        mediaController?.let {
            // Unregistering stops the old session's state changes from reaching the listeners.
            it.unregisterCallback(controllerCallback)
        }
        mediaBrowser?.disconnect()
        mediaBrowser = null
        mediaController = null
        connectionCallback = null
    }

    fun isPlaying(): Boolean {
        return playbackState?.state == PlaybackStateCompat.STATE_PLAYING
    }

    fun skipToNext() {
        mediaController?.transportControls?.skipToNext()
    }

    fun play() {
        mediaController?.transportControls?.play()
    }

    fun pause() {
        mediaController?.transportControls?.pause()
    }

    fun playFromUri(uri: Uri) {
        mediaController?.transportControls?.playFromUri(uri, null)
    }

    fun stop() {
        mediaController?.transportControls?.stop()
    }

    fun addListener(listener: PlaybackListener) {
        // A repeated add is ignored.
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    fun removeListener(playbackListener: PlaybackListener) {
        if (listeners.contains(playbackListener)) {
            listeners.remove(playbackListener)
        }
    }

    /**
     * The subscription callback is empty, so any children delivered for the root are not used.
     */
    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {}

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            // The state is cached before dispatch, so a listener calling isPlaying already sees
            // the new state.
            playbackState = state
            // States not listed here, for example STATE_STOPPED or STATE_BUFFERING, only update
            // playbackState.
            when (state.state) {
                PlaybackStateCompat.STATE_PAUSED -> {
                    listeners.forEach {
                        it.onPause()
                    }
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    val bundle = state.extras
                    bundle?.let {
                        // onPlay fires only when the extras carry "doOnPLay" set to true, not on
                        // every PLAYING update.
                        if (it.containsKey("doOnPLay") && it.getBoolean("doOnPLay", true)) {
                            listeners.forEach {
                                it.onPlay()
                            }
                        }
                    }


                    // Worked example: position = 5000, 2000 ms elapsed since lastPositionUpdateTime, and
                    // playbackSpeed = 1.0 give
                    // 5000 + 2000 * 1.0 = 7000.
                    val currentPosition = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                        // 纠正的播放时间
                        val timeDelta =
                            SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                        (state.position + timeDelta * state.playbackSpeed).toLong()
                    } else {
                        // 如果不处于播放状态，直接返回播放时间
                        state.position
                    }

                    // The total duration in ms is read from the "total" int in the extras; missing
                    // extras or a missing key give 0.
                    val latestTotal = bundle?.getInt("total", 0) ?: 0
                    if (latestTotal == 0) {
                        // This return leaves onPlaybackStateChanged entirely, so no progress is
                        // sent while the total is unknown.
                        return
                    }
                    listeners.forEach {
                        // Both values are truncated to whole seconds: position 7000 and total
                        // 180000 give onProgress(7, 180).
                        it.onProgress(
                            (currentPosition / 1000).toInt(),
                            latestTotal / 1000
                        )
                    }
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                    // At the last index (size − 1) the index stays unchanged; if the list is null,
                    // the right side is null, and the check only matches a null index.
                    if (trackIndex.value == PlaylistViewModel.getInstance().audioList
                            .value?.size?.minus(1)
                    ) {
                        return
                    }
                    trackIndex.value = trackIndex.value?.plus(1)
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {
                    // At index 0 nothing changes; a null index falls through and stays null,
                    // because minus on null yields null.
                    if (trackIndex.value != null && trackIndex.value == 0) {
                        return
                    }
                    trackIndex.value = trackIndex.value?.minus(1)
                }
                PlaybackStateCompat.STATE_NONE -> {
                    // Only STATE_NONE is reported to listeners as a stop.
                    listeners.forEach {
                        it.onStop()
                    }
                }
            }
        }
    }

    private val mediaBrowserCallback = object : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            Logger.debug("MediaBrowser连接成功")
            mediaBrowser?.let {
                // If isConnected is false, nothing is set up. A RemoteException leaves mediaController
                // null and skips onConnected.
                if (it.isConnected) {
                    val root = it.root
                    // Unsubscribing first keeps a single subscription on the root, even if
                    // onConnected runs again for this browser.
                    it.unsubscribe(root)
                    it.subscribe(root, subscriptionCallback)
                    try {
                        val controller = MediaControllerCompat(
                            appContext,
                            it.sessionToken
                        )
                        // The callback is registered and the controller stored before the caller
                        // is notified, so the caller's onConnected can issue commands right away.
                        controller.registerCallback(controllerCallback)
                        mediaController = controller
                        connectionCallback?.onConnected()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Failure is only logged: connectionCallback is never called and mediaController stays
        // null.
        override fun onConnectionFailed() {
            Logger.info("MediaBrowser连接失败")
        }
    }

    /**
     * onProgress receives the position and the total in whole seconds.
     */
    interface PlaybackListener {
        fun onPlay()
        fun onPause()
        fun onStop()
        fun onProgress(progress: Int, total: Int)
    }

    interface ConnectionCallback {
        fun onConnected()
    }
}
