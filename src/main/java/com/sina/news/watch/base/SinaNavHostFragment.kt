/*
 * NavHostFragment whose fragment navigator is a SinaFragmentNavigator, built on this fragment's
 * child fragment manager and a container id.
 */
package com.sina.news.watch.base

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.sina.news.watch.R

class SinaNavHostFragment : NavHostFragment() {

    private fun getNavHostContainerId(): Int {
        var id = getId()
        // An id of 0 or -1 means the fragment has no usable id, so the fixed
        // nav_host_fragment_container id is used instead.
        if (id == 0 || id == -1) return R.id.nav_host_fragment_container
        return id
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {

        return SinaFragmentNavigator(requireContext(), childFragmentManager, getNavHostContainerId())
    }

}
