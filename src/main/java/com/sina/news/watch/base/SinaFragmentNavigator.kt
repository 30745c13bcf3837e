package com.sina.news.watch.base

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The fragment navigator of SinaNavHostFragment. It registers under the "fragment" name, so the
 * graphs' fragment destinations are placed in the host's container.
 */
@Navigator.Name("fragment")
class SinaFragmentNavigator(
    context: Context,
    fragmentManager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId)
