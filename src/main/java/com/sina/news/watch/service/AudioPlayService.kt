/*
 * Plays one audio URI at a time through a single MediaPlayer and reports it through a
 * MediaSessionCompat, as a media browser service. Session callbacks drive the player:
 * onPlayFromUri resets it and prepares it asynchronously, onPrepared starts it and a one-second
 * progress timer, and onCompletion resets it and publishes a skip to the next item. Every callback
 * checks playbackState and replaces it before publishing, and playbackSpeed carries over between
 * tracks. Focus is requested before playback starts and given up on stop, on destroy and on a
 * pause that is not transient. Focus changes feed back into onPause and onPlay.
 */
package com.sina.news.watch.service

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.sina.snbaselib.NetworkUtils
import com.sina.snbaselib.log.Logger
import java.util.Timer
import java.util.TimerTask

class AudioPlayService : MediaBrowserServiceCompat(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    AudioManager.OnAudioFocusChangeListener {

    private var audioManager: AudioManager? = null

    /**
     * Holds the request built on Android O and later, so abandonAudioFocus releases the same
     * object that was granted.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    private var mediaSession: MediaSessionCompat? = null

    private var mediaPlayer: MediaPlayer? = null

    private var progressTimer: Timer? = null

    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
        .build()

    /**
     * It starts as STATE_NONE, so pause and play do nothing until a track has been prepared.
     */
    private var playbackState: PlaybackStateCompat =
        PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 1F).build()

    /**
     * The speed survives track changes, because onPrepared and onPlay reapply it to each new or
     * resumed track.
     */
    private var playbackSpeed: Float = 1f

    /**
     * Set while a transient focus loss pauses playback: the focus is kept, so its return resumes
     * the track.
     */
    private var keepAudioFocus = false

    private val mediaSessionCallback = object :
        MediaSessionCompat.Callback() {
        override fun onPause() {
            Logger.debug("AudioPlayService:onPause")
            // Only a playing track is paused, so a second pause, or one before any track, changes
            // nothing.
            if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                mediaPlayer?.pause()
                if (!keepAudioFocus) {
                    abandonAudioFocus()
                }
                playbackState =
                    PlaybackStateCompat.Builder().setState(
                        PlaybackStateCompat.STATE_PAUSED,
                        getCurrentPosition(),
                        playbackSpeed
                    ).build()
                mediaSession?.setPlaybackState(playbackState)
            }
        }

        override fun onPlay() {
            Logger.debug("AudioPlayService:onPlay")
            // Playback resumes only from pause, so a focus gain during stop or before preparation
            // starts nothing.
            if (playbackState.state == PlaybackStateCompat.STATE_PAUSED) {
                val extras = Bundle()
                // doOnPLay is true on states that come from a start and false on the progress
                // timer's ticks.
                extras.putBoolean("doOnPLay", true)
                // Without the focus the player stays paused, and so does the published state.
                if (!startPlayback(mediaPlayer)) {
                    return
                }
                // A speed set while paused was only stored, so it takes effect here.
                applyPlaybackSpeed(playbackSpeed)
                playbackState =
                    PlaybackStateCompat.Builder()
                        .setState(
                            PlaybackStateCompat.STATE_PLAYING,
                            getCurrentPosition(),
                            playbackSpeed
                        )
                        .setExtras(extras)
                        .build()
                mediaSession?.setPlaybackState(playbackState)
            }
        }

        override fun onPlayFromUri(uri: Uri, extras: Bundle?) {
            Logger.debug("AudioPlayService:onPlayFromUri")
            // The player is null before onCreate or after onDestroy; otherwise the one built in
            // onCreate is reused.
            if (mediaPlayer == null) {
                initMediaPlayer()
            }
            // No tick may ask the player for its duration while it is reset and prepared again.
            stopProgressTimer()
            mediaPlayer?.let {
                try {
                    // reset returns the player to idle, the only state in which setDataSource is
                    // allowed, whatever the previous track left it in.
                    it.reset()
                    it.setDataSource(this@AudioPlayService, uri)
                    // Preparation starts only with a network and granted focus. Otherwise the
                    // player stays idle with its source set, and the published state is not
                    // changed.
                    if (NetworkUtils.isNetworkAvailable() && requestAudioFocus()) {
                        it.prepareAsync()
                    } else {
                        Logger.info(if (NetworkUtils.isNetworkAvailable()) "获取音频焦点失败" else "没有网络连接")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        // This only publishes the skip state with position 0; the player itself is not touched
        // here.
        override fun onSkipToNext() {
            playbackState = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, 0, playbackSpeed).build()
            mediaSession?.setPlaybackState(playbackState)
        }

        override fun onSkipToPrevious() {
            playbackState = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, 0, playbackSpeed)
                .build()
            mediaSession?.setPlaybackState(playbackState)
        }

        // Stopping ends the track like a completion does: no timer, an idle player and STATE_NONE.
        override fun onStop() {
            Logger.debug("AudioPlayService:onStop")
            stopProgressTimer()
            mediaPlayer?.reset()
            abandonAudioFocus()
            playbackState = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0, playbackSpeed).build()
            mediaSession?.setPlaybackState(playbackState)
        }

        override fun onSetPlaybackSpeed(speed: Float) {
            // The speed is stored before it is applied, so onPrepared can reapply it to the next
            // track and onPlay to a paused one. A paused player is left alone, as a nonzero speed
            // would start it.
            playbackSpeed = speed
            if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                applyPlaybackSpeed(speed)
            }
        }
    }

    private fun initMediaSession() {
        // The session token is given to the browser service, and clients need it before they can
        // connect.
        mediaSession = MediaSessionCompat(this, AudioPlayService::class.java.simpleName).also {
            it.setCallback(mediaSessionCallback)
            sessionToken = it.sessionToken
        }
    }

    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer().also {
            it.setAudioAttributes(audioAttributes)
            it.setOnPreparedListener(this)
            it.setOnCompletionListener(this)
        }
    }

    private fun requestAudioFocus(): Boolean {
        val result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        } else {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(this)
                .setAcceptsDelayedFocusGain(true)
                .setAudioAttributes(audioAttributes)
                .setWillPauseWhenDucked(true)
                .build()
            audioManager?.requestAudioFocus(audioFocusRequest!!)
        }
        // Only AUDIOFOCUS_REQUEST_GRANTED counts. A delayed grant, which the O request accepts,
        // returns false here.
        return result!! == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager?.abandonAudioFocus(this)
        } else {
            audioFocusRequest?.run {
                audioManager?.abandonAudioFocusRequest(this)
            }
        }
    }

    /**
     * Reads the player's current parameters, changes only the speed and writes them back. A speed
     * the player rejects, or a missing player, leaves playback as it was.
     */
    private fun applyPlaybackSpeed(speed: Float) {
        try {
            mediaPlayer?.playbackParams?.let {
                it.speed = speed
                mediaPlayer?.playbackParams = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns whether focus was granted, not whether a player exists: with a null player it still
     * returns true after taking focus.
     */
    private fun startPlayback(mediaPlayer: MediaPlayer?): Boolean {
        if (requestAudioFocus()) {
            mediaPlayer?.start()
            return true
        }
        return false
    }

    private fun getCurrentPosition(): Long {
        return mediaPlayer?.currentPosition?.toLong() ?: 0L
    }

    /**
     * Returns 0 when there is no player; the timer puts this value into the total extra.
     */
    private fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // A permanent loss pauses and also gives up focus, since keepAudioFocus is false here.
            AudioManager.AUDIOFOCUS_LOSS -> mediaSessionCallback.onPause()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // The flag is true only during this one onPause call, so focus is kept in the
                // transient case and in no other.
                keepAudioFocus = true
                mediaSessionCallback.onPause()
                keepAudioFocus = false
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> Unit
            // Any gain calls onPlay, which resumes only a paused track, so a gain while playing
            // does nothing.
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            -> mediaSessionCallback.onPlay()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        startPlayback(mp)
        applyPlaybackSpeed(this.playbackSpeed)
        // Without a session, nothing is published and the progress timer is not started.
        val session = mediaSession ?: return
        val extras = Bundle().also {
            it.putBoolean("doOnPLay", true)
        }
        // Position 0 is published because a prepared track starts from its beginning.
        playbackState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_PLAYING, 0, this.playbackSpeed)
            .setExtras(extras)
            .build()
        session.setPlaybackState(playbackState)
        startProgressTimer()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // The timer is stopped first, so no tick reads the player during or after reset.
        stopProgressTimer()
        mediaPlayer?.reset()
        mediaSession?.let {
            playbackState = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0, this.playbackSpeed)
                .build()
            it.setPlaybackState(playbackState)
        }
        // The published sequence on completion is STATE_NONE, then STATE_SKIPPING_TO_NEXT.
        mediaSessionCallback.onSkipToNext()
    }

    // MediaBrowserServiceCompat start

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int, rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot {
        return MediaBrowserServiceCompat.BrowserRoot("__ROOT__", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // The root has no children: an empty list is sent at once for any parent id.
        result.sendResult(mutableListOf())
    }

    // MediaBrowserServiceCompat end

    // Publishes the current position and duration every second while playing
    private fun startProgressTimer() {
        // Any earlier timer is cancelled first, so only one timer publishes at a time.
        stopProgressTimer()
        val extras = Bundle()
        progressTimer = Timer().also {
            val timerTask = object : TimerTask() {
                override fun run() {
                    // The timer keeps running while paused but publishes nothing until the state
                    // is STATE_PLAYING again.
                    if (playbackState.state != PlaybackStateCompat.STATE_PLAYING) {
                        return
                    }
                    extras.putInt("total", getDuration())
                    extras.putBoolean("doOnPLay", false)
                    mediaPlayer?.let { mp ->
                        val currentPosition = mp.currentPosition.toLong()
                        playbackState = PlaybackStateCompat.Builder()
                            .setState(
                                PlaybackStateCompat.STATE_PLAYING,
                                currentPosition,
                                playbackSpeed
                            )
                            .setExtras(extras)
                            .build()
                        mediaSession?.setPlaybackState(playbackState)
                    }
                }
            }
            // The first tick comes 500 ms after scheduling, then one every 1000 ms on the Timer's
            // own thread.
            it.schedule(timerTask, 500, 1000)
        }
    }

    private fun stopProgressTimer() {
        progressTimer?.let {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and
            // startProgressTimer builds a new one.
            it.cancel()
            progressTimer = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug("AudioPlayService:onCreate-----------")
        audioManager = getSystemService(AudioManager::class.java)
        initMediaSession()
        initMediaPlayer()
    }

    override fun onDestroy() {
        // The timer is stopped before the player is released, so no tick reads a released player.
        stopProgressTimer()
        abandonAudioFocus()
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
        mediaSession?.let {
            it.release()
            mediaSession = null
        }
        super.onDestroy()
    }
}
