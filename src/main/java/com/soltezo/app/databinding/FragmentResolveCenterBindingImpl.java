/*
 * Keeps the resolve center's top bar in step with the view model's merchant and top-bar-visible
 * LiveData. mDirtyFlags uses bit 1 for merchant LiveData changes, bit 2 for top-bar LiveData
 * changes, bit 4 for a new view model and bit 8 for invalidate-all. executeBindings recomputes the
 * merchant views under mask 13 (bits 1, 4, 8) and the bar visibility under mask 14 (bits 2, 4, 8).
 * Each pass re-registers both LiveData objects so their changes come back through onFieldChange as
 * bits 1 and 2. setViewModel sets bit 4, so both groups are refreshed against the new model.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.R;
import com.soltezo.app.resolve.model.ResolveMerchant;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;
import com.soltezo.app.ui.resolve.ResolveCenterViewModel;

public final class FragmentResolveCenterBindingImpl extends FragmentResolveCenterBinding {
    /**
     * Only recyclerView, slot 4, is mapped by id; slots 0 to 3 are the root, top bar, logo and
     * name, found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit layout: 1 merchant LiveData, 2 topBarVisible LiveData, 4 viewModel, 8 rebind all.
     */
    public long mDirtyFlags;

    static {
        FragmentResolveCenterBindingImpl.sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public FragmentResolveCenterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, FragmentResolveCenterBindingImpl.sViewsWithIds));
    }

    private FragmentResolveCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ShapeableImageView)bindings[2]), ((AppCompatTextView)bindings[3]), ((RecyclerView)bindings[4]), ((ConstraintLayout)bindings[1]));
        // Starts with every bit set; invalidateAll below narrows it to 8 before the first rebind.
        this.mDirtyFlags = -1;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.merchantLogo.setTag(null);
        this.merchantName.setTag(null);
        this.topBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ResolveCenterViewModel viewModel = this.mViewModel;
        ResolveMerchant merchant;
        String logoUrl;
        String merchantNameText;
        int topBarVisibility;
        // 15 is the union of all four bits; with none set, every value stays at its default and
        // neither write block runs.
        if((dirtyFlags & 15L) != 0L) {
            // Example: a merchant change sets only bit 1, so 1 & 13 runs this block while 1 & 14
            // is 0, so the bar's visibility is neither recomputed nor applied.
            if((dirtyFlags & 13L) != 0L) {
                MutableLiveData merchantData;
                if(viewModel != null) {
                    merchantData = viewModel.getMerchant();
                }
                else {
                    merchantData = null;
                }

                // Observes the merchant LiveData in slot 0 and replaces any earlier registration,
                // such as one from a previous view model; a null argument just drops the old one.
                this.updateLiveDataRegistration(0, merchantData);
                if(merchantData != null) {
                    merchant = (ResolveMerchant)merchantData.getValue();
                }
                else {
                    merchant = null;
                }

                // A null merchant, from a missing view model, LiveData or value, gives null for
                // both the logo URL and the name.
                logoUrl = merchant != null ? merchant.getSafeLogoUrl() : null;
                merchantNameText = merchant != null ? merchant.getName() : null;
            }
            else {
                merchant = null;
                logoUrl = null;
                merchantNameText = null;
            }

            long topBarFlags = dirtyFlags & 14L;
            if(topBarFlags != 0L) {
                MutableLiveData topBarVisible;
                if(viewModel != null) {
                    topBarVisible = viewModel.getTopBarVisible();
                }
                else {
                    topBarVisible = null;
                }

                // Slot 1 registration; its value changes arrive in onFieldChange as local field 1.
                this.updateLiveDataRegistration(1, topBarVisible);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value hides the bar.
                boolean visible = ViewDataBinding.safeUnbox(topBarVisible != null ? (Boolean)topBarVisible.getValue() : null);
                if(topBarFlags != 0L) {
                    dirtyFlags |= visible ? 0x20L : 16L;
                }

                // 8 hides the bar (View.GONE), 0 shows it (View.VISIBLE)
                if(!visible) {
                    topBarVisibility = View.GONE;
                }
                else {
                    topBarVisibility = View.VISIBLE;
                }
            }
            else {
                // This default is never applied, because the write at the end uses the same mask
                // 14.
                topBarVisibility = 0;
            }
        }
        else {
            merchant = null;
            logoUrl = null;
            merchantNameText = null;
            topBarVisibility = 0;
        }

        // Logo visibility, logo image and name are written together from the same merchant, so
        // they cannot disagree after a pass.
        if((dirtyFlags & 13L) != 0L) {
            BindingAdaptersKt.setGoneIfNull(this.merchantLogo, merchant);
            com.soltezo.app.ui.orderHistory.BindingAdaptersKt.glideUrl(this.merchantLogo, logoUrl, null);
            TextViewBindingAdapter.setText(this.merchantName, merchantNameText);
        }

        // Applied only when bit 2, 4 or 8 is set, matching the mask under which topBarVisibility
        // was computed.
        if((dirtyFlags & 14L) != 0L) {
            this.topBar.setVisibility(topBarVisibility);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is part of both masks 13 and 14, so a full invalidate refreshes the merchant
            // views and the bar.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and fieldId 0 is the
        // whole-object change that LiveData reports; returning true asks the base class to rebind.
        switch(localFieldId) {
            case 0: {
                if(fieldId != 0) {
                    return false;
                }

                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }
            case 1: {
                if(fieldId != 0) {
                    return false;
                }

                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void setViewModel(ResolveCenterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both masks, so a new view model re-reads and re-registers both LiveData
            // objects.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; any other id returns false.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((ResolveCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
