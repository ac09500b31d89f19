/*
 * Pager adapter holding parallel lists of tab info and pre-built fragments, created through the
 * FragmentManager's `fragmentFactory`. Because `getItemPosition` returns `POSITION_NONE`, each
 * `notifyDataSetChanged` drops every page. The base class then calls `getItem` again, so a
 * fragment swapped in by `updateTab` appears without any flag bookkeeping.
 */
package com.bridalix.app.base.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class BaseFragmentStatePagerAdapter(private val fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mTabs: MutableList<ViewPagerInfo> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * `args` is non-null here, whereas `ViewPagerInfo` accepts null.
     */
    fun addTab(title: String, tag: String, clss: Class<*>, args: Bundle) {
        val info = ViewPagerInfo(
            title,
            tag,
            clss,
            args
        )
        mTabs.add(info)
        val fragment = fm.fragmentFactory.instantiate(clss.classLoader!!, info.clss.name)
        fragment.arguments = info.args
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    fun updateTab(index: Int, title: String, tag: String, clss: Class<*>, args: Bundle){
        val info = ViewPagerInfo(title, tag, clss, args)
        mTabs[index] = info
        val fragment = fm.fragmentFactory.instantiate(clss.classLoader!!, info.clss.name)
        fragment.arguments = info.args
        fragments[index] = fragment
        notifyDataSetChanged()
    }

    fun removeLastTab() {
        // `count` is `mTabs.size`, so it still names the old last index for both removals; `mTabs`
        // must be removed second. With no tabs this throws.
        fragments.removeAt(count - 1)
        mTabs.removeAt(count - 1)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return mTabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTabs[position].title
    }

    override fun getItemPosition(`object`: Any): Int {
        //强制刷新
        return PagerAdapter.POSITION_NONE
    }
}
