/*
 * Binds one empty trending card: page settings, a media item and a brand flag drive the card's
 * square size, a loading spinner, and a primary button's text, visibility and click. Setters mark
 * bit 1 (page settings), 2 (media) or 4 (forBrand) under the lock and request a rebind, while
 * invalidateAll sets bit 8. executeBindings takes the bits, adds extra bits derived from the
 * loading state, and touches only views whose inputs changed. A button click comes back through
 * _internalCallbackOnClick, which reads the current media and page settings, not values captured
 * at bind time.
 */
package com.soltezo.app.databinding

import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import android.widget.ProgressBar

import com.google.android.material.button.MaterialButton
import com.soltezo.app.R
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.DiscoverText
import com.soltezo.app.discover.repositories.model.TextMapV2
import com.soltezo.app.generated.callback.OnClickListener

class DiscoverEmptyTrendingItemBindingImpl : DiscoverEmptyTrendingItemBinding, OnClickListener.Listener {

    @JvmField
    val mboundView0: CardView
    @JvmField
    val mCallback52: OnClickListener

    /**
     * mapBindings collects three tagged views: index 0 is the root card, 1 the button, 2 the
     * progress bar.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)) {
    }
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , bindings[2] as ProgressBar
            , bindings[1] as MaterialButton
            ) {
        // The tags used to locate the views are cleared once they are mapped.
        this.loading.setTag(null)
        this.mboundView0 = bindings[0] as CardView
        this.mboundView0.setTag(null)
        this.primaryButton.setTag(null)
        setRootTag(root)
        // listeners
        mCallback52 = OnClickListener(this, 1)
        // Sets bit 8 so the first pass fills every view and attaches the listener.
        invalidateAll()
    }

    @JvmField
    var mDirtyFlags: Long = -1L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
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

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setPageSettings(pageSettings: DiscoverPageSettings?) {
        mPageSettings = pageSettings
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }

    override fun setMedia(media: DiscoverMediaItemV2?) {
        mMedia = media
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    override fun setForBrand(forBrand: Boolean) {
        mForBrand = forBrand
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val localPageSettings = mPageSettings
        val localMedia = mMedia
        val localForBrand = mForBrand
        var localMediaTextMapPrimaryText: String? = null
        var pageSettingsIsLoadingLocation = false
        var notPageSettingsIsLoadingLocation = false
        var localForBrandMboundView0Dimension = 0f
        var localMediaTextMapPrimaryTextNotNull = false
        var localMediaTextMap: TextMapV2? = null
        var loadingVisibility = 0
        var primaryButtonVisibility = 0
        var localMediaTextMapPrimary: DiscoverText? = null

        // Mask 0xb is page settings, media or full refresh, the inputs of both visibilities. Bit
        // 0x20 means loading and 0x80 not loading; exactly one of them is set here, which makes
        // the 0xa0 block run.
        if ((dirtyFlags and 0xbL) != 0L) {
            // read pageSettings.isLoadingLocation
            pageSettingsIsLoadingLocation = localPageSettings?.isLoadingLocation ?: false
            dirtyFlags = dirtyFlags or (if (pageSettingsIsLoadingLocation) 0x20L else 0x10L)
            // read !pageSettings.isLoadingLocation
            notPageSettingsIsLoadingLocation = !pageSettingsIsLoadingLocation
            dirtyFlags = dirtyFlags or (if (notPageSettingsIsLoadingLocation) 0x80L else 0x40L)
        }

        // Mask 0xa is media or full refresh, so a change to page settings alone skips this read of
        // the button text.
        if ((dirtyFlags and 0xaL) != 0L) {
            // read media.textMap
            localMediaTextMap = localMedia?.textMap
            // read media.textMap.primary
            localMediaTextMapPrimary = localMediaTextMap?.primary
            // read media.textMap.primary.text
            localMediaTextMapPrimaryText = localMediaTextMapPrimary?.text
        }
        // Mask 0xc is forBrand or full refresh; the brand dimension is chosen when true, the
        // product one otherwise.
        if ((dirtyFlags and 0xcL) != 0L) {
            dirtyFlags = dirtyFlags or (if (localForBrand) 0x2000L else 0x1000L)
            // read forBrand ? @dimen/discover_media_brand_item : @dimen/discover_media_product_item
            localForBrandMboundView0Dimension = if (localForBrand) this.mboundView0.resources.getDimension(R.dimen.discover_media_brand_item) else this.mboundView0.resources.getDimension(R.dimen.discover_media_product_item)
        }
        // Runs whenever the 0xb block did, since that block always adds 0x20 or 0x80. The text is
        // read again because a page-settings-only change skips the 0xa block and would leave it
        // null.
        if ((dirtyFlags and 0xa0L) != 0L) {
            localMediaTextMap = localMedia?.textMap
            localMediaTextMapPrimary = localMediaTextMap?.primary
            localMediaTextMapPrimaryText = localMediaTextMapPrimary?.text
            // read media.textMap.primary.text != null
            localMediaTextMapPrimaryTextNotNull = localMediaTextMapPrimaryText != null
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            // the progress shows while loading and the button otherwise, each only with a primary text
            val showLoading = if (pageSettingsIsLoadingLocation) localMediaTextMapPrimaryTextNotNull else false
            val showPrimaryButton = if (notPageSettingsIsLoadingLocation) localMediaTextMapPrimaryTextNotNull else false
            dirtyFlags = dirtyFlags or (if (showLoading) 0x200L else 0x100L)
            dirtyFlags = dirtyFlags or (if (showPrimaryButton) 0x800L else 0x400L)
            // Example: loading with a primary text makes the spinner VISIBLE and the button GONE;
            // with no primary text both are GONE whatever the loading state.
            loadingVisibility = if (showLoading) View.VISIBLE else View.GONE
            primaryButtonVisibility = if (showPrimaryButton) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            this.loading.setVisibility(loadingVisibility)
            this.primaryButton.setVisibility(primaryButtonVisibility)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // Height and width get the same dimension, so the card is square; layoutParams is
            // reassigned after each change so the view lays itself out again.
            val heightLayoutParams = this.mboundView0.layoutParams
            heightLayoutParams.height = localForBrandMboundView0Dimension.toInt()
            this.mboundView0.layoutParams = heightLayoutParams
            val widthLayoutParams = this.mboundView0.layoutParams
            widthLayoutParams.width = localForBrandMboundView0Dimension.toInt()
            this.mboundView0.layoutParams = widthLayoutParams
        }
        // Only a full refresh attaches the listener, since the listener object never changes after
        // construction.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.primaryButton.setOnClickListener(mCallback52)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // The button text is set even while the button is hidden, so it is current when the
            // visibility flips.
            TextViewBindingAdapter.setText(this.primaryButton, localMediaTextMapPrimaryText)
        }
    }

    /**
     * sourceId is ignored because this binding has a single click callback. The handler receives
     * media.actionMap.primary only when the handler, the media and its action map are all
     * non-null; otherwise the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val localMedia = mMedia
        val localPageSettings = mPageSettings
        // localPageSettings.actionHandlerV2
        val localPageSettingsActionHandlerV2 = localPageSettings?.actionHandlerV2

        if (localPageSettingsActionHandlerV2 != null && localMedia != null) {
            val localMediaActionMap = localMedia.actionMap
            if (localMediaActionMap != null) {
                localPageSettingsActionHandlerV2.invoke(localMediaActionMap.primary)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.pageSettings) {
            setPageSettings(variable as DiscoverPageSettings?)
        } else if (variableId == com.soltezo.app.BR.media) {
            setMedia(variable as DiscoverMediaItemV2?)
        } else if (variableId == com.soltezo.app.BR.forBrand) {
            // A null value fails the non-null Boolean cast; unknown ids return false.
            setForBrand(variable as Boolean)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
