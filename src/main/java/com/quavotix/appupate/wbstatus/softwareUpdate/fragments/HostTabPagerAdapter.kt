/*
 * Gives a ViewPager2 the pages from a fixed list of fragments, one per entry, in list order.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HostTabPagerAdapter(
    private val list: List<Fragment>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return list.get(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
