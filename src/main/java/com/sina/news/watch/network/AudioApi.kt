/*
 * Declares the audio list endpoint as a Retrofit suspend call whose query carries paging counts,
 * direction, behavior and the last timestamp.
 */
package com.sina.news.watch.network

import com.sina.news.watch.data.bean.AudioResponseData
import com.sina.news.watch.data.bean.CommonResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AudioApi {

    @GET("/?resource=audio/list")
    suspend fun fetchAudioList(
        @Query("upTimes") upTimes: Int,
        @Query("downTimes") downTimes: Int,
        @Query("listCount") listCount: Int,
        @Query("pullTimes") pullTimes: Int,
        @Query("page") page: Int,
        @Query("direction") direction: String,
        @Query("behavior") behavior: String,
        @Query("lastTimeStamp") lastTimeStamp: Long
    ): CommonResponse<AudioResponseData>

    companion object {
        // Each read builds a new Retrofit and a new proxy, and all of them share ApiFactory's
        // single client.
        val instance: AudioApi
            get() = ApiFactory.create().create(AudioApi::class.java)
    }

}
