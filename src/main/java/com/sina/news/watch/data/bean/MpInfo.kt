/*
 * Holds name and pic strings that Gson reads from same-named JSON keys.
 */
package com.sina.news.watch.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MpInfo (
    @SerializedName("name")
    val name:String,
    @SerializedName("pic")
    val pic:String
) : Serializable
