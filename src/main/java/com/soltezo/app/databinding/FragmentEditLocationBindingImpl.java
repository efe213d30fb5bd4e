/*
 * Keeps the city text field and the view model's cityString MutableStateFlow in step in both
 * directions, and shows or hides the loader and its background with the isLoading LiveData. Typing
 * runs etEnterCityandroidTextAttrChanged, which writes the text into cityString. StateFlow and
 * LiveData changes set dirty bits through onFieldChange, and executeBindings copies the new values
 * back into the views. The text watcher is attached once, on the bit that invalidateAll sets.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.BR;
import com.soltezo.app.R;

public final class FragmentEditLocationBindingImpl extends FragmentEditLocationBinding  {

    /**
     * These ids put the city editor layout, the search image and the city list into slots 4, 5 and
     * 6 of the 7-slot array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.city_editor_layout, 4);
        sViewsWithIds.put(R.id.searchIv, 5);
        sViewsWithIds.put(R.id.rvCities, 6);
    }
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener etEnterCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.cityString
            java.lang.String callbackArg_0 = etEnterCity.getText().toString();
            // localize variables for thread safety
            // viewModel
            com.soltezo.app.ui.profile.location.EditLocationViewModel viewModel = mViewModel;
            // viewModel.cityString
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCityString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The field is read once into a local, so a view model swapped mid-call cannot
                // split the null check from the write.
                viewModelCityString = viewModel.cityString;

                if (viewModelCityString != null) {
                    // read viewModel.cityString.setValue(callbackArg_0)
                    viewModelCityString.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentEditLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentEditLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.etEnterCity.setTag(null);
        this.loading.setTag(null);
        this.loadingBg.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the once bit, so the first pass reads both values and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (94 == variableId) {
            setViewModel((com.soltezo.app.ui.profile.location.EditLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.soltezo.app.ui.profile.location.EditLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model re-reads loading state
            // and city text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isLoading LiveData and slot 1 is the cityString StateFlow. These match the
        // registration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCityString((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 only for whole-value changes. The next pass then re-reads cityString and rewrites
     * the text field.
     */
    private boolean onChangeViewModelCityString(kotlinx.coroutines.flow.MutableStateFlow<String> ViewModelCityString, int fieldId) {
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
        // The bits are copied and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCityString = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.String viewModelCityStringGetValue = null;
        com.soltezo.app.ui.profile.location.EditLocationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers the isLoading, viewModel and once bits. For example, a cityString
                // emission alone (0x2) skips this block and leaves the loaders unchanged.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // The observer in slot 0 is moved to the current LiveData. Null clears it when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelIsLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValue = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null)));
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsLoadingGetValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                        viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGetValue ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cityString
                        viewModelCityString = viewModel.cityString;
                    }
                    // The StateFlow observed in slot 1 is replaced by the current one. Null stops
                    // observing the old flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCityString);

                        // With no flow the text value stays null, and null is then passed to
                        // setText.
                        if (viewModelCityString != null) {
                            // read viewModel.cityString.getValue()
                            viewModelCityStringGetValue = (java.lang.String) viewModelCityString.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // This runs for 0x2, 0x4 and 0x8, that is a city change, a new view model or the first
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEnterCity, viewModelCityStringGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is passed. The three other hooks are null, so the watcher
            // just reports edits back to cityString.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEnterCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEnterCityandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar and its background view always share one visibility value.
            this.loading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.loadingBg.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.cityString
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
