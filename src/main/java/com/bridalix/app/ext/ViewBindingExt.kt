/*
 * Builds ViewBinding instances by reflection, calling the static bind(View) or
 * inflate(LayoutInflater) that the binding class declares. The activity form decides on first
 * access whether a content view already exists. The fragment delegate caches one binding and
 * rebinds when the fragment's view changes.
 */
package com.bridalix.app.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Activity的ViewBinding：绑定setContentView已设置的布局，不再重复inflate；
 * 尚未设置布局时inflate并设为内容
 */
inline fun <reified VB : ViewBinding> ComponentActivity.viewBinding(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    // android.R.id.content is the frame holding the activity's content, so its first child is
    // taken as the layout root. lazy NONE takes no lock, so the first access should happen on a
    // single thread.
    val content = findViewById<ViewGroup>(android.R.id.content)
    if (content != null && content.childCount > 0) {
        VB::class.java.getMethod("bind", View::class.java).invoke(null, content.getChildAt(0)) as VB
    } else {
        val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        binding
    }
}

/**
 * Fragment的ViewBinding：绑定onCreateView返回的View，每个View只绑定一次
 */
class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // requireView throws IllegalStateException when the fragment has no view, such as before
        // onCreateView or after onDestroyView.
        val view = thisRef.requireView()
        binding?.let {
            // Identity check: after the view is recreated, the root differs, so the old binding is
            // replaced by one bound to the new view.
            if (it.root === view) return it
        }
        @Suppress("UNCHECKED_CAST")
        val bound = clazz.getMethod("bind", View::class.java).invoke(null, view) as VB
        binding = bound
        return bound
    }
}
