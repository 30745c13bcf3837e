/*
 * getInstance hands out one lazily built instance, and the id is read when it is constructed and
 * then kept.
 */
package com.sina.news.watch.util

import android.annotation.SuppressLint
import android.provider.Settings
import com.sina.news.watch.SinaNewsWatchApplication

/**
 * The device id sent as "deviceId": the system's ANDROID_ID, read once.
 */
class DeviceIdHelper private constructor() {

    @SuppressLint("HardwareIds")
    val deviceId: String = SinaNewsWatchApplication.getContext()?.let {
        // No application context, or a null from the settings store, leaves the id empty.
        Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
    } ?: ""

    companion object {
        private val holder by lazy { DeviceIdHelper() }

        fun getInstance(): DeviceIdHelper = holder
    }
}
