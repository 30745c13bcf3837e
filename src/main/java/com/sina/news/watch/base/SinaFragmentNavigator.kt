package com.sina.news.watch.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * The fragment navigator of SinaNavHostFragment. It registers under the "fragment" name, so the
 * graphs' fragment destinations are placed in the host's container. A navigation whose arguments
 * carry "key_hide" true hides the shown fragment and adds the new one over it, so the hidden one
 * keeps its view and shows again as it was when the new one pops. Any other navigation replaces.
 */
@Navigator.Name("fragment")
class SinaFragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val shown = fragmentManager.primaryNavigationFragment
        if (args?.getBoolean("key_hide") != true || shown == null || fragmentManager.isStateSaved) {
            return super.navigate(destination, args, navOptions, navigatorExtras)
        }
        var className = destination.className
        if (className[0] == '.') className = context.packageName + className
        val fragment = instantiateFragment(context, fragmentManager, className, args)
        fragment.arguments = args
        val backStack = backStack()
        fragmentManager.beginTransaction()
            .hide(shown)
            .add(containerId, fragment)
            .setPrimaryNavigationFragment(fragment)
            // The name FragmentNavigator gives an entry, so its popBackStack pops this one too.
            .addToBackStack("${backStack.size + 1}-${destination.id}")
            .setReorderingAllowed(true)
            .commit()
        backStack.add(destination.id)
        return destination
    }

    /** FragmentNavigator's own stack of destination ids, which it pops and saves. */
    @Suppress("UNCHECKED_CAST")
    private fun backStack() = FragmentNavigator::class.java.getDeclaredField("mBackStack")
        .apply { isAccessible = true }.get(this) as ArrayDeque<Int>
}
