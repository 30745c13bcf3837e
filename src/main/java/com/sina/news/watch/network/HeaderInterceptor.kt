/*
 * Appends device and app parameters to the query of each non-image request, then signs the
 * resulting URL and appends the signature along with its random number. intercept copies the URL
 * into a builder and, under the instance lock, has initCommonParams fill commonParams before
 * signUrl reads it. URLs ending in jpg or png skip all of this.
 */
package com.sina.news.watch.network

import android.text.TextUtils
import android.util.Log
import com.sina.news.watch.util.AppConfig
import com.sina.news.watch.util.DeviceIdHelper
import com.sina.news.watch.util.DeviceInfo
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.URLEncoder
import java.util.LinkedHashMap

class HeaderInterceptor : Interceptor {

    /**
     * Rebuilt for every request. Insertion order sets the order in which the parameters are
     * appended. The one instance serves every request, so each request builds and reads it while
     * holding this interceptor's lock.
     */
    private var commonParams: LinkedHashMap<String, String>? = null

    /**
     * The signed string already holds the common parameters, and urlSign and rand are appended
     * afterwards, so they are not part of it. rand is an integer from 0 to 999.
     */
    private fun signUrl(builder: HttpUrl.Builder): HttpUrl.Builder {
        try {
            if (commonParams != null) {
                for (key in commonParams!!.keys) {
                    val value = commonParams!![key]
                    if (value != null) {
                        // The value is encoded here and again by addQueryParameter, so a value of
                        // a b goes out as a%2Bb.
                        val newValue = URLEncoder.encode(value)
                        builder.addQueryParameter(key, newValue)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val url = builder.build().toUrl().toString()
        val rand = (1000 * Math.random()).toInt()
        val urlSign: String = Signer.sign(url, rand)
        builder.addQueryParameter("urlSign", urlSign)
        builder.addQueryParameter("rand", rand.toString())
        return builder
    }


    /**
     * An empty key is skipped and an empty value is stored as an empty string. A key that holds
     * only an empty value can be replaced by a later call.
     */
    private fun putParam(key: String, value: String) {
        var param = value
        if (TextUtils.isEmpty(key)) {
            return
        }
        if (TextUtils.isEmpty(param)) {
            param = ""
        }
        // A non-empty value already present is not overwritten
        if (commonParams!!.containsKey(key)) {
            if (!TextUtils.isEmpty(commonParams!![key])) {
                return
            }
        }
        commonParams!![key] = param
    }

    private fun initCommonParams(request: Request) {
        // A fresh map for each request, so values from an earlier request never carry over.
        commonParams = LinkedHashMap()
        putParam("deviceId", DeviceIdHelper.getInstance().deviceId)
        putParam("from", AppConfig.getFrom())
        putParam("weiboUid", "")
        putParam("weiboSuid", "")
        putParam("imei", DeviceInfo.getImei())
        putParam("chwm", AppConfig.getChwm())
        putParam("oldChwm", AppConfig.getOldChwm())
        putParam("osVersion", DeviceInfo.getOsVersion())
        putParam("connectionType", DeviceInfo.getNetworkType().toString())
        putParam("resolution", DeviceInfo.getScreenResolution())
        putParam("deviceModel", DeviceInfo.getDeviceName())
        // An empty link is added only when the original query has no non-empty link, so an
        // existing link is kept and not duplicated.
        if (TextUtils.isEmpty(request.url.queryParameter("link"))) {
            putParam("link", "")
        }
        putParam("mac", DeviceInfo.getMacAddress())
        putParam("cmd_mac", DeviceInfo.readWlanMac())
        // app version name and version code
        putParam("ua", DeviceTag.buildUserAgent("0.0.3", 20220720))
        putParam("accessToken", "")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.toString()
        //image
        if (url.endsWith("jpg") || url.endsWith("png")){
            Log.d("request image: %s", request.url.toString())
            return chain.proceed(request)
        }
        val builder = request.url.newBuilder()
        builder.encodedPath(request.url.encodedPath)
        builder.encodedQuery(request.url.encodedQuery)
        synchronized(this) {
            initCommonParams(request)
            signUrl(builder)
        }
        val requestBuilder = request.newBuilder()
        // The method and body are carried over unchanged, and only the URL is replaced.
        requestBuilder.method(request.method, request.body)
        requestBuilder.url(builder.build())
        request = requestBuilder.build()
        Log.d("request: %s", request.url.toString())
        return chain.proceed(request)
    }

}
