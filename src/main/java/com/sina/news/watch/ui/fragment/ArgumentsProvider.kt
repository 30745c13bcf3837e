/*
 * Hands out a fragment's arguments bundle whenever invoked, throwing IllegalStateException when
 * the fragment has none.
 */
package com.sina.news.watch.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
