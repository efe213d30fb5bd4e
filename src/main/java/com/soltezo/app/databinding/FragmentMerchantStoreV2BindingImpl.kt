/*
 * Binds the merchant store screen's views to a MerchantStoreV2ViewModel and a fallback hero
 * drawable. It keeps a bitmask of which inputs changed, so executeBindings only touches the views
 * that depend on them. The setters and the LiveData observer set bits under a lock and request a
 * rebind. executeBindings takes and clears the mask, reads merchantDetails once, derives the
 * display strings and pushes them to the views. Two click callbacks route back through
 * _internalCallbackOnClick, which reads the view model at click time, so clicks before a view
 * model is set do nothing.
 */
package com.soltezo.app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.DiscoverMerchant
import com.soltezo.app.database.model.DiscoverMerchantStoreTag
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.discover.loadDiscoverImage
import com.soltezo.app.ui.discover.loadDiscoverImageWithPlaceholder
import com.soltezo.app.ui.discover.merchant.MerchantStoreV2ViewModel
import com.soltezo.app.ui.discover.onClickWithHaptic
import com.soltezo.app.ui.discover.views.DiscoverMerchantButton
import com.soltezo.app.ui.extensions.setGoneIfNull
import com.soltezo.app.ui.views.RouteSwipeToRefresh
import com.soltezo.app.util.setGoneIfNullOrBlank

import java.util.Locale

/**
 * Receives the 23-slot view array built by mapBindings and casts each slot to the superclass's
 * typed fields. Slots 11 to 22 are filled through the sViewsWithIds table, and the lower slots
 * come from the views the layout binds.
 */
