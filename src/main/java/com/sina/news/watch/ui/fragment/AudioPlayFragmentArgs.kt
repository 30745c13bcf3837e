/*
 * Holds the track position handed to the audio play screen through navigation, and fromBundle
 * reads it back from a Bundle.
 */
package com.sina.news.watch.ui.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class AudioPlayFragmentArgs(
    val selectPosition: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioPlayFragmentArgs {
            bundle.setClassLoader(AudioPlayFragmentArgs::class.java.classLoader)
            val __selectPosition : Int
            // A missing key yields 0, which is the same default the constructor uses.
            if (bundle.containsKey("selectPosition")) {
                __selectPosition = bundle.getInt("selectPosition")
            } else {
                __selectPosition = 0
            }
            return AudioPlayFragmentArgs(__selectPosition)
        }
    }
}
