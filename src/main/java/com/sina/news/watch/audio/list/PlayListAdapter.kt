/*
 * Binds a list of AudioInfo items into rows that all use item_play_list. The title of the playing
 * item is red and the others are white. Title taps go to one optional listener with the row's
 * position. Items are read from getData() of DataBindingAdapter.
 */
package com.sina.news.watch.audio.list

import android.graphics.Color
import android.view.View
import com.sina.news.watch.R
import com.sina.news.watch.base.BindingViewHolder
import com.sina.news.watch.base.DataBindingAdapter
import com.sina.news.watch.binding.AudioInfoBaseBinding
import com.sina.news.watch.data.bean.AudioInfo

class PlayListAdapter : DataBindingAdapter<AudioInfo>() {

    override fun getItemViewType(i: Int): Int = R.layout.item_play_list

    private var listener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.dataBinding as AudioInfoBaseBinding
        binding.setAudioInfo(getData()[position])
        // Both colours are set on every bind, because a recycled row may still carry red from an
        // earlier item.
        binding.mTitleView.setTextColor(if (getData()[position].isPlaying) Color.RED else Color.WHITE)
        binding.mTitleView.setOnClickListener {
            listener?.onItemClick(position, it)
        }
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }
}
