/*
 * Shows a status title and an optional "updated" subtitle, and sets the root's start padding
 * according to whether the item is multi. Each setter stores its value, ORs a bit (0x1 subtitle,
 * 0x2 isMulti, 0x4 title), notifies the change and requests a rebind. invalidateAll sets 0x8.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * are marked, with 0x8 counting for all of them. The layout has no observed fields, so
 * onFieldChange always returns false.
 */
package com.soltezo.app.databinding

import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.R
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.discover.convertFloatToInt

class ViewResolveMerchantStoreItemStatusBindingImpl : ViewResolveMerchantStoreItemStatusBinding {

    /**
     * Starts at -1 (every bit) until the constructor's invalidateAll replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1
    @NonNull
    val mboundView0: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(
                    bindingComponent, root, 3, null, null)
            )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, bindings[1] as TextView?,
        bindings[2] as TextView?
    ) {
        // Slot 0 is the root ConstraintLayout; the start padding is set on it.
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.statusTv.setTag(null)
        this.updatedTv.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setSubtitleText(SubtitleText: String?) {
        this.mSubtitleText = SubtitleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(104)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            44 -> setIsMulti(variable as Boolean)
            104 -> setSubtitleText(variable as String?)
            111 -> setTitleText(variable as String?)
            else -> return false
        }
        return true
    }

    override fun setIsMulti(IsMulti: Boolean) {
        this.mIsMulti = IsMulti
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setTitleText(TitleText: String?) {
        this.mTitleText = TitleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Stays 0f unless the 0xa branch below assigns it, and it is read only under the same
        // check.
        var dimension = 0f

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val subtitleText: String? = this.mSubtitleText
        val isMulti: Boolean = this.mIsMulti
        val titleText: String? = this.mTitleText
        // 0xa covers the isMulti bit 0x2 and the invalidation bit 0x8.
        if (dirtyFlags and 0xaL != 0L) {
            if (dirtyFlags and 0xaL != 0L) {
                dirtyFlags = if (isMulti)
                    dirtyFlags or 0x20L
                else
                    dirtyFlags or 0x10L
            }
            // A multi item gets spacing_xlarge and a single item gets spacing_huge. getDimension
            // returns pixels as a float.
            dimension = if (isMulti)
                this.mboundView0.resources.getDimension(R.dimen.spacing_xlarge)
            else
                this.mboundView0.resources.getDimension(R.dimen.spacing_huge)
        }
        if (dirtyFlags and 0xaL != 0L) {
            // The converted value is forced non-null with !! and widened back to a float before
            // rounding.
            val paddingStartValue: Float = convertFloatToInt(dimension)!!.toFloat()
            // Round to whole pixels, but keep non-zero values from collapsing to zero
            var paddingStart = (0.5f + paddingStartValue).toInt()
            // For example, 24f gives 24. A value of 0.3f rounds to 0 and is lifted to 1. A value
            // of -0.7f gives (int)(-0.2f) = 0 and becomes -1.
            if (paddingStart == 0) {
                paddingStart = if (paddingStartValue == 0f) {
                    0
                } else if (paddingStartValue > 0f) {
                    1
                } else {
                    -1
                }
            }
            // Only the start padding changes; top, end and bottom are read back from the view, so
            // they keep their current values.
            this.mboundView0.setPaddingRelative(paddingStart, this.mboundView0.paddingTop,
                this.mboundView0.paddingEnd, this.mboundView0.paddingBottom)
        }
        // 0xc covers the title bit 0x4 and invalidation.
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(this.statusTv, titleText)
        }
        // 0x9 covers the subtitle bit 0x1 and invalidation.
        if (dirtyFlags and 0x9L != 0L) {
            if (subtitleText.isNullOrEmpty()) {
                this.updatedTv.gone(true)
            } else {
                // Visibility is set back explicitly because an earlier pass with an empty subtitle
                // may have hidden the view.
                this.updatedTv.visibility = View.VISIBLE
                this.updatedTv.setText(subtitleText)
            }
        }
    }
}
