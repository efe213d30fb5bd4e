/*
 * Binds the story screen's views to a DiscoverStoryViewModel. The two error texts show or hide
 * with showError, and the swipe-refresh spinner follows isLoading. The back button and the
 * pull-to-refresh gesture call back into the view model. setViewModel and LiveData changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the LiveData the bits point at, and updates only the views that
 * depend on them. Click and refresh listeners are attached once, on the bit that invalidateAll
 * sets.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.BR;
import com.soltezo.app.R;

public final class FragmentDiscoverStoryBindingImpl extends FragmentDiscoverStoryBinding implements com.soltezo.app.generated.callback.OnRefreshListener.Listener, com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps rvPageItems to slot 5 so that mapBindings stores it in the bindings array. The array
     * size of 6 given to mapBindings covers slots 0 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPageItems, 5);
    }
    // listeners
    public final com.soltezo.app.generated.callback.OnRefreshListener mCallback155;
    /**
     * Forwards back-button clicks to _internalCallbackOnClick with source id 1.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback154;

    public FragmentDiscoverStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDiscoverStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot order: slot 3 and slot 2 are the error texts, slot 1 the
        // back button, slot 5 the list and slot 4 the refresh layout.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.errorSubtext.setTag(null);
        this.errorText.setTag(null);
        this.ibBack.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback155 = new com.soltezo.app.generated.callback.OnRefreshListener(this, 2);
        mCallback154 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8 alone. In executeBindings, 0x8 passes the 0xf, 0xd
                // and 0xe masks, so a full pass reads both LiveData values and also attaches the
                // listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 94 is the id that setViewModel also reports through notifyPropertyChanged. Any other
        // id is rejected with false and nothing is stored.
        if (94 == variableId) {
            setViewModel((com.soltezo.app.ui.discover.story.presentation.DiscoverStoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.soltezo.app.ui.discover.story.presentation.DiscoverStoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0xd and 0xe masks, so swapping the view model re-reads
            // showError and isLoading and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for showError and 1 for
        // isLoading. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGetValue = false;
        com.soltezo.app.ui.discover.story.presentation.DiscoverStoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is the showError bit, the viewModel bit and the once bit. For example, a
                // showError change alone sets 0x1: 0x1 & 0xd is non-zero, while 0x1 & 0xe is zero,
                // so isLoading is not read and the spinner is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }
                    // Slot 0 is re-pointed at the current LiveData. With no view model it receives
                    // null and stops observing the previous one.
                    updateLiveDataRegistration(0, viewModelShowError);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showError.getValue())
                    viewModelShowErrorViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowError != null ? viewModelShowError.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 1 tracks isLoading. Its changes come back through onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelIsLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValue = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.errorSubtext.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
            this.errorText.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        // Only a pass started by invalidateAll carries 0x8. Later view-model swaps keep these same
        // listener objects, which read mViewModel at the moment of the event.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ibBack.setOnClickListener(mCallback154);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback155);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null or unset isLoading gives false, which stops the spinner.
            this.swipeRefreshLayout.setRefreshing(viewModelIsLoadingGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // Note: ViewModel may be null.
        com.soltezo.app.ui.discover.story.presentation.DiscoverStoryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Publishes a one-shot Event carrying Unit on the navigate-back LiveData. setValue
            // must run on the main thread, where view clicks are delivered. If there is no view
            // model, the click is dropped.
            viewModel.get_navigateBack().setValue(new com.soltezo.app.core.model.Event<>(
               kotlin.Unit.INSTANCE
            ));
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // Note: ViewModel may be null.
        com.soltezo.app.ui.discover.story.presentation.DiscoverStoryViewModel viewModel = mViewModel;
      // If there is no view model, the pull gesture reaches nothing. Otherwise onRefresh is told
      // the refresh was user-started (true).
      if (viewModel != null) {
         // lambda expression
         viewModel.onRefresh(true);
      }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showError
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
