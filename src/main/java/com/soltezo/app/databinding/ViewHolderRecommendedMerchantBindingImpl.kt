/*
 * Binds a RecommendedMerchant to a card. setMerchant sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits under a lock and copies the hero image, the logo and the
 * name into their views. Each image is loaded through the glide extension and made visible, or
 * made invisible when its URL is null.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.mikhaellopez.circularimageview.CircularImageView
import com.soltezo.app.R
import com.soltezo.app.discover.repositories.model.RecommendedMerchant
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.visible

class ViewHolderRecommendedMerchantBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : ViewHolderRecommendedMerchantBinding(bindingComponent, root, os[1] as ImageView, os[2] as CircularImageView, os[3] as TextView, os[4] as MaterialButton) {

    /**
     * Bit 0x1 means the merchant changed and 0x4 means a full invalidation. init replaces the
     * starting -1 with 0x4, so the first pass binds every view.
     */
    private var mDirtyFlags: Long = -1

    init {
        (os[0] as CardView).setTag(null)
        merchantHeroImage.setTag(null)
        merchantLogo.setTag(null)
        merchantName.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * mapBindings collects five views. Index 4 is the shop button, which is found by its id
     * through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val modelVariable = this.mMerchant
        var modelHeroImage: String? = null
        var modelLogoImage: String? = null
        var modelMerchantName: String? = null
        // Either bit reruns the whole block. No field is tracked on its own, so any new merchant
        // rewrites both images and the name.
        val dirtyFlags5 = dirtyFlags and 0x5L
        // A null merchant leaves all three values null, which hides both images and clears the
        // name text.
        if (dirtyFlags5 != 0L && modelVariable != null) {
            modelLogoImage = modelVariable.logoImage
            modelHeroImage = modelVariable.heroImage
            modelMerchantName = modelVariable.merchantName
        }
        if (dirtyFlags5 != 0L) {
            // Images are shown when present, otherwise hidden while keeping their space
            if (modelHeroImage != null) {
                this.merchantHeroImage.visible(true)
                this.merchantHeroImage.glide(modelHeroImage)
            } else {
                this.merchantHeroImage.visibility = View.INVISIBLE
            }
            if (modelLogoImage != null) {
                this.merchantLogo.visible(true)
                this.merchantLogo.glide(modelLogoImage)
            } else {
                this.merchantLogo.visibility = View.INVISIBLE
            }
            TextViewBindingAdapter.setText(this.merchantName, modelMerchantName)
        }
    }

    /**
     * Reports pending work while any dirty bit is still set, for example from construction until
     * the first executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only id 62 is accepted, the same id that setMerchant passes to notifyPropertyChanged. Any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            62 -> setMerchant(variable as RecommendedMerchant?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setMerchant(Merchant: RecommendedMerchant?) {
        this.mMerchant = Merchant
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    override fun setVerified() {
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.shopButton, 4)
        }
    }
}
