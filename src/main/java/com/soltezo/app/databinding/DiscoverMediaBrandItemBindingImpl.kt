/*
 * Binds a brand card: a media item fills a primary image, a secondary image with a placeholder, up
 * to three texts and the card height, a circle color paints a badge background, and page settings
 * supply the click handler. Setters mark bit 1 (page settings), 4 (media) or 8 (circle color)
 * under the lock and request a rebind; invalidateAll sets bit 16. No view block tests bit 1, so
 * page settings matter only when the card is clicked and _internalCallbackOnClick reads them.
 * executeBindings snapshots and clears the bits, then runs only the blocks whose mask meets them.
 */
package com.soltezo.app.databinding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.mikhaellopez.circularimageview.CircularImageView
import com.soltezo.app.R
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.ActionMapV2
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.DiscoverText
import com.soltezo.app.discover.repositories.model.ImageMapV2
import com.soltezo.app.discover.repositories.model.TextMapV2
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.tracker.model.order.ProductImage
import com.soltezo.app.ui.discover.loadDiscoverImage
import com.soltezo.app.ui.discover.loadDiscoverImageWithPlaceholder
import com.soltezo.app.ui.discover.onClickWithHaptic
import com.soltezo.app.ui.discover.setDiscoverBackgroundCornerRadius
import com.soltezo.app.ui.extensions.setGoneIfNull

class DiscoverMediaBrandItemBindingImpl : DiscoverMediaBrandItemBinding, OnClickListener.Listener {

    @JvmField
    val mboundView4: TextView
    @JvmField
    val mboundView5: ShapeableImageView
    /**
     * Source id 1 listener for the brand card, given to onClickWithHaptic on a full refresh and
     * routed back to _internalCallbackOnClick.
     */
    @JvmField
    val mCallback93: OnClickListener