class FragmentMerchantStoreV2BindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>,
) : FragmentMerchantStoreV2Binding(
    bindingComponent,
    root,
    bindings[12] as AppBarLayout?,
    bindings[2] as Button?,
    bindings[21] as ShapeableImageView?,
    bindings[16] as DiscoverMerchantButton?,
    bindings[15] as DiscoverMerchantButton?,
    bindings[1] as ImageView?,
    bindings[3] as ShapeableImageView?,
    bindings[0] as RouteSwipeToRefresh?,
    bindings[19] as RecyclerView?,
    bindings[5] as RecyclerView?,
    bindings[9] as ImageView?,
    bindings[18] as ConstraintLayout?,
    bindings[20] as View?,
    bindings[10] as TextView?,
    bindings[8] as TextView?,
    bindings[6] as TextView?,
    bindings[7] as TextView?,
    bindings[14] as TextView?,
    bindings[4] as TextView?,
), OnClickListener.Listener {

    /**
     * Bitmask of pending changes: 0x1 is the merchantDetails value, 0x4 fallbackHeroImage, 0x8
     * viewModel and 0x10 a full invalidation. It starts at -1 (all bits set), so the binding never
     * reads as clean before init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Click callback with source id 1, attached to buttonFollow. It is created once and only
     * attached during a full invalidation.
     */
    @JvmField
    val mCallback12: OnClickListener

    /**
     * Click callback with source id 2, attached to tvDomain.
     */
    @JvmField
    val mCallback13: OnClickListener

    /**
     * Public entry point: mapBindings walks the inflated tree into a 23-slot array, using
     * sViewsWithIds to place views by their id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23,
        null, sViewsWithIds))

    /**
     * Clears the tags on the bound views before tagging the root. The callbacks must exist before
     * invalidateAll schedules the first full pass, because that pass attaches them.
     */
    init {
        buttonFollow.tag = null
        ivHero.tag = null
        ivLogo.tag = null
        merchantRefresh.tag = null
        rvTags.tag = null
        share.tag = null
        toolbarTitle.tag = null
        tvDomain.tag = null
        tvLocation.tag = null
        tvMerchantDescription.tag = null
        tvMerchantSubtext.tag = null
        setRootTag(root)
        mCallback12 = OnClickListener(this, 1)
        mCallback13 = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Reports true while any bit is set, including the initial -1.
     */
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
            // Replaces the mask rather than ORing into it. 0x10 is enough because every
            // view-update block in executeBindings tests a mask that contains 0x10.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setFallbackHeroImage(fallbackHeroImage: Drawable?) {
        this.mFallbackHeroImage = fallbackHeroImage
        synchronized(this) {
            // Marks only the hero image input. executeBindings then redraws ivHero (mask 0x1d) but
            // skips the text views (mask 0x19).
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: MerchantStoreV2ViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // A new view model changes everything derived from merchantDetails, so 0x8 is in both
            // the 0x1d and the 0x19 masks.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        // localFieldId 0 is the slot under which executeBindings registers merchantDetails. Any
        // other id reports no change.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMerchantDetails((`object`) as LiveData<DiscoverMerchant?>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelMerchantDetails(
        ViewModelMerchantDetails: LiveData<DiscoverMerchant?>?,
        fieldId: Int,
    ): Boolean {
        // Only a whole-value change (BR._all) counts. It sets 0x1, and the true result reports
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Snapshots and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fallbackHeroImage = mFallbackHeroImage
        val viewModel = mViewModel
        var subtext: String? = null
        var logoUrl: String? = null
        var upperStoreName: String? = null
        var shareVisibility = 0
        var tags: List<DiscoverMerchantStoreTag>? = null
        var storeDomain: String? = null
        var storeName: String? = null
        var heroUrl: String? = null
        var city: String? = null
        var description: String? = null
        // 0x1d covers merchantDetails, fallback, view model and full invalidation. The fallback
        // bit is included because the hero image below needs heroUrl read again.
        if ((dirtyFlags and 0x1dL) != 0L) {
            // read MerchantStoreV2ViewModel.merchantDetails
            val merchantDetails = viewModel?.merchantDetails
            // Moves the slot-0 observer onto the current LiveData, so a replaced view model stops
            // driving this binding.
            updateLiveDataRegistration(0, merchantDetails)

            // read MerchantStoreV2ViewModel.merchantDetails.value
            val merchant = merchantDetails?.value
            // Text, logo, tags and share state ignore the fallback drawable. A fallback-only pass
            // (0x4) therefore skips this block and leaves these locals null, and the view updates
            // below use the same 0x19 mask, so nothing gets overwritten with null.
            if ((dirtyFlags and 0x19L) != 0L) {
                var isShareable: Boolean? = null
                if (merchant != null) {
                    storeDomain = merchant.storeDomain
                    description = merchant.description
                    // Subtext is "handle · followers", or just one of them when the other is missing
                    var storeHandle = merchant.storeHandle ?: ""
                    val storeFollowers = merchant.storeFollowers
                    // Example: handle "shop" with followers 1200 gives "shop · 1200". A null
                    // handle gives "1200". Null followers leave the handle alone, and if both are
                    // null the result is "".
                    if (storeFollowers != null) {
                        if (storeHandle.isNotBlank()) {
                            storeHandle = "$storeHandle \u00b7 "
                        }
                        storeHandle += storeFollowers
                    }
                    subtext = storeHandle
                    city = merchant.city
                    storeName = merchant.storeName
                    val storeLogo = merchant.storeLogo
                    logoUrl = if (storeLogo != null) storeLogo.addUrlOptimizationTags(null) else null
                    tags = merchant.tags
                    isShareable = merchant.isShareable
                }
                // Uppercased with the device locale and passed to the logo loader together with
                // the URL. It is null when the merchant or its name is missing.
                upperStoreName = storeName?.uppercase(Locale.getDefault())
                // A null merchant or a null isShareable unboxes to false, so the share view stays
                // GONE until the merchant marks itself shareable.
                val shareable = ViewDataBinding.safeUnbox(isShareable)
                dirtyFlags = dirtyFlags or (if (shareable) 0x40L else 0x20L)
                shareVisibility = if (shareable) View.VISIBLE else View.GONE
            }
            // Read outside the 0x19 block, so a fallback-only pass still passes the current hero
            // URL rather than null.
            if (merchant != null) {
                val storeHero = merchant.storeHero
                if (storeHero != null) {
                    heroUrl = storeHero.addUrlOptimizationTags(null)
                }
            }
        }
        // Listeners are attached only on full invalidation, because the callback objects never
        // change and they look up the view model when clicked.
        if ((dirtyFlags and 0x10L) != 0L) {
            onClickWithHaptic(buttonFollow, mCallback12, false)
            onClickWithHaptic(tvDomain, mCallback13, false)
        }
        if ((dirtyFlags and 0x1dL) != 0L) {
            // With no merchant or no storeHero, heroUrl stays null and the loader has only
            // fallbackHeroImage to work with.
            loadDiscoverImage(ivHero, heroUrl, 0, 0, 0, fallbackHeroImage, false)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            loadDiscoverImageWithPlaceholder(ivLogo, logoUrl, upperStoreName)
            rvTags.setGoneIfNull(tags)
            share.visibility = shareVisibility
            TextViewBindingAdapter.setText(toolbarTitle, storeName)
            tvDomain.setGoneIfNull(storeDomain)
            TextViewBindingAdapter.setText(tvLocation, city)
            tvLocation.setGoneIfNullOrBlank(city)
            TextViewBindingAdapter.setText(tvMerchantDescription, description)
            tvMerchantDescription.setGoneIfNull(description)
            TextViewBindingAdapter.setText(tvMerchantSubtext, subtext)
            tvMerchantSubtext.setGoneIfNullOrBlank(subtext)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int) {
        // sourceId is the number each OnClickListener was created with in init. A null view model
        // makes the click a no-op.
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.handleFollowButtonClicked()
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val merchantDetails = viewModel.merchantDetails
                    if (merchantDetails != null) {
                        val merchant = merchantDetails.value
                        if (merchant != null) {
                            val storeDomain = merchant.storeDomain
                            val current = merchantDetails.value
                            val eventManager = viewModel.eventManager
                            eventManager.track(
                                TrackEvent.DiscoverMerchantURLTapped(current?.storeName ?: "", current?.id ?: "")
                            )
                            eventManager.track(
                                TrackEvent.MerchantWebsiteViewed(current?.storeName ?: "", current?.id ?: "")
                            )
                            val directions = WebFragmentDirections.toWebNavGraph(
                                "https://$storeDomain",
                                current?.storeName ?: ""
                            )
                            // postValue hands the navigation Event to the LiveData from any
                            // thread, and observers receive it on a later main-thread dispatch.
                            viewModel._navigation.postValue(Event(directions))
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps layout view ids to binding-array slots 11 to 22 for mapBindings.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.merchantCoordinatorLayout, 11)
            sViewsWithIds.put(R.id.app_bar, 12)
            sViewsWithIds.put(R.id.toolbar_layout, 13)
            sViewsWithIds.put(R.id.tvMerchantName, 14)
            sViewsWithIds.put(R.id.ibOrderHistory, 15)
            sViewsWithIds.put(R.id.ibMore, 16)
            sViewsWithIds.put(R.id.divider, 17)
            sViewsWithIds.put(R.id.shopLayout, 18)
            sViewsWithIds.put(R.id.productsRecyclerView, 19)
            sViewsWithIds.put(R.id.toolbar_background, 20)
            sViewsWithIds.put(R.id.closeBtn, 21)
            sViewsWithIds.put(R.id.barrier2, 22)
        }
    }

    /**
     * Returns false for ids outside this layout's two variables, so the caller can tell the
     * variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.fallbackHeroImage) {
            setFallbackHeroImage(variable as Drawable?)
        } else if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as MerchantStoreV2ViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
