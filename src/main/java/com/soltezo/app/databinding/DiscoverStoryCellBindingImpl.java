/*
 * Shows a DiscoverStoryDisplay as an image with a title and subtitle, and forwards taps on the
 * card to the story's own click function. setStory sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings consumes both: either bit refreshes the image and text, but only 0x2 attaches
 * the card's listener. The click path reads mStory when tapped, so the listener never needs
 * reattaching.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class DiscoverStoryCellBindingImpl extends DiscoverStoryCellBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivNext has an id but no bound field; mapBindings places it in slot 5 of the 6-slot
        // bindings array.
        sViewsWithIds.put(R.id.ivNext, 5);
    }
    /**
     * -1 keeps hasPendingBindings true until invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback94;

    public DiscoverStoryCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DiscoverStoryCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cvStory.setTag(null);
        this.ivMain.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since it matches both the 0x3 and 0x2 masks in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 84 is accepted; any other id returns false.
        if (84 == variableId) {
            setStory((com.soltezo.app.ui.discover.merchant.DiscoverStoryDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStory(@Nullable com.soltezo.app.ui.discover.merchant.DiscoverStoryDisplay Story) {
        this.mStory = Story;
        synchronized(this) {
            // Bit 0x1 refreshes the image and text through mask 0x3 but leaves the listener as it
            // is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a setStory call arriving
            // meanwhile is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storySubtitle = null;
        java.lang.String storyImageUrl = null;
        com.soltezo.app.ui.discover.merchant.DiscoverStoryDisplay story = mStory;
        java.lang.String storyTitle = null;

        // Example: after setStory alone the flags are 0x1. 0x1 & 0x3 is nonzero, so the strings
        // are read; 0x1 & 0x2 is 0, so the listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (story != null) {
                    // read story.subtitle
                    storySubtitle = story.getSubtitle();
                    // read story.imageUrl
                    storyImageUrl = story.getImageUrl();
                    // read story.title
                    storyTitle = story.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.cvStory.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // No fallback drawable is passed here, unlike the similar-merchant item.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivMain, storyImageUrl, 0, 0, 0, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, storyTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, storySubtitle);
            // Only the subtitle goes through setGoneIfNull; the title is set even when null.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, storySubtitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // story
        com.soltezo.app.ui.discover.merchant.DiscoverStoryDisplay story = mStory;
        // story.handleClick
        kotlin.jvm.functions.Function0<kotlin.Unit> storyHandleClick = null;



        // A null story or a null handleClick makes the tap do nothing.
        if (story != null) {
            // read story.handleClick
            storyHandleClick = story.getHandleClick();
        }


        if (storyHandleClick != null) {
            // read story.handleClick.invoke()
            storyHandleClick.invoke();
        }
    }
}
