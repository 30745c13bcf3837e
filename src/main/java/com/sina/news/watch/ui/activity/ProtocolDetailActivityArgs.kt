/*
 * Navigation arguments for the protocol detail screen, holding a nullable String type. fromBundle
 * requires the "type" key and throws IllegalArgumentException without it. Equality and hashing
 * follow type alone.
 */
package com.sina.news.watch.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

class ProtocolDetailActivityArgs(
    val type: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProtocolDetailActivityArgs {
            bundle.setClassLoader(ProtocolDetailActivityArgs::class.java.classLoader)
            val __type : String?
            if (bundle.containsKey("type")) {
                // The key must be present, but its value may still be null; a null value or a
                // non-String value yields type == null rather than an exception.
                __type = bundle.getString("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ProtocolDetailActivityArgs(__type)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtocolDetailActivityArgs) return false
        if (this.type != other.type) return false
        return true
    }
    override fun hashCode(): Int {
        // A null type hashes to 0, which matches equals treating two null types as equal.
        var result = type?.hashCode() ?: 0
        return result
    }
    override fun toString(): String {
        return "ProtocolDetailActivityArgs(" +
                "type=" + type +
                ")"
    }
}
