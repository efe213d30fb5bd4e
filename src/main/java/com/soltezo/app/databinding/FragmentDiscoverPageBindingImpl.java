/*
 * Keeps the error texts, back button and pull-to-refresh spinner of the discover page in step with
 * a DiscoverPageViewModel. Pending work is recorded as bits in mDirtyFlags, set by invalidateAll,
 * setViewModel or the LiveData observers registered in executeBindings. Each requestRebind later
 * runs executeBindings, which clears the bits and updates only the views those bits cover.
 * Back-button clicks and refresh gestures return through the generated listener objects into the
 * _internalCallback methods, which forward them to whichever view model is current at that moment.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;
import com.soltezo.app.core.model.Event;

import kotlin.Unit;

public final class FragmentDiscoverPageBindingImpl extends FragmentDiscoverPageBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener, com.soltezo.app.generated.callback.OnRefreshListener.Listener {

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 0 to 4 hold the tagged views the layout binds directly.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zoomableImageContainer, 5);
        sViewsWithIds.put(R.id.rvPageItems, 6);
        sViewsWithIds.put(R.id.transparencyHelper, 7);
        sViewsWithIds.put(R.id.subSampleView, 8);
    }
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback43;
    /**
     * Created once, in the constructor, together with mCallback43. The ids 1 and 2 given to them
     * come back as sourceId in the callbacks.
     */
    public final com.soltezo.app.generated.callback.OnRefreshListener mCallback44;

    public FragmentDiscoverPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: five tagged views plus the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentDiscoverPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: errorSubtext 3, errorText 2, ibBack 1, the refresh
        // layout 4 and the zoom container 5. transparencyHelper and subSampleView take slots 7 and
        // 8 but get no field.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.soltezo.app.discover.views.ZoomImageContainer) bindings[5]
            );
        // Clears the binding tags the layout used for view lookup, leaving each view's tag free
        // for other code.
        this.errorSubtext.setTag(null);
        this.errorText.setTag(null);
        this.ibBack.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Records this binding on the root view so a later DataBindingUtil.bind on that view finds
        // it again.
        setRootTag(root);
        // listeners
        mCallback43 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.soltezo.app.generated.callback.OnRefreshListener(this, 2);
        // Must come after the listeners are created, because the first executeBindings installs
        // mCallback43 and mCallback44 on the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x8 alone is enough, because each mask tested in
                // executeBindings (0xd, 0xe, 0x8) contains it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including the field's
            // all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setViewModel(com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a replaced view model. Both 0xd and 0xe contain it, so error
            // visibility and the refreshing state are re-read from the new object and its LiveData
            // registrations move over.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for showError, 1 for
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
        // Only fieldId 0 dirties the binding. For any other id this returns false, and no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is covered by mask 0xe only, so a loading change touches the refresh
                    // spinner and leaves the error texts alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock. A change that arrives while the views are
            // being updated then sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowError = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean javaLangBooleanViewModelShowErrorGetValue = false;
        boolean javaLangBooleanViewModelIsLoadingGetValue = false;

        // If none of the four bits is set, every local stays at its default and none of the
        // guarded view updates below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: showError switching to true sets 0x1. The mask 0xd (0x1|0x4|0x8) matches,
            // the value unboxes to true and both error texts become VISIBLE. Mask 0xe lacks 0x1,
            // so isLoading is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }
                    // Runs even when viewModelShowError is null, which detaches this binding from
                    // the LiveData previously held in slot 0.
                    updateLiveDataRegistration(0, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel.showError.getValue()
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }


                    // read safeUnbox(com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel.showError.getValue())
                    javaLangBooleanViewModelShowErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorGetValue);
                // safeUnbox above turns a null view model, LiveData or value into false, so the
                // error texts fall back to GONE. The bits set here only record which branch was
                // taken.
                if((dirtyFlags & 0xdL) != 0) {
                    if(javaLangBooleanViewModelShowErrorGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel.showError.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowErrorViewVISIBLEViewGONE = ((javaLangBooleanViewModelShowErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // As with slot 0, a null here detaches any earlier isLoading observer.
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
                    // read safeUnbox(com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel.isLoading.getValue())
                    javaLangBooleanViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.errorSubtext.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
            this.errorText.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        // Only an invalidateAll pass carries 0x8, so the listeners are attached on the first bind
        // and not again on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ibBack.setOnClickListener(mCallback43);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback44);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // A null isLoading value unboxes to false, which stops the refresh spinner.
                this.swipeRefreshLayout.setRefreshing(javaLangBooleanViewModelIsLoadingGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model was copied into a local, so a concurrent setViewModel(null) cannot null
        // it between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Each click posts a new Event wrapping Unit. setValue requires the main thread, which
            // click callbacks run on.
            viewModel.get_navigateBack().setValue(new Event<>(Unit.INSTANCE));
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The refresh gesture calls onRefresh with true. With no view model set, the gesture
            // triggers nothing here.
            viewModel.onRefresh(true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so the view model cannot arrive through this generic path;
        // callers use setViewModel.
        return false;
    }
}
