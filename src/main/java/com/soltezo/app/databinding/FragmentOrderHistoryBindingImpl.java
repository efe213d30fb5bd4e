/*
 * Builds the order-history screen binding from a ten-slot view array. One included layout is wired
 * as a data binding child, and two others become plain view bindings built by looking up their
 * children by id. invalidateAll and hasPendingBindings also forward to the child, and
 * executeBindings clears the local flags and then runs the child's pending work. Changes inside
 * the child reach this binding through onFieldChange as local field 0.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.soltezo.app.R;

public final class FragmentOrderHistoryBindingImpl extends FragmentOrderHistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots. Slot 1, the inner ConstraintLayout, includes view_empty_order_history at slot
        // 4, and mapBindings fills that slot with the included layout's binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"view_empty_order_history"}, new int[]{4}, new int[]{com.soltezo.app.R.layout.view_empty_order_history});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are mapped by id as raw views, so the two static helpers below build their
        // bindings from the child views.
        sViewsWithIds.put(R.id.orderHistoryTitleBar, 2);
        sViewsWithIds.put(R.id.selectedFiltersBar, 3);
        sViewsWithIds.put(R.id.tvNoOrdersFound, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.orderHistoryRv, 7);
        sViewsWithIds.put(R.id.subscriptionBadge, 8);
        sViewsWithIds.put(R.id.orderHistoryToolbarDropShadow, 9);
    }

    public FragmentOrderHistoryBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.soltezo.app.databinding.ViewEmptyOrderHistoryBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , bindOrderHistoryTitleBar(bindings[2])
                , (android.view.View) bindings[9]
                , bindSelectedFiltersBar(bindings[3])
                , (androidx.compose.ui.platform.ComposeView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Links the included binding to this one as its container.
        setContainedBinding(this.emptyOrderHistoryView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included title bar view, failing when a required child view is missing.
    private static CardViewOrderHistoryTitleBinding bindOrderHistoryTitleBar(Object bindingView) {
        // An empty slot passes null straight through to the parent constructor.
        if (bindingView == null) {
            return null;
        }
        View view = (View) bindingView;
        // id always holds the id of the last lookup, so the failure message names the first
        // missing child. For example, if addOrderBtn is found but filterBtn is not, id is
        // R.id.filterBtn when the exception is built.
        int id = R.id.addOrderBtn;
        ImageView addOrderBtn = ViewBindings.findChildViewById(view, id);
        if (addOrderBtn != null) {
            id = R.id.filterBtn;
            ImageView filterBtn = ViewBindings.findChildViewById(view, id);
            if (filterBtn != null) {
                // Casts the included root itself, so a root that is not a ConstraintLayout throws
                // ClassCastException here.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.orderHistoryTitleTextView;
                TextView orderHistoryTitleTextView = ViewBindings.findChildViewById(view, id);
                if (orderHistoryTitleTextView != null) {
                    id = R.id.searchIcon;
                    ImageView searchIcon = ViewBindings.findChildViewById(view, id);
                    if (searchIcon != null) {
                        return new CardViewOrderHistoryTitleBinding(rootLayout, addOrderBtn, filterBtn, searchIcon);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // The lookups run in a fixed order, and the first child that is not found ends the chain
        // with a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Binds the included selected-filters bar view, failing when a required child view is missing.
    private static CardViewSelectedFiltersBinding bindSelectedFiltersBar(Object bindingView) {
        if (bindingView == null) {
            return null;
        }
        View view = (View) bindingView;
        // Follows the same pattern as the title bar. All three children must be found, id names
        // the first missing one, and the root is cast to CardView.
        int id = R.id.ivSettings;
        ImageView ivSettings = ViewBindings.findChildViewById(view, id);
        if (ivSettings != null) {
            id = R.id.tvEnabledFilters;
            TextView tvEnabledFilters = ViewBindings.findChildViewById(view, id);
            if (tvEnabledFilters != null) {
                id = R.id.tvShowing;
                TextView tvShowing = ViewBindings.findChildViewById(view, id);
                if (tvShowing != null) {
                    return new CardViewSelectedFiltersBinding((CardView) view, tvEnabledFilters);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2L is the flag tied to no property. The child is invalidated too, so the first
            // pass covers the whole screen.
            mDirtyFlags = 0x2L;
        }
        emptyOrderHistoryView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here. An update waiting only in the
        // empty-state view is therefore still reported.
        if (emptyOrderHistoryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observable field slot reserved by the parent constructor, and it
        // holds the child binding.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyOrderHistoryView((com.soltezo.app.databinding.ViewEmptyOrderHistoryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyOrderHistoryView(com.soltezo.app.databinding.ViewEmptyOrderHistoryBinding EmptyOrderHistoryView, int fieldId) {
        // Returning true makes the base class request a rebind, and that pass runs the child's
        // bindings. executeBindings never tests flag 0 itself.
        if (fieldId == com.soltezo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // All local flags are cleared without any view update, because this binding writes no
            // view of its own.
            mDirtyFlags = 0;
        }
        // Hands the child's pending work to its own binding pass, so the empty-state view updates
        // in the same pass as this binding.
        executeBindingsOn(emptyOrderHistoryView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyOrderHistoryView
        flag 1 (0x2L): null
    flag mapping end*/
}
