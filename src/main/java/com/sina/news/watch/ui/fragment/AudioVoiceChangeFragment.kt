/*
 * Keeps a 0 to 100 progress bar and the music stream volume in step on a swipe-dismissable watch
 * screen. When the view is built, the bar is set from the AudioManager's current level. The add
 * and subtract buttons move the system volume one step and re-read it. Volume events from the
 * activity-scoped AudioPlayerViewModel move the bar by a signed amount and write the matching
 * level back. The listener is registered while the view is built and cleared in onDestroy.
 */
package com.sina.news.watch.ui.fragment

import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.wear.widget.SwipeDismissFrameLayout
import com.sina.news.watch.R
import com.sina.news.watch.base.ViewModelFactory
import com.sina.news.watch.binding.VoiceProgressBaseBinding
import com.sina.news.watch.service.AudioPlayManager
import com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel
import kotlin.math.roundToInt

class AudioVoiceChangeFragment : Fragment() {
    private lateinit var viewModel: AudioPlayerViewModel
    private lateinit var binding: VoiceProgressBaseBinding


    /**
     * Reads binding, so it may only fire after onCreateView has inflated it; bindControls
     * registers it after that point.
     */
    private val volumeListener = object : AudioPlayerViewModel.VolumeListener {
        override fun onVolumeChanged(direction: Int) {
            context?.let {
                val audioManager = ContextCompat.getSystemService(it, AudioManager::class.java)
                audioManager?.let {
                    val curVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                    val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // Adds the signed step to the bar's value and clamps it to 0..100, so 95 with
                    // direction 10 gives 105, which becomes 100.
                    var progress = binding.mProgressBar.progress + direction
                    if (progress > 100) {
                        progress = 100
                    } else if (progress < 0) {
                        progress = 0
                    }
                    // Progress 0 maps straight to silence; otherwise the percentage is scaled to
                    // the stream range and rounded, so maxVolume 15 at progress 60 gives 9.
                    val volume = if (progress == 0) {
                        0
                    } else {
                        (maxVolume * (progress / 100.0f)).roundToInt()
                    }
                    // Small moves can round to the same level, so the volume is written only when
                    // it differs; flags 0 sets it without the system volume UI.
                    if (volume != curVolume) {
                        it.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                    }
                    // The bar keeps the exact progress rather than the rounded level, so repeated
                    // small steps add up even while the level stays the same.
                    binding.mProgressBar.progress = progress
                    Log.d("voiceChange", "voice change $direction   voice $volume  progress $progress")
                }
            }


        }

    }


    private val swipeListener = object : SwipeDismissFrameLayout.Callback() {
        override fun onDismissed(layout: SwipeDismissFrameLayout) {
            binding.root.visibility = View.GONE
            findNavController().popBackStack()
        }
    }


    private fun readVolumeProgress() {
        context?.let {
            val audioManager = ContextCompat.getSystemService(it, AudioManager::class.java)
            audioManager?.let {
                val curVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Turns the level into a truncated percentage, so 7 of 15 shows 46.
                val value = (curVolume * 1.0f / maxVolume * 100)
                binding.mProgressBar.progress = value.toInt()
            }
        }

    }

    private fun bindControls() {
        binding.mAddButton.setOnClickListener {
            context?.let {
                val audioManager = ContextCompat.getSystemService(it, AudioManager::class.java)
                audioManager?.let {
                    // Moves the volume by one device step and then re-derives the bar from the
                    // resulting level instead of adding a fixed amount.
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0)
                    readVolumeProgress()
                }
            }

        }
        binding.mSubButton.setOnClickListener {
            context?.let {
                val audioManager = ContextCompat.getSystemService(it, AudioManager::class.java)
                audioManager?.let {
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0)
                    readVolumeProgress()
                }
            }
        }
        viewModel.addVolumeListener(volumeListener)
    }

    private fun initVolumeProgress() {
        readVolumeProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner = requireActivity()
        // Scoped to the activity so this screen shares player state with the others. The factory
        // runs only when no instance exists yet, starting at AudioPlayManager.trackIndex, or 0
        // when that is unset.
        viewModel = ViewModelProvider(owner, ViewModelFactory {
            AudioPlayerViewModel(AudioPlayManager.trackIndex.value ?: 0)
        }).get(AudioPlayerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val swipeDismissFrameLayout = SwipeDismissFrameLayout(activity)
        // Must come before initVolumeProgress and bindControls, because both read views from this
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_change, container, false)
        initVolumeProgress()
        bindControls()
        swipeDismissFrameLayout.addView(binding.root)
        swipeDismissFrameLayout.addCallback(swipeListener)
        return swipeDismissFrameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The ViewModel is scoped to the activity and outlives this fragment, so its listeners are
        // cleared here.
        viewModel.clearListeners()
        super.onDestroy()
    }
}
