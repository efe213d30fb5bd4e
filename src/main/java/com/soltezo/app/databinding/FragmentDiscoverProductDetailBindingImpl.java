/*
 * Connects the product detail layout to its view model. The view model's isLoading LiveData drives
 * the refresh spinner, and two listener objects send back clicks and pull-to-refresh gestures to
 * the view model. Changes arrive through setViewModel (bit 0x2) and through the observed isLoading
 * LiveData (bit 0x1), with 0x4 marking a full rebind. Each change requests a rebind, and
 * executeBindings later reads and clears these bits. The listeners are attached only on a full
 * rebind, and each one reads mViewModel at the moment the event fires.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.BR;
import com.soltezo.app.core.model.Event;

import kotlin.Unit;

public class FragmentDiscoverProductDetailBindingImpl extends FragmentDiscoverProductDetailBinding implements com.soltezo.app.generated.callback.OnRefreshListener.Listener, com.soltezo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rvPageItems is located by id; the root, the back button and the refresh layout fill
        // slots 0 to 2 through the tags that mapBindings reads.
        sViewsWithIds.put(com.soltezo.app.R.id.rvPageItems, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback36;
    @NonNull
    public final android.view.View.OnClickListener mCallback35;

    public FragmentDiscoverProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 back button, 2 refresh layout, 3 item list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDiscoverProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the view model's isLoading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Clears the mapping tags on the bound views once they are mapped.
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.soltezo.app.generated.callback.OnRefreshListener(this, 2);
        mCallback35 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces every section of executeBindings to run, including
                // attaching the listeners.
                mDirtyFlags = 0x4L;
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
        // Variable id 20 is the view model, matching notifyPropertyChanged(20) in setViewModel;
        // any other id is rejected with false.
        if (20 == variableId) {
            setViewModel((com.soltezo.app.ui.discover.DiscoverProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soltezo.app.ui.discover.DiscoverProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model reference changed, so isLoading is read again
            // from the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during this pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewModelIsLoading = null;
        com.soltezo.app.ui.discover.DiscoverProductDetailViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;

        // 0x7 covers all three bits, so a new view model, a change in isLoading or a full rebind
        // each refresh the loading state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Moves the slot 0 observer to the current LiveData; when the view model is null,
                // the null value leaves nothing observed.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
                }
        }
        // Listeners are attached only on the full-rebind bit; because they look up mViewModel when
        // called, replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ibBack.setOnClickListener(mCallback35);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback36);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, with no view model set, viewModelIsLoading stays null and the spinner
            // is set to false.
            this.swipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.soltezo.app.ui.discover.DiscoverProductDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onRefresh()



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A refresh gesture before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        com.soltezo.app.ui.discover.DiscoverProductDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // emit a back-navigation event



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A back click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {


            // Each click sets a new Event wrapping Unit.INSTANCE on the holder returned by
            // get_navigateBack.
            viewModel.get_navigateBack().setValue(new Event<>(Unit.INSTANCE));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
