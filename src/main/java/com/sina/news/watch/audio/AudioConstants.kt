/*
 * Defines the load-type numbers and direction and behavior strings that AudioPagingSource puts
 * into each request, and builds a Flow of audio pages for the UI to collect.
 */
package com.sina.news.watch.audio

import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import com.sina.news.watch.data.bean.AudioInfo
import kotlinx.coroutines.flow.Flow

class AudioConstants {
    companion object {
        val refreshType = 0
        val loadMoreType = 1
        val directionDown = "down"
        val directionUp = "up"
        val autoBehavior = "auto"
        val manualBehavior = "manual"
    }

    fun createAudioPagingFlow(): Flow<PagingData<AudioInfo>> {
        // Pages of 20 with no placeholders; the factory must return a new source each time,
        // because Paging never reuses a source after it is invalidated.
        return Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = { AudioPagingSource() }
        ).flow
    }


}
