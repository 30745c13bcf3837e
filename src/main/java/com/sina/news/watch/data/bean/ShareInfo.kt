/*
 * Holds link, pic and title strings parsed by Gson, and implements Serializable for java.io
 * serialization.
 */
package com.sina.news.watch.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareInfo (
    @SerializedName("link")
    val link:String,

    @SerializedName("pic")
    val pic:String,

    @SerializedName("title")
    val title:String
) : Serializable
