/*
 * Drives the audio player screen by mirroring AudioPlayManager state into LiveData and turning
 * track-index and speed changes into playback commands. onCreate registers a playback listener and
 * connects, and only once connected are the observers attached and the start position posted to
 * trackIndex. A trackIndex change resets progress, clears each item's isPlaying flag, picks the
 * item from PlaylistViewModel's list and updates hasPrevious and hasNext. Setting audioInfo then
 * starts that item's uri, and onCleared undoes the registrations.
 */
package com.sina.news.watch.ui.viewmodels

import android.net.Uri
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation

import com.sina.news.watch.R
import com.sina.news.watch.base.navigateWithHideFlag
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.service.AudioPlayManager
import com.sina.news.watch.ui.viewmodels.shared.PlaylistViewModel

class AudioPlayerViewModel(selectPosition: Int): ViewModel(), DefaultLifecycleObserver {

    private val audioInfoLiveData = MutableLiveData<AudioInfo>()
    val audioInfo: MutableLiveData<AudioInfo> get() = audioInfoLiveData

    var selectPosition: Int = selectPosition
        private set
    val progressLiveData = MutableLiveData<Int>(0)
    val playingLiveData = MutableLiveData<Boolean>(false)
    val hasPrevious = ObservableBoolean()
    val hasNext = ObservableBoolean()
    val speedLiveData = MutableLiveData<Float>(1f)

    /**
     * Index into speedOptions, where 1 matches the initial 1.0 speed.
     */
    val speedIndexLiveData = MutableLiveData(1)

    fun cycleSpeed() {
        var currentSpeedIndex = speedIndexLiveData.value
        if (currentSpeedIndex == null) {
            currentSpeedIndex = 1
        }
        // Wraps around: from index 2, (2 + 1) % 3 gives 0, which is the 0.75 speed; a null value
        // is treated as 1 and steps to 2.
        val newSpeedIndex = (currentSpeedIndex + 1) % speedOptions.size
        speedIndexLiveData.value = newSpeedIndex
    }

    fun selectPosition(position: Int) {
        val old = AudioPlayManager.trackIndex.value
        // Returns early when the index already matches, because posting it again would rerun
        // positionObserver and restart the track.
        if (old != null && old == position) return

        selectPosition = position
        // postValue delivers later on the main thread, so positionObserver runs after this method
        // returns.
        AudioPlayManager.trackIndex.postValue(selectPosition)
    }

    /**
     * Each audioInfo change marks the item as playing and starts playback from its uri.
     */
    private object PlayAudioObserver : Observer<AudioInfo> {
        override fun onChanged(info: AudioInfo) {
            info.isPlaying = true
            val uri = Uri.parse(info.uri)
            AudioPlayManager.playFromUri(uri)
        }
    }
    val audioObserver: Observer<AudioInfo> = PlayAudioObserver

    val positionObserver = object: Observer<Int> {
        override fun onChanged(value: Int) {
            val infoList = PlaylistViewModel.getInstance().audioList.value ?: return

            if (AudioPlayManager.isPlaying()) {
                AudioPlayManager.play()
            }
            progressLiveData.value = 0
            infoList.forEach {
                it.isPlaying = false
            }
            // An index outside the list leaves audioInfo unchanged, but the previous and next
            // flags below are still recomputed.
            if (value in infoList.indices) {
                audioInfo.value = infoList[value]
            }

            hasPrevious.set(value > 0)
            // Example: with 3 items and index 2, hasPrevious is true and hasNext is false.
            hasNext.set(value < infoList.size - 1)
        }
    }

    private val playbackListener = object : AudioPlayManager.PlaybackListener {
        override fun onPlay() {
            playingLiveData.postValue(true)
        }

        override fun onPause() {
            playingLiveData.postValue(false)
        }

        override fun onProgress(progress: Int, total: Int) {
            // Converts progress to a whole percentage; for example, 30 of 120 gives 25.
            progressLiveData.value = (progress * 1f / total * 100).toInt()
        }

        override fun onStop() {
            playingLiveData.postValue(false)
        }
    }

    fun stopPlayback() = AudioPlayManager.stop()
    fun next() = AudioPlayManager.skipToNext()

    fun togglePlayback() {
        val playing = AudioPlayManager.isPlaying()
        if (playing) {
            AudioPlayManager.pause()
        } else {
            AudioPlayManager.play()
        }
    }

    /**
     * Holds a single listener: adding another one replaces it, and clearListeners drops it.
     */
    private var listener: VolumeListener? = null

    fun addVolumeListener(listener: VolumeListener) {
        this.listener = listener
    }

    fun clearListeners() {
        listener = null
    }

    fun notifyVolumeChanged(direction: Int) {
        listener?.onVolumeChanged(direction)
    }

    fun openPlayList(v: View) {
        Navigation.findNavController(v).navigateWithHideFlag(R.id.action_audio_play_to_play_list, false)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        AudioPlayManager.addListener(playbackListener)
        // Observers are attached only after the connection completes, so no track is started
        // before then.
        AudioPlayManager.connect(object : AudioPlayManager.ConnectionCallback {
            override fun onConnected() {
                // observeForever is not tied to a lifecycle, so onCleared must remove both of
                // these observers.
                audioInfoLiveData.observeForever(audioObserver)
                AudioPlayManager.trackIndex.observeForever(positionObserver)
                speedIndexLiveData.observe(owner, object : Observer<Int?> {
                    override fun onChanged(t: Int?) {
                        // Indices outside 0 to 2 leave the speed unchanged.
                        when (t) {
                            0 -> speedLiveData.value = 0.75f
                            1 -> speedLiveData.value = 1.0f
                            2 -> speedLiveData.value = 1.25f
                        }
                    }
                })
                speedLiveData.observe(owner, object : Observer<Float> {
                    override fun onChanged(t: Float) {
                        val paused = !AudioPlayManager.isPlaying()
                        if (paused) {
                            AudioPlayManager.pause()
                        }
                        AudioPlayManager.setPlaybackSpeed(t)
                    }
                })
                // Posting the starting position runs positionObserver, which selects that track
                // and so starts it playing.
                AudioPlayManager.trackIndex.postValue(selectPosition)
            }
        })
    }

    override fun onCleared() {
        audioInfoLiveData.removeObserver(audioObserver)
        AudioPlayManager.trackIndex.removeObserver(positionObserver)
        AudioPlayManager.disconnect()
        AudioPlayManager.removeListener(playbackListener)
        super.onCleared()
    }

    interface VolumeListener {
        fun onVolumeChanged(direction: Int)
    }

    companion object {
        /**
         * The order must match the index-to-speed mapping in onCreate.
         */
        private val speedOptions = mutableListOf(
            "x0.75",
            "x1.0",
            "x1.25",
        )

        fun getSpeedOptions(): List<String> {
            return speedOptions
        }
    }
}
