/*
 * Connects the provider-picker layout to ProviderPickerViewModel through click listeners only. The
 * constructor places views by index, creates eight listener objects tagged with source ids 1 to 8,
 * and sets dirty flag 0x2 so the first executeBindings attaches them to the skip text and the
 * seven option cards. Every tap goes through _internalCallbackOnClick, which reads the current
 * view model. For the skip text it logs the action and requests the skip dialog; for a card it
 * forwards one EmailProvider constant. Setting a view model raises flag 0x1, which schedules a
 * binding pass but changes no view.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;
import com.soltezo.app.analytics.events.TappedAction;
import com.soltezo.app.core.model.Event;
import com.soltezo.app.ui.emailConnection.EmailConnectionFlowMonitor;

import kotlin.Unit;

public final class FragmentProviderPickerBindingImpl extends FragmentProviderPickerBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Indices 9 to 20 go to views that have ids but no binding expressions, and mapBindings uses
     * this table to put them in the bindings array. Only the back button at 9 and the description
     * text at 11 become fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.providerPickerBackButton, 9);
        sViewsWithIds.put(R.id.providerPickerTitle, 10);
        sViewsWithIds.put(R.id.providerPickerDescriptionEmail, 11);
        sViewsWithIds.put(R.id.providerPickerDirections, 12);
        sViewsWithIds.put(R.id.providerPickerScrollView, 13);
        sViewsWithIds.put(R.id.googleProviderImage, 14);
        sViewsWithIds.put(R.id.yahooProviderImage, 15);
        sViewsWithIds.put(R.id.exchangeProviderImage, 16);
        sViewsWithIds.put(R.id.outlookProviderImage, 17);
        sViewsWithIds.put(R.id.hotmailProviderImage, 18);
        sViewsWithIds.put(R.id.aolProviderImage, 19);
        sViewsWithIds.put(R.id.manualProviderImage, 20);
    }
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback59;
    /**
     * The number in a callback's name does not match its source id. For example, mCallback65
     * carries id 7, and only the id chooses the branch in _internalCallbackOnClick.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback65;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback64;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback62;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback60;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback66;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback63;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback61;

    public FragmentProviderPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 array slots cover every indexed view, from the root at 0 up to the last id-only view
        // at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentProviderPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the skip text, indices 2 to 8 are the seven option cards, and index 0 is the
        // ConstraintLayout root. The back button and description come from sViewsWithIds at 9 and
        // 11.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, which frees
        // the view's tag for other use.
        this.aolProviderOption.setTag(null);
        this.exchangeProviderOption.setTag(null);
        this.googleProviderOption.setTag(null);
        this.hotmailProviderOption.setTag(null);
        this.manualProviderOption.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.outlookProviderOption.setTag(null);
        this.providerPickerSkip.setTag(null);
        this.yahooProviderOption.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        mCallback65 = new com.soltezo.app.generated.callback.OnClickListener(this, 7);
        mCallback64 = new com.soltezo.app.generated.callback.OnClickListener(this, 6);
        mCallback62 = new com.soltezo.app.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.soltezo.app.generated.callback.OnClickListener(this, 8);
        mCallback63 = new com.soltezo.app.generated.callback.OnClickListener(this, 5);
        mCallback61 = new com.soltezo.app.generated.callback.OnClickListener(this, 3);
        // This call must come after the final listener fields are assigned, because the first
        // executeBindings attaches them. Field initializers have already run by this point, so the
        // all-ones mDirtyFlags value is replaced by 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. That
                // causes no harm, because no view depends on flag 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, including 0x1 alone after setViewModel, until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 94 is accepted, and it is the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (94 == variableId) {
            setViewModel((com.soltezo.app.ui.emailConnection.ProviderPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.soltezo.app.ui.emailConnection.ProviderPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 records the new view model, but executeBindings acts only on 0x2, so this
            // pass updates nothing. The callbacks pick up the new model on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is ever registered, so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them under the lock means a setViewModel or invalidateAll
        // that arrives during this pass sets fresh flags for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listeners. After setViewModel alone the flags are 0x1, 0x1 &
        // 0x2 is 0, and the listeners set earlier stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.aolProviderOption.setOnClickListener(mCallback65);
            this.exchangeProviderOption.setOnClickListener(mCallback62);
            this.googleProviderOption.setOnClickListener(mCallback60);
            this.hotmailProviderOption.setOnClickListener(mCallback64);
            this.manualProviderOption.setOnClickListener(mCallback66);
            this.outlookProviderOption.setOnClickListener(mCallback63);
            // The skip text gets source id 1, and each card gets its own id from 2 to 8. The
            // switch below maps those ids back to actions.
            this.providerPickerSkip.setOnClickListener(mCallback59);
            this.yahooProviderOption.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // sourceId is the number each listener was built with in the constructor. A value outside
        // 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no view model is set, the skip tap is ignored and nothing is logged.
                if (viewModelJavaLangObjectNull) {


                    // report the skip and show the skip confirmation dialog
                    TappedAction action = TappedAction.EMAIL_CONNECTION_SKIP_EMAIL_PROVIDER_SELECTION;
                    // The tap is logged first, with a null second argument, then the dialog view
                    // is logged, and only after both is the dialog requested.
                    EmailConnectionFlowMonitor monitor = viewModel.getMonitor();
                    monitor.skipTapped(action, null);
                    monitor.skipDialogViewed();
                    // postValue can be called from any thread and delivers the Event on the main
                    // thread later. The Unit payload carries no data; it only signals the request.
                    viewModel._showSkipDialog.postValue(new Event<>(Unit.INSTANCE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Cases 2 to 8 differ only in the EmailProvider constant they pass, and each
                    // one ignores the tap when no view model is set.
                    viewModel.handleProviderPicked(com.soltezo.app.api.model.EmailProvider.GMAIL);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleProviderPicked(com.soltezo.app.api.model.EmailProvider.YAHOO);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleProviderPicked(com.soltezo.app.api.model.EmailProvider.EXCHANGE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleProviderPicked(com.soltezo.app.api.model.EmailProvider.OUTLOOK);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleProviderPicked(com.soltezo.app.api.model.EmailProvider.HOTMAIL);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleProviderPicked(com.soltezo.app.api.model.EmailProvider.AOL);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The manual option card holds mCallback66, which has id 8, so it reaches this
                    // branch and selects IMAP.
                    viewModel.handleProviderPicked(com.soltezo.app.api.model.EmailProvider.IMAP);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
