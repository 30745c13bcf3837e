/*
 * Navigation arguments for the audio player screen: a single int position that fromBundle reads
 * from a Bundle, falling back to 0 when the "position" key is absent. Equality, hash and string
 * form depend only on position.
 */
package com.sina.news.watch.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

class AudioPlayerActivityArgs(
    val position: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioPlayerActivityArgs {
            bundle.setClassLoader(AudioPlayerActivityArgs::class.java.classLoader)
            val __position : Int
            if (bundle.containsKey("position")) {
                // Bundle.getInt returns 0 when the key holds a value of another type, the same
                // result as a missing key.
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            return AudioPlayerActivityArgs(__position)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPlayerActivityArgs) return false
        if (this.position != other.position) return false
        return true
    }
    override fun hashCode(): Int {
        var result = position
        return result
    }
    override fun toString(): String {
        return "AudioPlayerActivityArgs(" +
                "position=" + position +
                ")"
    }
}
