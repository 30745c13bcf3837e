/*
 * Sends a GET with no parameters to the clientDau resource and reads any body as Any?. Each read
 * of instance builds a new proxy.
 */
package com.sina.news.watch.network

import com.sina.news.watch.data.bean.CommonResponse
import retrofit2.http.GET

interface DauApi {

    @GET("/?resource=clientDau")
    suspend fun reportDau(): CommonResponse<Any?>

    companion object {
        val instance: DauApi
            get() = ApiFactory.create().create(DauApi::class.java)
    }

}
