/*
 * Shows one merchant row in search results: a logo, a name and domain text, with the whole row
 * clickable. setMerchant, setRow and setMerchantClickCallback store their values and raise bits
 * 0x1, 0x2 and 0x4. executeBindings rebinds the text and logo only for bit 0x1 or a full
 * invalidation, while the row and callback are read when the row is clicked. The bit 0x8 set by
 * invalidateAll is what attaches the single click listener to the root layout.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.discover.search.MerchantDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DiscoverSearchMerchantItemBindingImpl extends DiscoverSearchMerchantItemBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    @NonNull
    public final ConstraintLayout mboundView0;
    public final OnClickListener mCallback187;

    public DiscoverSearchMerchantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: the root layout at index 0, then the logo, name and domain
        // at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DiscoverSearchMerchantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantDomain.setTag(null);
        this.merchantLogo.setTag(null);
        this.merchantName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback187 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Called last so that the first pass both binds the text and attaches mCallback187.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 meets both masks, 0x9 and 0x8, so everything is rebound.
                mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    public void setMerchant(com.soltezo.app.ui.discover.search.MerchantDisplayModel Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setRow(int Row) {
        this.mRow = Row;
        synchronized(this) {
            // Bit 0x2 is in no mask; the new row shows up only in the next click's callback
            // arguments.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setMerchantClickCallback(kotlin.jvm.functions.Function3<java.lang.String, java.lang.Integer, java.lang.String, kotlin.Unit> MerchantClickCallback) {
        this.mMerchantClickCallback = MerchantClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.ui.discover.search.MerchantDisplayModel merchant = mMerchant;
        java.lang.String merchantIcon = null;
        java.lang.String merchantName = null;
        java.lang.String merchantSubText = null;

        // A null merchant leaves icon, name and subText null, and those nulls are still written to
        // the views.
        if ((dirtyFlags & 0x9L) != 0) {

                if (merchant != null) {
                    // read merchant.icon
                    merchantIcon = merchant.getIcon();
                    // read merchant.name
                    merchantName = merchant.getName();
                    // read merchant.subText
                    merchantSubText = merchant.getSubText();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback187);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantDomain, merchantSubText);
            // The merchant name is passed alongside the icon url to the placeholder loader.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.merchantLogo, merchantIcon, merchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantName, merchantName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // row
        int Row = mRow;
        // merchantClickCallback
        Function3<String, Integer, String, Unit> MerchantClickCallback = mMerchantClickCallback;
        // merchant
        MerchantDisplayModel Merchant = mMerchant;

        // The click is ignored while either the callback or the merchant is null. sourceId is not
        // consulted because only one listener exists.
        if (MerchantClickCallback != null && Merchant != null) {
            // merchantClickCallback.invoke(merchant.id, row, merchant.name)
            MerchantClickCallback.invoke(Merchant.getId(), Row, Merchant.getName());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): merchant
        flag 1 (0x2L): row
        flag 2 (0x4L): merchantClickCallback
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than merchant, row and merchantClickCallback. The row
        // value must be a non-null Integer, or the unboxing cast throws.
        boolean variableSet = true;
        if (com.soltezo.app.BR.merchant == variableId) {
            setMerchant((com.soltezo.app.ui.discover.search.MerchantDisplayModel) variable);
        }
        else if (com.soltezo.app.BR.row == variableId) {
            setRow((int) variable);
        }
        else if (com.soltezo.app.BR.merchantClickCallback == variableId) {
            setMerchantClickCallback((kotlin.jvm.functions.Function3<java.lang.String, java.lang.Integer, java.lang.String, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
