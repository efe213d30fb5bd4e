/*
 * Binds the discover search layout to a DiscoverSearchViewModel. It shows the no-results title
 * only while noResultsQuery holds a value, and routes cancel clicks back to the model. Work is
 * tracked in mDirtyFlags (0x1 query changed, 0x2 model replaced, 0x4 full invalidation), and each
 * requestRebind later runs executeBindings, which clears the flags and applies them. setVariable
 * and setViewModel both funnel into the same flag update.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;
import com.soltezo.app.core.model.Event;

import kotlin.Unit;

public final class FragmentDiscoverSearchBindingImpl extends FragmentDiscoverSearchBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Untagged views by id and slot: searchBox 3, recyclerView 4, suggestions list 5. Slots 0 to 2
     * are the root, cancelButton and noResultsTitle.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchBox, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.searchSuggestionsRecyclerView, 5);
    }
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback110;

    public FragmentDiscoverSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: three tagged views plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDiscoverSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the constructor, not the slots, so recyclerView (4) comes before
        // searchBox (3).
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.cancelButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.noResultsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Called after mCallback110 exists, because the first pass attaches it to cancelButton.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used later (0x7 and 0x4), so the first pass sets the
                // listener and the title visibility.
                mDirtyFlags = 0x4L;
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

    public final void setViewModel(com.soltezo.app.ui.discover.DiscoverSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read noResultsQuery from the new model and move the
            // slot-0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, holding the noResultsQuery LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoResultsQuery((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoResultsQuery(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoResultsQuery, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps changes that land mid-update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNoResultsQueryViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoResultsQuery = null;
        boolean viewModelNoResultsQueryGetValueJavaLangObjectNull = false;
        com.soltezo.app.ui.discover.DiscoverSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelNoResultsQueryGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a value of "" is non-null, so the title is VISIBLE; a null value, a null
            // LiveData or no view model all leave the string null and give GONE.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read com.soltezo.app.ui.discover.DiscoverSearchViewModel.noResultsQuery
                        viewModelNoResultsQuery = viewModel.getNoResultsQuery();
                    }
                    // A null LiveData here detaches the observer left from an earlier view model.
                    updateLiveDataRegistration(0, viewModelNoResultsQuery);


                    if (viewModelNoResultsQuery != null) {
                        // read com.soltezo.app.ui.discover.DiscoverSearchViewModel.noResultsQuery.getValue()
                        viewModelNoResultsQueryGetValue = viewModelNoResultsQuery.getValue();
                    }


                    // read (com.soltezo.app.ui.discover.DiscoverSearchViewModel.noResultsQuery.getValue()) == (null)
                    viewModelNoResultsQueryGetValueJavaLangObjectNull = (viewModelNoResultsQueryGetValue) == (null);
                // The 0x8 and 0x10 bits only record which branch was taken.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelNoResultsQueryGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read com.soltezo.app.ui.discover.DiscoverSearchViewModel.noResultsQuery.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelNoResultsQueryViewVISIBLEViewGONE = ((viewModelNoResultsQueryGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bit 0x4 comes only from invalidateAll, so the click listener is attached once and not on
        // each query change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.noResultsTitle.setVisibility(viewModelNoResultsQueryViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id this returns false and changes
        // nothing.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((com.soltezo.app.ui.discover.DiscoverSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        com.soltezo.app.ui.discover.DiscoverSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Uses the local copy of mViewModel, so a concurrent clear cannot slip in between the
        // check and the calls.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Sets the keyboard visibility value before posting navigate-back, so observers see
            // the keyboard update first. Both happen only when a view model is set.
            viewModel.get_keyboardVisibility().setValue(8);
            viewModel.get_navigateBack().setValue(new Event<>(Unit.INSTANCE));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
