/*
 * Navigation helpers that look up a fragment's NavController and navigate with a "key_hide"
 * boolean argument, which defaults to true.
 */
package com.sina.news.watch.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.findNavController(): NavController {
    NavHostFragment.findNavController(this).also {
        return it
    }
}

fun NavController.navigateWithHideFlag(resId: Int, hideFlag: Boolean = true) {
    // The bundle carries only "key_hide".
    navigate(resId, Bundle().also { it.putBoolean("key_hide", hideFlag) })
}
