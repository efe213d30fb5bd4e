/*
 * Binds a ResolveTitle to a title and subtitle TextView pair. setModel marks bit 0x1, and
 * invalidateAll sets bit 0x2. If either bit is set, executeBindings reads titleRes, email and
 * subtitleRes from the model. The subtitle resource is formatted with the email when there is one.
 * Each view is written only when the model supplies a resource for it, so a missing resource
 * leaves that view's previous text.
 */
package com.soltezo.app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.ResolveTitle

class ViewResolveMerchantStoreTitleAndSubtitleBindingImpl : ViewResolveMerchantStoreTitleAndSubtitleBinding {

    /**
     * Bits: 0x1 model set, 0x2 full invalidation. Starts at -1 until the constructor replaces it
     * with 0x2.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(
                    bindingComponent, root, 3, null, null)
            )

    /**
     * Slot 2 goes to the first view parameter and slot 1 to the second; tags are then cleared on
     * subtitleTv and titleTv.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, bindings[2] as TextView?,
        bindings[1] as TextView?
    ) {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.subtitleTv.setTag(null)
        this.titleTv.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            71 -> setModel(variable as com.soltezo.app.ui.resolve.ResolveTitle?)
            else -> return false
        }
        return true
    }

    override fun setModel(Model: ResolveTitle?) {
        this.mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val pendingModel: ResolveTitle?
        var modelEmail: String? = null
        var modelSubtitleRes: Int? = null
        var modelTitleRes: Int = 0
        val dirtyFlags: Long

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        pendingModel = this.mModel
        // With a null model, titleRes stays 0 and subtitleRes stays null, so neither view is
        // touched below.
        if (dirtyFlags and 0x3L != 0L && pendingModel != null) {
            modelTitleRes = pendingModel.titleRes
            modelEmail = pendingModel.email
            modelSubtitleRes = pendingModel.subtitleRes
        }
        if (dirtyFlags and 0x3L != 0L) {
            // A null subtitleRes leaves the subtitle view unchanged instead of clearing it.
            if (modelSubtitleRes != null) {
                val subtitleRes: Int = modelSubtitleRes
                // A non-null email is passed as the format argument; a null email falls back to
                // the unformatted string.
                val subtitle = modelEmail?.let { this.subtitleTv.context.getString(subtitleRes, it) }
                    ?: this.subtitleTv.context.getString(subtitleRes)
                this.subtitleTv.setText(subtitle)
            }
            // A titleRes of 0 means "no title", so the title view keeps its current text.
            if (modelTitleRes != 0) {
                this.titleTv.setText(modelTitleRes)
            }
        }
    }
}
