/*
 * Concrete binding for the edit-quantity item. It maps the root ConstraintLayout and three
 * included child layouts, pushes fields of the model into the children, and routes root clicks to
 * the model's item callback. A long of dirty bits records what changed: 1, 2 and 4 for changes
 * reported by the images, status and quantity children, 8 for a new model and 16 for a full
 * invalidation. executeBindings snapshots and clears these bits, updates only the parts they
 * select, then runs each child's bindings.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.resolve.EditQuantityItemObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewResolveCenterEditQuantityItemBindingImpl extends ViewResolveCenterEditQuantityItemBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    public final OnClickListener mCallback15;

    static {
        // Four binding slots. The includes sit under slot 0, the root, and fill slots 1 to 3 in
        // the order images, status, quantity. The constructor's casts of objs[1], objs[2] and
        // objs[3] depend on this order.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_resolve_product_images", "view_resolve_merchant_store_item_status", "view_resolve_merchant_store_edit_quantity"}, new int[]{1, 2, 3}, new int[]{R.layout.view_resolve_product_images, R.layout.view_resolve_merchant_store_item_status, R.layout.view_resolve_merchant_store_edit_quantity});
    }

    public ViewResolveCenterEditQuantityItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, null));
    }

    private ViewResolveCenterEditQuantityItemBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, (ViewResolveMerchantStoreEditQuantityBinding) objs[3], (ViewResolveProductImagesBinding) objs[1], (ViewResolveMerchantStoreItemStatusBinding) objs[2]);
        // Registers each included child as contained by this binding, so the child's rebind
        // requests go through this binding.
        setContainedBinding(this.editQuantity);
        setContainedBinding(this.images);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setContainedBinding(this.statusText);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to _internalCallbackOnClick, which ignores it because there
        // is only one click source.
        this.mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditQuantityItemObject model = this.mModel;
        boolean shouldShowEditQuantity = false;
        String modelGetItemName = null;
        String modelGetImageUrl = null;
        int modelGetItemSize = 0;
        // Mask 24 is bits 8 and 16, so this block runs after setModel or invalidateAll. With no
        // model the defaults stand: null url and name, size 0, and the editor hidden. The editor
        // shows only when the size exceeds one, so size 1 gives false and size 3 gives true.
        if ((dirtyFlags & 24) != 0) {
            if (model != null) {
                modelGetImageUrl = model.getImageUrl();
                modelGetItemName = model.getItemName();
                modelGetItemSize = model.getItemSize();
            }
            shouldShowEditQuantity = modelGetItemSize > 1;
        }
        if ((dirtyFlags & 24) != 0) {
            this.editQuantity.setIsEditVisible(shouldShowEditQuantity);
            this.images.setImageUrl(modelGetImageUrl);
            this.images.setCount(modelGetItemSize);
            this.statusText.setTitleText(modelGetItemName);
        }
        // Only invalidateAll sets bit 16. The listener, the empty subtitle and the multi flag are
        // therefore applied once per full invalidation, not on each model change.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback15);
            this.statusText.setSubtitleText(getRoot().getResources().getString(R.string.empty_string));
            this.statusText.setIsMulti(true);
        }
        // Children are bound on every pass regardless of the dirty bits. Their own changes (bits
        // 1, 2 and 4) are flushed here even though no block above reacts to those bits.
        executeBindingsOn(this.images);
        executeBindingsOn(this.statusText);
        executeBindingsOn(this.editQuantity);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces any earlier bits and loses nothing, since both masks include
            // 16. The children are invalidated too, so their next pass rebinds everything.
            this.mDirtyFlags = 16;
        }
        this.images.invalidateAll();
        this.statusText.invalidateAll();
        this.editQuantity.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, because executeBindings always runs the
        // children's bindings.
        if (this.images.hasPendingBindings()) {
            return true;
        }
        if (this.statusText.hasPendingBindings()) {
            return true;
        }
        if (this.editQuantity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 71 is accepted, and it routes to setModel; any other id returns false without
        // changing state.
        if (71 != variableId) {
            variableSet = false;
        } else {
            setModel((EditQuantityItemObject) variable);
        }
        return variableSet;
    }

    public void setModel(EditQuantityItemObject Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for images, status and quantity. Each handler sets its
        // bit and returns true, which asks for a rebind, but only for fieldId 0. Any other fieldId
        // or local id returns false.
        if (localFieldId == 0) {
            return onChangeImages((ViewResolveProductImagesBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeStatusText((ViewResolveMerchantStoreItemStatusBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeEditQuantity((ViewResolveMerchantStoreEditQuantityBinding) object, fieldId);
    }

    private boolean onChangeImages(ViewResolveProductImagesBinding Images, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeStatusText(ViewResolveMerchantStoreItemStatusBinding StatusText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEditQuantity(ViewResolveMerchantStoreEditQuantityBinding EditQuantity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final void _internalCallbackOnClick(int sourceId) {
        // Reads the model at click time, so a model swapped in through setModel takes effect
        // without registering the listener again. A null model or a null callback makes the click
        // do nothing.
        EditQuantityItemObject model = this.mModel;
        boolean callbackNotNull = true;
        boolean modelNotNull = model != null;
        if (modelNotNull) {
            Function0<Unit> onItemClickCallback = model.getOnItemClickCallback();
            if (onItemClickCallback == null) {
                callbackNotNull = false;
            }
            if (callbackNotNull) {
                onItemClickCallback.invoke();
            }
        }
    }
}
