/*
 * Holds one playable audio entry together with its playback position and play state. Equality and
 * hashing use only newsId and dataId, so two entries that differ in uri, duration or playback
 * state still match in sets and maps.
 */
package com.sina.news.watch.data.bean

import java.io.Serializable

data class AudioInfo(
    val newsId: String,
    val longTitle: String,
    var kpic: String? = null,
    var pic: String? = null,
    val dataId: String,
    var uri: String? = null,
    var duration: Int = 0,
) : Serializable {
    // 当前播放位置
    var currentPosition: Int = 0
    //播放状态，默认为暂停状态
    var isPlaying: Boolean = false

    private fun requireNonNull(value: String?): String {
        return value ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly, so an instance of a subclass never equals an AudioInfo.
        if (null == other || AudioInfo::class.java != other.javaClass) {
            return false
        }
        val that = other as AudioInfo
        return requireNonNull(newsId) == that.newsId && requireNonNull(dataId) == that.dataId
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + newsId.hashCode()
        result = 31 * result + dataId.hashCode()
        return result
    }
}
