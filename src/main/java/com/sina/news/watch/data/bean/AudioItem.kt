/*
 * Gson maps each JSON key named in @SerializedName onto its property, so a property can be renamed
 * without changing the wire name. Audio, publisher and share details arrive nested in
 * AudioNetInfo, MpInfo and ShareInfo.
 */
package com.sina.news.watch.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioItem(
    @SerializedName("actionType")
    val actionType: Int,
    @SerializedName("audioInfo")
    val audioInfo: AudioNetInfo,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("dataid")
    val dataid: String,
    @SerializedName("expId")
    val expId: String,
    @SerializedName("kpic")
    val kpic: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("longTitle")
    val longTitle: String,
    @SerializedName("mpInfo")
    val mpInfo: MpInfo,
    @SerializedName("newsId")
    val newsId: String,
    @SerializedName("pic")
    val pic: String,
    @SerializedName("pubDate")
    val pubDate: Int,
    @SerializedName("shareInfo")
    val shareInfo: ShareInfo,
    @SerializedName("showTimeStr")
    val showTimeStr: String,
) : Serializable
