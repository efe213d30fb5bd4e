/*
 * Keeps the bottom sheet's title and description text in step with two StateFlows exposed by the
 * handler, and routes the two button clicks to it. Changes are recorded as bits in mDirtyFlags
 * under the object's lock. setHandler, onFieldChange and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears the bits and refreshes only the affected views.
 * Flow subscriptions are renewed on each pass through updateStateFlowRegistration, slot 0 for the
 * title and slot 1 for the description, so new values come back through onFieldChange.
 */
package com.soltezo.app.profile.accounts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.profile.accounts.WorkingOnMoreBottomSheetHandler;
import com.soltezo.app.profile.accounts.generated.callback.OnClickListener;

import kotlinx.coroutines.flow.StateFlow;

public final class FragmentWorkingOnMoreBottomSheetBindingImpl extends FragmentWorkingOnMoreBottomSheetBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the image view slot 5 so mapBindings collects it, though no field is built from
        // it; slots 0 to 4 hold the root, close image, title, description and thanks button.
        sViewsWithIds.put(R.id.workingOnMoreImage, 5);
    }
    // listeners
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor then narrows it to the single 0x8 bit through
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentWorkingOnMoreBottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 views into an array indexed by slot, which the private constructor
        // unpacks by index and casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentWorkingOnMoreBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The layout tags were only needed by mapBindings to locate the views, so they are cleared
        // once mapping is done, and setRootTag links the root to this binding.
        this.thanksButton.setTag(null);
        this.workingOnMoreCloseButton.setTag(null);
        this.workingOnMoreDescription.setTag(null);
        this.workingOnMoreTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets only 0x8, which lies inside both the 0xd and 0xe masks, so the first
        // executeBindings wires the listeners and also reads and shows both title and description.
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
            // Any pending bit means the views do not yet reflect the latest handler or flow
            // values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 26, the same id setHandler announces through notifyPropertyChanged, is accepted;
        // any other id leaves the binding unchanged and returns false.
        if (26 == variableId) {
            setHandler((WorkingOnMoreBottomSheetHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(WorkingOnMoreBottomSheetHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 marks the handler itself as changed; it falls in both the 0xd and 0xe masks,
            // so the next pass re-reads both flows from the new handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from executeBindings, 0 for the title flow and 1
        // for the description flow; returning true makes the base class request a rebind, and only
        // fieldId 0 counts.
        switch (localFieldId) {
            case 0 :
                // handler.title changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // handler.description changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String TitleGet = null;
        String DescriptionGet = null;
        WorkingOnMoreBottomSheetHandler handler = mHandler;
        StateFlow DescriptionHandlerGetDescription = null;
        StateFlow TitleHandlerGetTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the title, handler and initial bits. For example, a title emission sets
            // only 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only the title view is read
            // and updated.
            if ((dirtyFlags & 0xdL) != 0) {
                        // read handler.title
                        TitleHandlerGetTitle = (handler != null) ? handler.getTitle() : null;
                        // Registering the handler's current flow, or null, in slot 0 replaces the
                        // earlier subscription, so a swapped or cleared handler stops feeding the
                        // old flow into this view.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, TitleHandlerGetTitle);
                        // read handler.title.value
                        if (TitleHandlerGetTitle != null) {
                            // With a null handler or flow the title stays null and the text view
                            // is cleared.
                            TitleGet = (String) TitleHandlerGetTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                        // read handler.description
                        DescriptionHandlerGetDescription = (handler != null) ? handler.getDescription() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, DescriptionHandlerGetDescription);
                        // read handler.description.value
                        if (DescriptionHandlerGetDescription != null) {
                            DescriptionGet = (String) DescriptionHandlerGetDescription.getValue();
                        }
            }
        }
        // The listeners are attached only on a pass that includes the 0x8 bit, since the callback
        // objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.thanksButton.setOnClickListener(mCallback2);
            this.workingOnMoreCloseButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.workingOnMoreDescription, DescriptionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.workingOnMoreTitle, TitleGet);
        }
    }
    // flag mapping
        // flag 0 (0x1L): handler.title
        // flag 1 (0x2L): handler.description
        // flag 2 (0x4L): handler
        // flag 3 (0x8L): null
    // flag mapping end
}
