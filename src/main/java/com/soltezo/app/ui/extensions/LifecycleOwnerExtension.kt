package com.soltezo.app.ui.extensions

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun LifecycleOwner.listenForOnDestroy(dialog: AlertDialog, view: View) {
    (this as? Fragment)?.also { fragment ->
        // Dismiss the dialog when the fragment's view is destroyed
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
                // Removes itself so the dismiss runs at most once.
                fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            }
        }

        // Stop observing once the view is detached from the window
        val viewListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                try {
                    fragment.viewLifecycleOwner.lifecycle.removeObserver(observer)
                } catch (d: Exception) {
                }
            }
        }

        view.addOnAttachStateChangeListener(viewListener)
        // viewLifecycleOwner throws if the fragment's view has not been created yet.
        fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
    }
}

/** Observes this LiveData and hands each value to a suspending block in the owner's lifecycle scope. */
fun <T> LiveData<T>.observeInLifecycleScope(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    observe(owner) { value -> owner.lifecycleScope.launch { block(value) } }
