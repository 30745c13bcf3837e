/*
 * Shows paged AudioInfo items in a RecyclerView as data-bound cards. PagingDataAdapter supplies
 * the items and uses AudioInfoDiffCallback to tell changed items from unchanged ones. Each
 * ViewHolder sizes its image once, when it is created. On each bind it sets the item through data
 * binding and loads the image through the shared load function. A click navigates to the next
 * screen with the clicked position in a Bundle.
 */
package com.sina.news.watch.audio.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sina.news.watch.R
import com.sina.news.watch.binding.ListItemAudioBinding
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.util.ImageUrlUtil
import com.sina.news.watch.util.ScreenUtil

class AudioListAdapter : PagingDataAdapter<AudioInfo, AudioListAdapter.ViewHolder>(AudioInfoDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When getItem(position) gives null, bind is skipped and the holder keeps whatever it showed
        // before.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder(private val binding: ListItemAudioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.mIconView.layoutParams.let {
                // The image height is fixed at half the screen height, truncated to an Int: on a
                // 454-pixel-high screen it is 227.
                it.height = (ScreenUtil.getScreenHeight() / 2).toInt()
                binding.mIconView.layoutParams = it
            }
            binding.setClickListener {
                val bundle = Bundle()
                // bindingAdapterPosition is read inside the listener at click time, not when the holder is built,
                // because one holder shows different items over its life.
                bundle.putInt("position", bindingAdapterPosition)
                // The action is resolved from the controller that owns the card's view, so the
                // card must sit inside a navigation host.
                Navigation.findNavController(binding.root)
                    .navigate(
                        R.id.action_fragment_audio_list_to_secondActivity,
                        bundle
                    )
            }
        }

        fun bind(item: AudioInfo) {
            binding.setAudioInfo(item)
            // executePendingBindings applies the new item at once, before the image load starts,
            // rather than on the next frame.
            binding.executePendingBindings()
            // The URL is adjusted by ImageUrlUtil.refactUrlForScreen before it reaches Glide.
            load(binding.mIconView, ImageUrlUtil.refactUrlForScreen(item.kpic))
        }
    }
}
