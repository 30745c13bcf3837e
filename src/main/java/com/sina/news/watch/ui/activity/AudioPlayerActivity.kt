package com.sina.news.watch.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.InputDeviceCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.sina.news.watch.R
import com.sina.news.watch.base.BaseActivity
import com.sina.news.watch.base.ViewModelFactory
import com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel
import kotlin.math.roundToInt

/**
 * Hosts the player graph: the player at the list position first, then the volume screen and the
 * play list. The watch's rotary input goes to the view model as a signed volume step.
 */
class AudioPlayerActivity : BaseActivity() {
    private val args by navArgs<AudioPlayerActivityArgs>()
    private lateinit var viewModel: AudioPlayerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_player)
        // The same activity-scoped view model that the player's fragments get.
        viewModel = ViewModelProvider(this, ViewModelFactory {
            AudioPlayerViewModel(args.position)
        }).get(AudioPlayerViewModel::class.java)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navHost.navController.setGraph(R.xml.nav_player, Bundle().apply {
            putInt("selectPosition", args.position)
        })
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_SCROLL &&
            event.isFromSource(InputDeviceCompat.SOURCE_ROTARY_ENCODER)
        ) {
            // Turning clockwise gives a negative scroll value and a positive step.
            viewModel.notifyVolumeChanged(-event.getAxisValue(MotionEvent.AXIS_SCROLL).roundToInt())
            return true
        }
        return super.onGenericMotionEvent(event)
    }
}