    /**
     * mapBindings fills nine slots: indices 0 to 6 come from binding tags, 7 and 8 from the view
     * ids listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)) {
    }
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , bindings[1] as CardView
            , bindings[3] as ImageView
            , bindings[2] as CircularImageView
            , bindings[8] as MaterialButton
            , bindings[6] as TextView
            , bindings[7] as TextView
            ) {
        this.brandLayout.setTag(null)
        this.ivPrimary.setTag(null)
        this.ivSecondary.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as ShapeableImageView
        this.mboundView5.setTag(null)
        // tvPrimaryText and primaryButton, found by id rather than by tag, are not cleared.
        this.tertiaryText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback93 = OnClickListener(this, 1)
        // Bit 16 makes the first pass set every view, the click listener and the corner radius.
        invalidateAll()
    }

    @JvmField
    var mDirtyFlags: Long = -1L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }

    override fun setPageSettings(pageSettings: DiscoverPageSettings?) {
        mPageSettings = pageSettings
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(64)
        // Requests a rebind although no view block depends on page settings; the new value is only
        // read at click time.
        super.requestRebind()
    }

    override fun setMedia(media: DiscoverMediaItemV2?) {
        mMedia = media
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    override fun setCircleColor(circleColor: Int) {
        mCircleColor = circleColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val localMedia = mMedia
        val localCircleColor = mCircleColor
        var localMediaImageMapTertiary: ProductImage? = null
        var localMediaImageMapPrimary: ProductImage? = null
        var localMediaImageMap: ImageMapV2? = null
        var localMediaTextMapPrimary: DiscoverText? = null
        var localMediaImageMapTertiaryUrl: String? = null
        var localMediaTextMapTertiary: DiscoverText? = null
        var localMediaTextMapTertiaryText: String? = null
        var localMediaImageMapPrimaryUrl: String? = null
        var localMediaActionMapSecondary: DiscoverActionV2? = null
        var localMediaTextMapPrimaryText: String? = null
        var localMediaTextMapSecondary: DiscoverText? = null
        var localMediaActionMap: ActionMapV2? = null
        var localMediaTextMapSecondaryText: String? = null
        var localBrandLayoutDimension = 0f
        var localMediaTextMap: TextMapV2? = null
        var localMediaActionMapSecondaryJavaLangObjectNull = false

        // Mask 0x14 is media or full refresh. Every read is null-safe, so a null media item leaves
        // all URLs and texts null and the secondary-action check false.
        if ((dirtyFlags and 0x14L) != 0L) {
                // read media.imageMap
                localMediaImageMap = localMedia?.imageMap
                // read media.textMap
                localMediaTextMap = localMedia?.textMap
                // read media.actionMap
                localMediaActionMap = localMedia?.actionMap
                // read media.imageMap.tertiary
                localMediaImageMapTertiary = localMediaImageMap?.tertiary
                // read media.imageMap.primary
                localMediaImageMapPrimary = localMediaImageMap?.primary
                // read media.textMap.primary
                localMediaTextMapPrimary = localMediaTextMap?.primary
                // read media.textMap.tertiary
                localMediaTextMapTertiary = localMediaTextMap?.tertiary
                // read media.textMap.secondary
                localMediaTextMapSecondary = localMediaTextMap?.secondary
                // read media.actionMap.secondary
                localMediaActionMapSecondary = localMediaActionMap?.secondary
                // read media.imageMap.tertiary.url
            localMediaImageMapTertiaryUrl = localMediaImageMapTertiary?.url
                // read media.imageMap.primary.url
            localMediaImageMapPrimaryUrl = localMediaImageMapPrimary?.url
                // read media.textMap.primary.text
            localMediaTextMapPrimaryText = localMediaTextMapPrimary?.text
                // read media.textMap.tertiary.text
            localMediaTextMapTertiaryText = localMediaTextMapTertiary?.text
                // read media.textMap.secondary.text
            localMediaTextMapSecondaryText = localMediaTextMapSecondary?.text

            // read media.actionMap.secondary != null
            localMediaActionMapSecondaryJavaLangObjectNull = localMediaActionMapSecondary != null


            if ((dirtyFlags and 0x14L) != 0L) {
                if (localMediaActionMapSecondaryJavaLangObjectNull) {
                        dirtyFlags = dirtyFlags or 0x40L

                }
                else {
                        dirtyFlags = dirtyFlags or 0x20L

                }
            }

                // read media.actionMap.secondary != null ? @dimen/discover_media_brand_height_with_button : @dimen/discover_media_brand_item
                localBrandLayoutDimension = if (localMediaActionMapSecondaryJavaLangObjectNull) this.brandLayout.resources.getDimension(R.dimen.discover_media_brand_height_with_button) else this.brandLayout.resources.getDimension(R.dimen.discover_media_brand_item)
        }
        // A non-null media.actionMap.secondary selects the taller
        // discover_media_brand_height_with_button, otherwise discover_media_brand_item; toInt
        // drops the fraction of the dimension.
        if ((dirtyFlags and 0x14L) != 0L) {
            val brandLayoutParams = this.brandLayout.layoutParams
            brandLayoutParams.height = localBrandLayoutDimension.toInt()
            this.brandLayout.layoutParams = brandLayoutParams
            // The primary image URL goes to ivPrimary with zero for each numeric argument, null
            // and false; a null URL is passed on unchanged.
            loadDiscoverImage(this.ivPrimary, localMediaImageMapPrimaryUrl, 0, 0, 0, null, false)
            // ivSecondary shows the tertiary image, with the primary text handed to
            // loadDiscoverImageWithPlaceholder beside it.
            loadDiscoverImageWithPlaceholder(this.ivSecondary, localMediaImageMapTertiaryUrl, localMediaTextMapPrimaryText)
            TextViewBindingAdapter.setText(this.mboundView4, localMediaTextMapSecondaryText)
            // Secondary text goes to mboundView4, and setGoneIfNull receives the same value.
            this.mboundView4.setGoneIfNull(localMediaTextMapSecondaryText)
            // The badge image mboundView5 follows the tertiary text, not an image, so it and
            // tertiaryText share one condition.
            this.mboundView5.setGoneIfNull(localMediaTextMapTertiaryText)
            TextViewBindingAdapter.setText(this.tertiaryText, localMediaTextMapTertiaryText)
            this.tertiaryText.setGoneIfNull(localMediaTextMapTertiaryText)
        }
        // Bit 16 alone: the click wiring and the radius of 24 depend on no variable, so they are
        // applied only on a full refresh.
        if ((dirtyFlags and 0x10L) != 0L) {
            onClickWithHaptic(this.brandLayout, mCallback93, false)
            setDiscoverBackgroundCornerRadius(this.mboundView4, 24)
        }
        // Mask 0x18 is circle color or full refresh; a new ColorDrawable is made each time, and a
        // color of 0 gives a fully transparent background.
        if ((dirtyFlags and 0x18L) != 0L) {
            this.mboundView5.setBackground(ColorDrawable(localCircleColor))
        }
    }

    /**
     * sourceId is ignored since this card has one callback. The handler gets
     * media.actionMap.primary, read at click time, only when handler, media and action map are all
     * non-null; the secondary action, which only changes the card height, is never passed.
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
    companion object {
        /**
         * Maps view ids without binding tags to their slots in the array that mapBindings fills;
         * filled once when the companion object is initialized.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvPrimaryText, 7)
            sViewsWithIds.put(R.id.primaryButton, 8)
        }
    }

    /**
     * A null circle color fails the non-null Int cast; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.pageSettings) {
            setPageSettings(variable as DiscoverPageSettings?)
        } else if (variableId == com.soltezo.app.BR.media) {
            setMedia(variable as DiscoverMediaItemV2?)
        } else if (variableId == com.soltezo.app.BR.circleColor) {
            setCircleColor(variable as Int)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
