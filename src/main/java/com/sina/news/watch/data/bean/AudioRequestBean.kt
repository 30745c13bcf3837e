/*
 * Mutable counters and paging state for requesting audio lists.
 */
package com.sina.news.watch.data.bean

import com.sina.news.watch.audio.AudioConstants

/**
 * Only lastTimeStamp has no default, so every caller must pass it.
 */
data class AudioRequestBean(
    var upTime:Int = 0,
    var downTimes:Int = 0,
    var listCount:Int = 0,
    var pullTimes:Int = 0,
    var page:Int = 0,
    var direction:String = AudioConstants.directionDown,
    var behavior:String = AudioConstants.manualBehavior,
    var lastTimeStamp:Long
)
