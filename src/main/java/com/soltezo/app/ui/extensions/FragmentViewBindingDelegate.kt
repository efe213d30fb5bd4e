package com.soltezo.app.ui.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.soltezo.app.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that creates the ViewBinding on first access and
 * caches it in the fragment view's tag.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val factory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws when the fragment has no view.
        val view = thisRef.requireView()
        // Caching on the view's tag means a recreated view gets a new binding, not the old one.
        val tag = view.getTag(R.id.tag_view_binding)
        var binding = tag as? T

        if (binding == null) {
            binding = factory(view)
            view.setTag(R.id.tag_view_binding, binding)
        }

        return binding
    }
}
