package com.sina.news.watch.util

import android.content.res.Resources

object DensityUtil {
    /**
     * dp to pixels at the screen's density, rounded: 10 dp at density 2.0 gives 20.
     */
    fun dip2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
