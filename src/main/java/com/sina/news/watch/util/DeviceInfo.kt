package com.sina.news.watch.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import java.io.File

/**
 * Device parameters sent with every request. init must run first; before it every value is empty
 * (or -1 for the network type).
 */
object DeviceInfo {
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * Empty when the system refuses it, which it does for apps without the privileged permission.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(): String {
        return try {
            (appContext?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.imei ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    /**
     * ConnectivityManager's type of the active network (TYPE_WIFI is 1), or -1 without one.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(): Int {
        val manager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.type ?: -1
    }

    /**
     * Width and height in pixels, e.g. "454*454".
     */
    fun getScreenResolution(): String {
        val metrics = appContext?.resources?.displayMetrics ?: return ""
        return "${metrics.widthPixels}*${metrics.heightPixels}"
    }

    fun getDeviceName(): String = Build.MODEL ?: ""

    @Suppress("DEPRECATION")
    @SuppressLint("HardwareIds")
    fun getMacAddress(): String {
        val wifi = appContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return try {
            wifi?.connectionInfo?.macAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The wlan0 interface's address as the kernel reports it, empty when it can't be read.
     */
    fun readWlanMac(): String {
        return try {
            File("/sys/class/net/wlan0/address").readText().trim()
        } catch (e: Exception) {
            ""
        }
    }
}
