/*
 * Builds the device's user-agent string on the first call and caches it, so later calls return
 * that first string whatever channel and versionCode they pass.
 */
package com.sina.news.watch.network;

import android.os.Build;

import java.util.Locale;

/**
 * 设备参数.
 */
final class DeviceTag {
    private static String cachedUserAgent;

    public static String buildUserAgent(String channel, int versionCode) {
        if (cachedUserAgent == null) {
            synchronized (DeviceTag.class) {
                if (cachedUserAgent == null) {
                    // Fields are joined by "__", with manufacturer and model joined by "-". For
                    // example, maker "M", model "W1", channel "store", release "11" and
                    // versionCode 5 give "M-W1__demowearclient__store__android__11__5". %d follows
                    // the default locale.
                    cachedUserAgent = String.format(
                            Locale.getDefault(),
                            "%s-%s__%s__%s__%s__%s__%d",
                            Build.MANUFACTURER,
                            Build.MODEL,
                            "demowearclient",
                            channel,
                            "android",
                            Build.VERSION.RELEASE,
                            versionCode);
                }
            }
        }

        return cachedUserAgent;
    }
}
