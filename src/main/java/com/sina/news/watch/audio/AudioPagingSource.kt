/*
 * Loads pages of audio items from the network for Paging and mirrors them into the Room table and
 * the shared playlist. A key of 1 counts as a refresh and any other key as a load-more. Every load
 * changes the one requestBean held by this source, so its counters depend on how many loads came
 * before on the same instance. Any exception from the request, the mapping or the database becomes
 * LoadResult.Error.
 */
package com.sina.news.watch.audio

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sina.news.watch.SinaNewsWatchApplication
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.data.bean.AudioRequestBean
import com.sina.news.watch.data.db.AppDatabase
import com.sina.news.watch.network.AudioApi
import com.sina.news.watch.ui.viewmodels.shared.PlaylistViewModel

class AudioPagingSource : PagingSource<Int, AudioInfo>() {

    /**
     * 记录这一次的请求时间
     */
    private var lastRequestTime: Long = System.currentTimeMillis()

    /**
     * 请求参数
     */
    private var requestBean = AudioRequestBean(
        lastTimeStamp = lastRequestTime
    )

    /**
     * 准备request参数，根据是刷新还是加载更多请求，将requestBean参数配置好，准备发起request
     */
    private fun prepareRequest(loadDirection: Int): AudioRequestBean {
        // A refresh sets pullTimes, upTime and page to 1, 0 and 1, and each load-more adds one to
        // all three. For example, after a refresh and two load-mores they are 3, 2 and 3. page
        // counts loads on this instance and is not read from params.key.
        requestBean.pullTimes = if (loadDirection == AudioConstants.refreshType) 1 else requestBean.pullTimes + 1
        requestBean.upTime = if (loadDirection == AudioConstants.refreshType) 0 else requestBean.upTime + 1
        requestBean.page = if (loadDirection == AudioConstants.refreshType) 1 else requestBean.page + 1
        requestBean.direction = if (loadDirection == AudioConstants.refreshType) AudioConstants.directionDown else AudioConstants.directionUp
        requestBean.behavior = if (loadDirection == AudioConstants.refreshType) AudioConstants.autoBehavior else AudioConstants.manualBehavior
        // 保留原来的上一次请求的时间，以及更新时间为现在
        if (lastRequestTime!=0L){
            // The bean carries the previous request's time, and the field then moves to now for
            // the next call. On the first call both hold the construction time.
            requestBean.lastTimeStamp = lastRequestTime
        }
        lastRequestTime = System.currentTimeMillis()
        return requestBean
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AudioInfo> {
        return try {
            // Paging passes a null key on the first load, and that is treated as page 1.
            val nextPageNumber = params.key ?: 1
            // 判断是下拉刷新数据还是上拉加载更多
            val loadDirection =
                if (nextPageNumber == 1) AudioConstants.refreshType else AudioConstants.loadMoreType
            // 准备网络请求参数
            requestBean = prepareRequest(loadDirection)
            val response = AudioApi.instance.fetchAudioList(
                upTimes = requestBean.upTime,
                downTimes = requestBean.downTimes,
                listCount = requestBean.listCount,
                pullTimes = requestBean.pullTimes,
                page = requestBean.page,
                direction = requestBean.direction,
                behavior = requestBean.behavior,
                lastTimeStamp = requestBean.lastTimeStamp
            )
            val audioList = response.data.list.map {
                AudioInfo(
                    newsId = it.newsId,
                    longTitle = it.longTitle,
                    kpic = it.kpic,
                    pic = it.pic,
                    dataId = it.dataid,
                    uri = it.audioInfo.mp3
                ).apply {
                    // The API duration is multiplied by 1000 to give milliseconds. Any exception
                    // in the conversion gives 0, so one bad item cannot fail the whole page.
                    duration = try {
                        it.audioInfo.duration.toInt() * 1000
                    } catch (e: Exception) {
                        0
                    }
                }
            }
            // 不管是刷新还是加载更多我们都将新的数据放到数据库中
            SinaNewsWatchApplication.getApplication()?.run {
                // A refresh clears the table and each load-more adds its page, so like the
                // playlist it holds every page since the last refresh.
                if (loadDirection == AudioConstants.refreshType) {
                    AppDatabase.getDatabase(this).getAudioDao().deleteAll()
                }
                AppDatabase.getDatabase(this).getAudioDao().insertAll(audioList)
            }
            // The list held in audioList is changed in place. When its value is null, both the
            // clear and the add do nothing.
            val playlist = PlaylistViewModel.getInstance().audioList
            if (loadDirection == AudioConstants.refreshType) {
                playlist.value?.clear()
            }
            playlist.value?.addAll(audioList)
            // prevKey is null only for page 1, so nothing is prepended before it. For example,
            // loading key 3 gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = audioList,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = nextPageNumber.plus(1)
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh always starts over from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AudioInfo>): Int? = null

}
