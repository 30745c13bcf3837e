/*
 * Shows the shared playlist in a wearable list and lets the user pick a track. The list comes from
 * the PlaylistViewModel singleton. refreshList hands the list to the adapter and scrolls to the
 * playing item whenever either the list or AudioPlayManager.trackIndex changes. Tapping an item
 * passes its index to the activity-scoped AudioPlayerViewModel and pops back. The binding exists
 * only between onCreateView and onDestroyView, where it is unbound and dropped.
 */
package com.sina.news.watch.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.wear.widget.SwipeDismissFrameLayout
import androidx.wear.widget.WearableRecyclerView
import com.sina.news.watch.R
import com.sina.news.watch.audio.list.PlayListAdapter
import com.sina.news.watch.base.ViewModelFactory
import com.sina.news.watch.binding.PlayListBaseBinding
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.service.AudioPlayManager
import com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel
import com.sina.news.watch.ui.viewmodels.shared.PlaylistViewModel
import com.sina.news.watch.util.DensityUtil

class PlayListFragment : Fragment() {
    /**
     * Nullable because onDestroyView releases it, so later access goes through safe calls.
     */
    private var binding: PlayListBaseBinding? = null
    private lateinit var viewModel: AudioPlayerViewModel
    private lateinit var adapter: PlayListAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private val swipeListener = object : SwipeDismissFrameLayout.Callback() {
        override fun onSwipeStarted(layout: SwipeDismissFrameLayout) {
            Log.e("tester", "onSwipeStarted")
        }

        override fun onDismissed(layout: SwipeDismissFrameLayout) {
            Log.e("tester", "onDismissed")

            binding?.apply {
                root?.visibility = View.GONE
            }
            layout.findNavController().popBackStack()
        }

        override fun onSwipeCanceled(layout: SwipeDismissFrameLayout) {
            Log.e("tester", "onSwipeCanceled")
        }
    }

    /**
     * Does nothing while the list has no value. It relies on onCreateView having set adapter and
     * layoutManager, which only happens when the layout has a recycler view.
     */
    private fun refreshList() {
        val list = PlaylistViewModel.getInstance().audioList.value

        list?.let {
            adapter.setData(it)
            // Stops at the first item marked as playing and places that row 16 dp, converted to
            // pixels, below the list's top edge.
            for (index in it.indices) {
                if (it[index].isPlaying) {
                    layoutManager.scrollToPositionWithOffset(index, DensityUtil.dip2px(16f))
                    break
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop with the view. LiveData also
        // delivers its current value when they become active, which fills the list the first time.
        PlaylistViewModel.getInstance().audioList.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<List<AudioInfo>> {
            override fun onChanged(t: List<AudioInfo>?) {
                refreshList()
            }

        })
        AudioPlayManager.trackIndex.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Int> {
            override fun onChanged(t: Int?) {
                refreshList()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner = requireActivity()
        val factory = ViewModelFactory {
            AudioPlayerViewModel(AudioPlayManager.trackIndex.value ?: 0)
        }
        viewModel = ViewModelProvider(owner, factory).get(AudioPlayerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: PlayListBaseBinding? = DataBindingUtil.inflate<PlayListBaseBinding>(inflater, R.layout.fragment_play_list, container, false)
        this.binding = binding

        val recyclerView: WearableRecyclerView? = binding?.mRecyclerView

        if (recyclerView != null) {
            adapter = PlayListAdapter()
            adapter.setListener(object : PlayListAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, view: View) {
                    // Selects through the ViewModel shared with the other player screens, then
                    // closes the list.
                    viewModel.selectPosition(index)
                    view.findNavController().popBackStack()
                }
            })

            recyclerView.adapter = adapter
            layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
        }
        // Swipe handling uses a dismiss layout from the inflated XML rather than a wrapper built
        // in code.
        binding?.mSwipeDismissLayout?.addCallback(swipeListener)
        binding?.root?.let {
            return it
        }
        // Fallback for when inflation yields no binding, so a view is still returned.
        return FrameLayout(requireContext())
    }

    override fun onDestroyView() {
        // Removes the callback and unbinds before the reference is dropped, so the layout stops
        // calling back into this fragment.
        binding?.mSwipeDismissLayout?.removeCallback(swipeListener)
        binding?.apply {
            unbind()
        }
        binding = null
        super.onDestroyView()
    }
}
