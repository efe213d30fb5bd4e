/*
 * Binds a button made of an icon and a label. setButtonIcon, setButtonText and setIconColor each
 * store a value and flag their own bit (0x1, 0x2, 0x4) before requesting a rebind. executeBindings
 * then applies only the flagged parts, and bit 0x8, set by invalidateAll, forces all of them.
 */
package com.soltezo.app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.R

class ViewResolveFlowImageTextButtonBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ViewResolveFlowImageTextButtonBinding(root, bindings[1] as ImageView, bindings[2] as TextView, bindings[0] as ConstraintLayout, bindingComponent) {
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))
	@JvmField var mDirtyFlags: Long = -1
	override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val iconColor: Int = mIconColor
		val buttonText: String? = mButtonText
		val buttonIcon: Drawable? = mButtonIcon
		// 0x9 means a new icon or a full invalidation.
		if ((dirtyFlags and 0x9L) != 0L) {
			buttonIconIv.setImageDrawable(buttonIcon)
		}
		// Runs after the icon step, so a new icon set in the same pass is the drawable that gets
		// tinted; 0xd is color 0x4 plus icon 0x1 plus 0x8.
		if ((dirtyFlags and 0xdL) != 0L) {
			// a color of 0 leaves the icon untinted
			if (iconColor != 0) {
				// The tint goes to whatever drawable the ImageView currently holds. If there is
				// none, nothing is tinted.
				buttonIconIv.drawable?.let { DrawableCompat.setTint(it, iconColor) }
			}
		}
		// 0xa means new text or a full invalidation.
		if ((dirtyFlags and 0xaL) != 0L) {
			TextViewBindingAdapter.setText(label, buttonText)
		}
	}
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L 
		}
		requestRebind()
	}
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		// Nothing in this layout is observed, so no field change ever marks the binding dirty.
		return false
	}
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
	    // Ids this layout does not use return false. For the ids it does use, the cast must match
	    // the setter's type.
	    when (variableId) {
	        5 -> setButtonIcon(variable as android.graphics.drawable.Drawable?)
	        6 -> setButtonText(variable as String?)
	        32 -> setIconColor(variable as Int)
	        else -> return false
	    }
	    return true
	}

	override fun setButtonIcon(ButtonIcon: Drawable?) {
		this.mButtonIcon = ButtonIcon
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(5)
		super.requestRebind()
	}
	override fun setButtonText(ButtonText: String?) {
		this.mButtonText = ButtonText
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(6)
		super.requestRebind()
	}
	override fun setIconColor(IconColor: Int) {
		this.mIconColor = IconColor
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x4L
		}
		notifyPropertyChanged(32)
		super.requestRebind()
	}
	init {
		button.tag = null
		buttonIconIv.tag = null
		label.tag = null
		root.setTag(R.id.dataBinding, this)
		// Clearing the tags and setting the dataBinding tag on the root happen before the first
		// full invalidation, so every part is bound on the first pass.
		invalidateAll()
	}
}
