/*
 * Binds one small brand card: it pulls the primary image URL, the tertiary image URL and the
 * primary text out of a DiscoverMediaItemV2, and passes them to the discover image loaders and the
 * content description. It also sends card taps to the action handler in the page settings. Each
 * setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Page settings are read only when a tap arrives, so a new value applies to
 * the next click without touching any view.
 */
package com.soltezo.app.databinding

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.soltezo.app.ui.discover.loadDiscoverImage
import com.soltezo.app.ui.discover.loadDiscoverImageWithPlaceholder
import com.soltezo.app.ui.discover.onClickWithHaptic

class DiscoverMediaBrandItemSmallBindingImpl private constructor(
    _bindingComponent: androidx.databinding.DataBindingComponent?,
    _root: android.view.View,
    _bindings: Array<Any?>) : DiscoverMediaBrandItemSmallBinding(_bindingComponent, _root,
        _bindings[1] as androidx.cardview.widget.CardView
        , _bindings[3] as android.widget.ImageView
        , _bindings[2] as com.mikhaellopez.circularimageview.CircularImageView
        , _bindings[4] as android.widget.TextView
        ) , com.soltezo.app.generated.callback.OnClickListener.Listener {
    /**
     * This constructor is used by the underlying [DataBindingComponent] to instantiate the binding.
     *
     * @param bindingComponent reference to used for other bindings this binding depends on.
     * @param root Reference to the root view for the layout.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View) : this(
            bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, null))

    /**
     * Bits: 0x1 page settings, 0x2 media, 0x8 full rebind. The starting value -1 marks everything
     * dirty until invalidateAll in init replaces it with 0x8.
     */
    var mDirtyFlags = -1L
    override fun invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, yet 0x8 alone still reaches every block in
            // executeBindings, because the masks 0xa and 0xc both include it.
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

    /**
     * Ids 64 and 50 are the same ids the setters pass to notifyPropertyChanged. Any other id
     * returns false, which tells the caller this layout has no such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            64 -> setPageSettings(variable as com.soltezo.app.discover.model.DiscoverPageSettings?)
            50 -> setMedia(variable as com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2?)
                else -> variableSet = false
            }
        return variableSet
    }

    override fun setPageSettings(PageSettings: com.soltezo.app.discover.model.DiscoverPageSettings?) {
        this.mPageSettings = PageSettings
        synchronized(this) {
            // Bit 0x1 gates no block in executeBindings. It only keeps hasPendingBindings true
            // until the next pass, because the handler is read when a click arrives.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }
    override fun setMedia(Media: com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2?) {
        this.mMedia = Media
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // This binding registers no observable fields, so it has no field changes to react to.
        return false
    }

    @Deprecated("Deprecated in Java")
    public override fun executeBindings() {
        var TextMapV2Primary: com.soltezo.app.discover.repositories.model.DiscoverText? = null
        var ImageMapV2Tertiary: com.soltezo.app.tracker.model.order.ProductImage? = null
        var ImageMapV2Primary: com.soltezo.app.tracker.model.order.ProductImage? = null
        val dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Media = this.mMedia

        var ImageMapV2: com.soltezo.app.discover.repositories.model.ImageMapV2? = null
        var ImageMapV2Primary_url: String? = null
        var ImageMapV2Tertiary_url: String? = null
        var TextMapV2: com.soltezo.app.discover.repositories.model.TextMapV2? = null
        var TextMapV2PrimaryTextV2_text: String? = null

        // 0xa is media (0x2) or full rebind (0x8). Each step of the chain falls back to null. For
        // example, media with no text map leaves the text null, so the content description is null
        // and loadDiscoverImageWithPlaceholder receives null as its third argument.
        if ((dirtyFlags and 0xaL) != 0L) {
            ImageMapV2 = if (Media != null) Media.imageMap else null
            ImageMapV2Tertiary = if (ImageMapV2 != null) ImageMapV2.tertiary else null
            ImageMapV2Primary = if (ImageMapV2 != null) ImageMapV2.primary else null
            TextMapV2 = if(Media != null) Media.textMap else null
            TextMapV2Primary = if(TextMapV2 != null) TextMapV2.primary else null

            if (ImageMapV2Tertiary != null) {
                // read ImageMapV2.tertiary.url
                ImageMapV2Tertiary_url = ImageMapV2Tertiary.url
            }
            if (ImageMapV2Primary != null) {
                // read ImageMapV2.primary.url
                ImageMapV2Primary_url = ImageMapV2Primary.url
            }
            if (TextMapV2Primary != null) {
                // read TextMap.primary.text
                TextMapV2PrimaryTextV2_text = TextMapV2Primary.text
            }
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // This runs only on a full rebind (0x8), so the click listener is attached once and is
            // not reattached when the media changes.
            onClickWithHaptic(this.brandLayout, mCallback45, false)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // setContentDescription exists from API level 4, hence the check.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivPrimary.setContentDescription(TextMapV2PrimaryTextV2_text)
            }
            loadDiscoverImage(this.ivPrimary, ImageMapV2Primary_url, 0, 0, 0, null, false)
            loadDiscoverImageWithPlaceholder(this.ivSecondary, ImageMapV2Tertiary_url, TextMapV2PrimaryTextV2_text)
        }
        // 0xc includes the full-rebind bit 0x8, so this runs on the first pass.
        if ((dirtyFlags and 0xcL) != 0L) {
            // drop the end (right) compound drawable, keep the others
            var array = tvPrimaryText.compoundDrawables
            tvPrimaryText.setCompoundDrawablesWithIntrinsicBounds(array[0],array[1],null,array[3])
        }
    }
    val mCallback45: com.soltezo.app.generated.callback.OnClickListener

    @Deprecated("Deprecated in Java")
    override fun _internalCallbackOnClick(sourceId: Int) {
        val Media = this.mMedia
        val pageSettingsActionHandlerV2 = if(mPageSettings != null)mPageSettings.actionHandlerV2 else null
        if ((pageSettingsActionHandlerV2 != null) && (Media != null) && (Media.actionMap != null)) {
            pageSettingsActionHandlerV2?.invoke(Media.actionMap!!.primary)

        }
    }
    init {
        this.brandLayout.setTag(null)
        this.ivPrimary.setTag(null)
        this.ivSecondary.setTag(null)
        (_bindings[0] as android.widget.RelativeLayout).setTag(null)
        this.tvPrimaryText.setTag(null)
        setRootTag(_root)
        // listeners
        mCallback45 = com.soltezo.app.generated.callback.OnClickListener(this, 1)
        // The binding starts dirty with 0x8, so the first pass attaches the click listener and
        // loads both images.
        invalidateAll()
    }
}
