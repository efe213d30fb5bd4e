/*
 * Shows one BottomSheetTag in a row by reading its title, subtitle, icon URL and click listener
 * and pushing them to the views. setTag stores the tag, sets bit 0x1 and requests a rebind.
 * invalidateAll, called from the constructor, sets 0x2. executeBindings acts whenever either bit
 * is set (mask 0x3). A null tag turns every value it reads into null, which clears the texts, the
 * icon URL and the row's click listener.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.ui.extensions.BindingAdaptersKt;

@SuppressWarnings("unchecked")
public final class DiscoverMerchantBottomSheetTagBindingImpl extends DiscoverMerchantBottomSheetTagBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiscoverMerchantBottomSheetTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // No views are mapped by id, so all four slots come from the layout itself. They are
        // unpacked below as root (0), icon (1), title (2) and subtitle (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DiscoverMerchantBottomSheetTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which falls inside the 0x3 mask, so the first pass binds every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTag(@Nullable com.soltezo.app.ui.discover.merchant.bottomsheet.BottomSheetTag Tag) {
        this.mTag = Tag;
        // With only one input, any tag change, including null, rebinds all four outputs.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String tagSubtitle = null;
        android.view.View.OnClickListener tagOnClick = null;
        java.lang.String tagTitle = null;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setTag call made during the pass causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.ui.discover.merchant.bottomsheet.BottomSheetTag tag = mTag;
        java.lang.String tagIconUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (tag != null) {
                    // read tag.subtitle
                    tagSubtitle = tag.getSubtitle();
                    // read tag.onClick
                    tagOnClick = tag.getOnClick();
                    // read tag.title
                    tagTitle = tag.getTitle();
                    // read tag.iconUrl
                    tagIconUrl = tag.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon's content description is the tag title, set only when the SDK level check
            // passes.
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(tagTitle);
            }
                // The icon's visibility and its loaded image both come from iconUrl.
                BindingAdaptersKt.setGoneIfNull(this.icon, tagIconUrl);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.icon, tagIconUrl, 0, 0, 0, null, false);
            // A null tag or a null onClick removes any listener from the row.
            this.mboundView0.setOnClickListener(tagOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, tagSubtitle);
                BindingAdaptersKt.setGoneIfNull(this.subtitle, tagSubtitle);
            // The title gets no setGoneIfNull call, so a null title empties the label without
            // changing its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tagTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false. The tag can only be set through setTag.
        return false;
    }
}
