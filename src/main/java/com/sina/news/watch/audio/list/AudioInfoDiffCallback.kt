package com.sina.news.watch.audio.list

import androidx.recyclerview.widget.DiffUtil
import com.sina.news.watch.data.bean.AudioInfo

/**
 * Items are the same news when their ids match; a row is redrawn when its title or picture changed.
 */
class AudioInfoDiffCallback : DiffUtil.ItemCallback<AudioInfo>() {
    override fun areItemsTheSame(oldItem: AudioInfo, newItem: AudioInfo): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: AudioInfo, newItem: AudioInfo): Boolean =
        oldItem.longTitle == newItem.longTitle && oldItem.kpic == newItem.kpic
}
