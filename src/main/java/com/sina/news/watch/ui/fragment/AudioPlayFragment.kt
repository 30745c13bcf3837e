package com.sina.news.watch.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.Navigation
import com.sina.news.watch.R
import com.sina.news.watch.base.ViewModelFactory
import com.sina.news.watch.base.navigateWithHideFlag
import com.sina.news.watch.binding.AudioPlayFragmentBinding
import com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel

class AudioPlayFragment : Fragment() {

    /**
     * Arguments are read lazily on first access; ArgumentsProvider throws when the bundle is null.
     */
    private val navArgs by NavArgsLazy(AudioPlayFragmentArgs::class, ArgumentsProvider(this))
    private lateinit var viewModel: AudioPlayerViewModel
    private lateinit var binding: AudioPlayFragmentBinding

    /**
     * Forwards layout click events to the view model. Only the play list and voice change use the
     * clicked View.
     */
    class ClickHandlers(private val viewModel: AudioPlayerViewModel) {
        fun onPlayPauseClick(v: View) {
            viewModel.togglePlayback()
        }

        fun onStopClick(v: View) {
            viewModel.stopPlayback()
        }

        fun onPlayListClick(v: View) {
            viewModel.openPlayList(v)
        }

        fun onNextClick(v: View) {
            viewModel.next()
        }

        fun onSpeedClick(v: View) {
            viewModel.cycleSpeed()
        }

        fun onVoiceChangeClick(v: View) {
            Navigation.findNavController(v).navigateWithHideFlag(
                R.id.action_audio_play_to_voice_change,
                hideFlag = false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped: the factory runs only when no instance exists yet. A reused instance
        // keeps the position it was first built with.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory {
                AudioPlayerViewModel(navArgs.selectPosition)
            }
        ).get(AudioPlayerViewModel::class.java)
        // Applies the current position even when an existing view model was returned.
        viewModel.selectPosition(navArgs.selectPosition)
        // The view model connects the player to the service when this fragment is created.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<AudioPlayFragmentBinding>(
            inflater, R.layout.fragment_audio_player, container, false
        )
        binding.setViewModel(viewModel)
        binding.setListener(ClickHandlers(viewModel))
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Dropping the lifecycle owner first stops the binding from observing view model data once
        // the view is gone.
        binding.lifecycleOwner = null
        binding.unbind()
        super.onDestroyView()
    }
}
