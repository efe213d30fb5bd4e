package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveItem;

/**
 * Selectable item card with images and status text sub-bindings, plus a bottomPadding view.
 */
public abstract class ViewResolveMerchantStoreSelectItemBinding extends ViewDataBinding {
    public boolean mIsFinalItem;

    public boolean mIsFromWindowClosed;

    public ResolveItem mModel;

    @NonNull
    public final View bottomPadding;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ViewResolveProductImagesBinding images;

    @NonNull
    public final ViewResolveMerchantStoreItemStatusBinding statusText;

    public ViewResolveMerchantStoreSelectItemBinding(Object _bindingComponent, View _root,
        View bottomPadding, CardView cardView, ViewResolveProductImagesBinding images,
        ViewResolveMerchantStoreItemStatusBinding statusText) {
        // 2 local fields are observed, the same as the active-issue binding.
        super(2, _root, _bindingComponent);
        this.bottomPadding = bottomPadding;
        this.cardView = cardView;
        this.images = images;
        this.statusText = statusText;
    }

    /**
     * The isFinalItem, isFromWindowClosed and model setters are all left to the subclass.
     */
    public abstract void setIsFinalItem(boolean isFinalItem);

    public abstract void setIsFromWindowClosed(boolean isFromWindowClosed);

    public abstract void setModel(ResolveItem model);
}
