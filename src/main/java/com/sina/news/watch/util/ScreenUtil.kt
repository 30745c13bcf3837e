/*
 * Gives the display's height in pixels from the system resources' metrics.
 */
package com.sina.news.watch.util

import android.content.res.Resources

object ScreenUtil {
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
