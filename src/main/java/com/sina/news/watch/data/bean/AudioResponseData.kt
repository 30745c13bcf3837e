/*
 * Wraps the JSON "list" array, which Gson parses into AudioItem entries.
 */
package com.sina.news.watch.data.bean

import com.google.gson.annotations.SerializedName

data class AudioResponseData(
    @SerializedName("list") val list:List<AudioItem>
)
