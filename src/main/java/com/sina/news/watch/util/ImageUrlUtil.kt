package com.sina.news.watch.util

object ImageUrlUtil {
    /**
     * The picture address to load on this screen. A blank address gives null, so the placeholder
     * stays.
     */
    fun refactUrlForScreen(url: String?): String? {
        return if (url.isNullOrBlank()) null else url.trim()
    }
}
