/*
 * Holds audio details that Gson fills from the matching JSON keys; every field, even duration,
 * count and size, stays a String.
 */
package com.sina.news.watch.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioNetInfo (
    @SerializedName("column")
    val column:String,
    @SerializedName("duration")
    val duration:String,
    @SerializedName("mp3")
    val mp3:String,
    @SerializedName("playCount")
    val playCount:String,
    @SerializedName("size")
    val size:String
) : Serializable
