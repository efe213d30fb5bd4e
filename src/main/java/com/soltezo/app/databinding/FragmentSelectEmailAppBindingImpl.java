/*
 * Renders the email-app picker. On a full invalidation it gives each of the four included rows an
 * icon, a label from string resources and a click listener, and then runs the rows' own bindings.
 * Each listener carries a source id from 1 to 4, which _internalCallbackOnClick maps to an
 * EmailType and forwards to the current view model. A long of dirty bits, guarded by
 * synchronized(this), records pending work: invalidateAll, setViewModel and onFieldChange set
 * bits, and executeBindings takes a snapshot and clears them. Lifecycle owners and pending-binding
 * checks are passed down to every row.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.resolve.email.EmailType;
import com.soltezo.app.ui.resolve.email.SelectEmailAppViewModel;

@SuppressWarnings("unchecked")
public final class FragmentSelectEmailAppBindingImpl extends FragmentSelectEmailAppBinding implements OnClickListener.Listener {

    /**
     * Describes five binding slots. Index 0, the root layout, includes the same row layout four
     * times at slots 1 to 4, and mapBindings fills those slots with nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(0,
            new String[] {"view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.view_resolve_flow_image_text_button, R.layout.view_resolve_flow_image_text_button,
                R.layout.view_resolve_flow_image_text_button,
                R.layout.view_resolve_flow_image_text_button});
    }
    /**
     * Bits 0x1 to 0x8 match onFieldChange's local fields 0 to 3, 0x10 marks the view model and
     * 0x20 a full invalidation. The starting value of -1 makes every bit pending until
     * invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener mCallback194;
    public final OnClickListener mCallback192;
    public final OnClickListener mCallback195;
    public final OnClickListener mCallback193;

    public FragmentSelectEmailAppBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots to fill, matching sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentSelectEmailAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and parameter order differ. Gmail is slot 1, Yahoo 2, Outlook 3 and other
        // 4, so bindings[4] lands in otherRow and bindings[2] in yahooRow.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ViewResolveFlowImageTextButtonBinding) bindings[1]
            , (ViewResolveFlowImageTextButtonBinding) bindings[4]
            , (ViewResolveFlowImageTextButtonBinding) bindings[3]
            , (ViewResolveFlowImageTextButtonBinding) bindings[2]
            );
        // Clears the library's lookup tag on the content layout once that layout has been located.
        this.content.setTag(null);
        // Registering each row as a contained binding ties it to this parent; the null checks skip
        // any row missing from the bindings array.
        ViewDataBinding gmailRow = this.gmailRow;
        if (gmailRow != null) {
            setContainedBinding(gmailRow);
        }
        ViewDataBinding otherRow = this.otherRow;
        if (otherRow != null) {
            setContainedBinding(otherRow);
        }
        ViewDataBinding outlookRow = this.outlookRow;
        if (outlookRow != null) {
            setContainedBinding(outlookRow);
        }
        ViewDataBinding yahooRow = this.yahooRow;
        if (yahooRow != null) {
            setContainedBinding(yahooRow);
        }
        // Lets DataBindingUtil.bind return this instance for root instead of building a second
        // one.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback194 = new OnClickListener(this, 3);
        mCallback192 = new OnClickListener(this, 1);
        mCallback195 = new OnClickListener(this, 4);
        mCallback193 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a full invalidation replaces any earlier bits; 0x20 on
                // its own drives every view write in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The rows are invalidated too, so their own next pass rewrites everything.
        gmailRow.invalidateAll();
        yahooRow.invalidateAll();
        outlookRow.invalidateAll();
        otherRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any bit set or any row reports pending work; the first true
        // ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gmailRow.hasPendingBindings()) {
            return true;
        }
        if (yahooRow.hasPendingBindings()) {
            return true;
        }
        if (outlookRow.hasPendingBindings()) {
            return true;
        }
        if (otherRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SelectEmailAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Clicks read mViewModel when they fire, so a replaced view model receives later
            // clicks without any view being rewritten.
            mDirtyFlags |= 0x10L;
        }
        // property id of viewModel
        notifyPropertyChanged(117);
        // Schedules a pass rather than running one now.
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that each row observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        gmailRow.setLifecycleOwner(lifecycleOwner);
        yahooRow.setLifecycleOwner(lifecycleOwner);
        outlookRow.setLifecycleOwner(lifecycleOwner);
        otherRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // only a change of the whole included binding (field id 0) marks it dirty
        switch (localFieldId) {
            // Local fields 0 to 3 set bits 0x1, 0x2, 0x4 and 0x8 in turn. Returning true makes the
            // base class request a rebind; for example, local field 2 with field id 0 sets 0x4.
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        // An id outside 0 to 3 reaches this line and changes nothing.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot and clears under the lock, so bits set while this pass runs are kept
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resolveEmailOutlookDisplayName = null;
        java.lang.String resolveEmailYahooDisplayName = null;
        java.lang.String resolveEmailGmail = null;
        java.lang.String resolveEmailOtherApps = null;

        // The strings are looked up only on a full invalidation. Otherwise they stay null and are
        // never written, because the block below has the same guard.
        if ((dirtyFlags & 0x20L) != 0) {
            resolveEmailOutlookDisplayName = getRoot().getContext().getString(R.string.outlook_display_name);
            resolveEmailYahooDisplayName = getRoot().getContext().getString(R.string.yahoo_display_name);
            resolveEmailGmail = getRoot().getContext().getString(R.string.gmail);
            resolveEmailOtherApps = getRoot().getContext().getString(R.string.other_apps);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Each row gets its icon, label and listener together, and the listener goes on the
            // row's root so the whole row is clickable. Gmail gets id 1, other 4, Outlook 3 and
            // Yahoo 2.
            this.gmailRow.setButtonIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_gmail));
            this.gmailRow.setButtonText(resolveEmailGmail);
            this.gmailRow.getRoot().setOnClickListener(mCallback192);
            this.otherRow.setButtonIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.other_email_app));
            this.otherRow.setButtonText(resolveEmailOtherApps);
            this.otherRow.getRoot().setOnClickListener(mCallback195);
            this.outlookRow.setButtonIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_outlook));
            this.outlookRow.setButtonText(resolveEmailOutlookDisplayName);
            this.outlookRow.getRoot().setOnClickListener(mCallback194);
            this.yahooRow.setButtonIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_yahoo));
            this.yahooRow.setButtonText(resolveEmailYahooDisplayName);
            this.yahooRow.getRoot().setOnClickListener(mCallback193);
        }
        // The rows get their turn on every pass, not only after a full invalidation.
        executeBindingsOn(gmailRow);
        executeBindingsOn(yahooRow);
        executeBindingsOn(outlookRow);
        executeBindingsOn(otherRow);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids 1 to 4 map to GMAIL, YAHOO, OUTLOOK and OTHER, and a null view model or an
        // unknown id makes the click do nothing. For example, tapping the Yahoo row fires
        // mCallback193 with id 2, which calls handleEmailRowClick(EmailType.YAHOO).
        switch (sourceId) {
            case 1 : {
                // Read once into a local so that the null check and the call see the same
                // reference.
                SelectEmailAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleEmailRowClick(EmailType.GMAIL);
                }
                break;
            }
            case 2 : {
                SelectEmailAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleEmailRowClick(EmailType.YAHOO);
                }
                break;
            }
            case 3 : {
                SelectEmailAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleEmailRowClick(EmailType.OUTLOOK);
                }
                break;
            }
            case 4 : {
                SelectEmailAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleEmailRowClick(EmailType.OTHER);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes no state.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((SelectEmailAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
