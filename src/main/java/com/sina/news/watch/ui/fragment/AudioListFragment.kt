/*
 * Shows a paged audio list and reflects its loading progress in a loading bar and a retry layout.
 * The view model is shared through the activity, and its paging flow is collected into an adapter
 * that lives as long as the fragment. onCreateView attaches that adapter and a load-state
 * listener, onViewCreated shows the bar and starts loading, and onDestroyView removes the listener
 * again. Each load cancels the previous collection before starting a new one, and a nested scroll
 * listener pauses image requests while the list moves.
 */
package com.sina.news.watch.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sina.news.watch.R
import com.sina.news.watch.audio.list.AudioListAdapter
import com.sina.news.watch.base.ViewModelFactory
import com.sina.news.watch.base.findNavController
import com.sina.news.watch.base.navigateWithHideFlag
import com.sina.news.watch.binding.AudioListFragmentBinding
import com.sina.news.watch.ui.viewmodels.AudioListViewModel
import com.sina.snbaselib.log.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AudioListFragment : Fragment() {

    /**
     * Set in onCreate from the activity's store, so fragments of the same activity get one shared
     * instance.
     */
    private lateinit var viewModel: AudioListViewModel
    /**
     * Replaced on every onCreateView; reading it before the first view exists throws.
     */
    private lateinit var binding: AudioListFragmentBinding
    /**
     * Created once per fragment and set on each new RecyclerView, so submitted data is kept when
     * the view is recreated.
     */
    private val adapter = AudioListAdapter()
    /**
     * Null until the first load; kept only so the next load can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * The adapter outlives the view, so the listener that the view adds is removed with it.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        updateLoadState(it)
    }

    // Pauses image requests while the list scrolls and resumes them once it is idle.
    class GlideScrollListener(private val context: Context?) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // With a null context the listener does nothing beyond the superclass call.
            val ctx = context ?: return
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    try {
                        Glide.with(ctx).resumeRequests()
                    } catch (e: Exception) {
                        Logger.info(e.message)
                        e.printStackTrace()
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    try {
                        Glide.with(ctx).pauseRequests()
                    } catch (e: Exception) {
                        Logger.info(e.message)
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when the activity has no AudioListViewModel yet.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(AudioListViewModelCreator)
        ).get(AudioListViewModel::class.java)
        // When isPrivacyTipsShown() is false, the protocol screen is opened, but the setup here still
        // finishes.
        if (!viewModel.isPrivacyTipsShown()) {
            findNavController().navigateWithHideFlag(
                R.id.action_fragment_audio_list_to_ProtocolFragment
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioListFragmentBinding.inflate(inflater, container, false)
        binding.audioList.apply {
            // The listener gets the RecyclerView's context, not the fragment's.
            addOnScrollListener(GlideScrollListener(context))
            adapter = this@AudioListFragment.adapter
        }
        // Each new view registers the listener once; onDestroyView removes it.
        adapter.addLoadStateListener(loadStateListener)
        return binding.root
    }

    private fun updateLoadState(loadState: CombinedLoadStates) {
        val refresh: LoadState = loadState.refresh
        // Only the refresh state is read; append and prepend states are ignored. Loading shows the
        // bar, Error hides it and shows retry plus a toast, anything else hides a visible bar.
        when (refresh) {
            is LoadState.Loading -> {
                binding.loadingBar.visibility = View.VISIBLE
            }
            is LoadState.Error -> {
                binding.loadingBar.visibility = View.GONE
                binding.retryLayout.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.audio_list_load_err_toast),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e("AudioListFragment", "load err ${loadState.refresh}")
            }
            else -> if (binding.loadingBar.visibility == View.VISIBLE) {
                binding.loadingBar.visibility = View.GONE
            }
        }
    }

    private fun loadData() {
        // Cancelling first keeps a single coroutine submitting to the adapter.
        loadJob?.cancel()
        // lifecycleScope belongs to the fragment, so collection survives view destruction and
        // stops only when the fragment is destroyed.
        loadJob = lifecycleScope.launch {
            viewModel.audioFlow()
                .collectLatest {
                    adapter.submitData(it)
                }
        }
    }

    private fun retryLoad() {
        // The retry layout is hidden before reloading; the next Loading state shows the bar again.
        binding.retryLayout.visibility = View.GONE
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar is shown right away, before the first load state arrives.
        binding.loadingBar.visibility = View.VISIBLE
        binding.retryLayout.setOnClickListener {
            retryLoad()
        }
        loadData()
    }

    override fun onDestroyView() {
        // Removed before the superclass call, so the adapter stops updating this view's binding.
        adapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }
}
