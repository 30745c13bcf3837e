/*
 * Generic response envelope: Gson parses "data" into T, alongside the numeric code and message.
 */
package com.sina.news.watch.data.bean

import com.google.gson.annotations.SerializedName

data class CommonResponse<T>(
    @SerializedName("data") val data : T,
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message:String
)
