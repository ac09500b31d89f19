/*
 * Pager adapter that keeps three position-indexed structures: tab info, fragments created up front
 * through the FragmentManager's `fragmentFactory`, and a replace flag per position. `updateTab`
 * swaps in a new fragment and sets its flag. `instantiateItem` then replaces whatever fragment the
 * pager restored at that position and clears the flag. `getItemPosition` returns `POSITION_NONE`,
 * so each `notifyDataSetChanged` rebuilds every page.
 */
package com.bridalix.app.base.adapter

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

open class BaseFragmentPagerAdapter(private val fm: FragmentManager) : FragmentPagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mTabs: MutableList<ViewPagerInfo> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * True at a position means `updateTab` replaced its fragment and the one held by the pager is
     * stale.
     */
    private val mFlag = SparseBooleanArray()

    fun addTab(title: String, tag: String, clss: Class<*>, args: Bundle?) {
        val info = ViewPagerInfo(title,
            tag,
            clss,
            args)
        mTabs.add(info)
        // The fragment is built immediately, but it is added to the manager only when the pager
        // asks for it. `!!` throws if the class has no class loader.
        val fragment = fm.fragmentFactory.instantiate(clss.classLoader!!, info.clss.name)
        fragment.arguments = info.args
        fragments.add(fragment)
        mFlag.put(mTabs.size - 1,false)
        notifyDataSetChanged()
    }

    fun updateTab(index: Int, title: String, tag: String, clss: Class<*>, args: Bundle?){
        val info = ViewPagerInfo(title, tag, clss, args)
        mFlag.put(index,true)
        mTabs[index] = info
        val fragment = fm.fragmentFactory.instantiate(clss.classLoader!!, info.clss.name)
        fragment.arguments = info.args
        fragments[index] = fragment
        notifyDataSetChanged()
    }

    fun removeLastTab() {
        // `count` reads `mTabs.size`, so it still gives the old last index until `mTabs.removeAt`
        // runs last. For example, with 3 tabs every call uses index 2. With no tabs,
        // `removeAt(-1)` throws.
        val removed = fragments.removeAt(count - 1)
        mFlag.put(count - 1,false)
        mTabs.removeAt(count - 1)
        val ft = fm.beginTransaction()
        if (removed.isAdded || removed.isDetached) {
            ft.remove(removed)
        }
        // Committed asynchronously, unlike `removeAll`, which commits at once before clearing the
        // lists.
        ft.commitAllowingStateLoss()
        notifyDataSetChanged()
    }

    fun removeAll() {
        val ft = fm.beginTransaction()
        for (fragment in fragments) {
            if (fragment.isAdded || fragment.isDetached) {
                ft.remove(fragment)
            }
        }
        ft.commitNowAllowingStateLoss()
        fragments.clear()
        mTabs.clear()
        // Only key 0 is written; entries for other positions stay in `mFlag`.
        mFlag.put(0,false)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return mTabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabs[position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class may return a fragment it already holds for this position rather than
        // calling `getItem`, so the arguments are copied from the current list.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragment.arguments = fragments[position].arguments
        val tag = fragment.tag
        // Wraps the position by the number of flag entries. For example, with 3 entries, position
        // 4 reads key 1.
        val flag = mFlag[position % mFlag.size()]

        //判断该位置是否被标记,被标记的换成新的FG实例
        if (flag) {
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.remove(fragment)
            val fragmentNew = fragments[position % fragments.size]
            // Adding under the old fragment's tag lets the base class find the new fragment by
            // that tag next time.
            ft.add(container.id, fragmentNew, tag)
            ft.attach(fragmentNew)
            ft.commitAllowingStateLoss()
            // Cleared so later calls at this position keep returning the new fragment.
            mFlag.put(position % mFlag.size(),false)
            return fragmentNew
        }
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        //强制刷新
        return PagerAdapter.POSITION_NONE
    }

}
