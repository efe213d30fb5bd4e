/*
 * Fills four included button rows from the first four entries of the view model's list and
 * forwards taps on them to the model. Each row is a nested ViewResolveFlowImageTextButtonBinding
 * that this binding owns: invalidation, pending-binding checks, lifecycle owner and binding passes
 * are all forwarded to the four rows. A new model or a full invalidation triggers a pass that
 * resolves each entry's title and icon resources and pushes them into the matching row. Click
 * listeners are attached only on a full invalidation; at click time they read the current model,
 * so they stay valid across model changes.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.resolve.model.ShippingIssue;
import com.soltezo.app.ui.resolve.shippingIssue.ShippingIssueViewModel;

import java.util.List;

public final class FragmentResolveFlowShippingIssueBindingImpl extends FragmentResolveFlowShippingIssueBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five binding slots: slot 0 holds the include tags, and slots 1 to 4 receive the four
        // copies of the same button-row layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.view_resolve_flow_image_text_button,
                R.layout.view_resolve_flow_image_text_button,
                R.layout.view_resolve_flow_image_text_button,
                R.layout.view_resolve_flow_image_text_button});
    }
    /**
     * Each listener carries a source id (126 uses 1, 127 uses 2, 128 uses 3, 129 uses 4), and
     * _internalCallbackOnClick turns that id into a list position.
     */
    public final OnClickListener mCallback126;
    public final OnClickListener mCallback129;
    public final OnClickListener mCallback127;
    public final OnClickListener mCallback128;

    public FragmentResolveFlowShippingIssueBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, every view is found through binding tags, so all four includes come back
        // as bindings in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentResolveFlowShippingIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ViewResolveFlowImageTextButtonBinding) bindings[1]
            , (ViewResolveFlowImageTextButtonBinding) bindings[4]
            , (ViewResolveFlowImageTextButtonBinding) bindings[2]
            , (ViewResolveFlowImageTextButtonBinding) bindings[3]
            );
        this.content.setTag(null);
        // Registers each nested row as contained in this binding, so a rebind a row requests is
        // routed through this binding rather than scheduled on its own.
        setContainedBinding(this.firstMenu);
        setContainedBinding(this.fourthMenu);
        setContainedBinding(this.secondMenu);
        setContainedBinding(this.thirdMenu);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 goes to the first menu and id 4 to the fourth menu; these ids must stay in
        // step with the switch in _internalCallbackOnClick.
        mCallback126 = new OnClickListener(this, 1);
        mCallback129 = new OnClickListener(this, 4);
        mCallback127 = new OnClickListener(this, 2);
        mCallback128 = new OnClickListener(this, 3);
        // Runs after the listeners exist, because the first pass attaches them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the bit that attaches listeners and icon colours; it also falls inside 0x30,
            // so entries are read on the same pass.
            mDirtyFlags = 0x20L;
        }
        // Rows are invalidated too, so their own views are refreshed when this binding refreshes.
        firstMenu.invalidateAll();
        secondMenu.invalidateAll();
        thirdMenu.invalidateAll();
        fourthMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested row counts as pending for this binding, because this
        // binding's pass runs the rows.
        if (firstMenu.hasPendingBindings()) {
            return true;
        }
        if (secondMenu.hasPendingBindings()) {
            return true;
        }
        if (thirdMenu.hasPendingBindings()) {
            return true;
        }
        if (fourthMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            setViewModel((ShippingIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShippingIssueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside 0x30, so menu titles and icons are rebuilt from the new
            // model's entries; listeners and colours, which need 0x20, are left as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each nested row receives the same lifecycle owner, so observers inside the rows follow
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstMenu.setLifecycleOwner(lifecycleOwner);
        this.secondMenu.setLifecycleOwner(lifecycleOwner);
        this.thirdMenu.setLifecycleOwner(lifecycleOwner);
        this.fourthMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to first, second, fourth and third menu, matching bits 0x1, 0x2,
        // 0x4 and 0x8 in the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstMenu((ViewResolveFlowImageTextButtonBinding) object, fieldId);
            case 1 :
                return onChangeSecondMenu((ViewResolveFlowImageTextButtonBinding) object, fieldId);
            case 2 :
                return onChangeFourthMenu((ViewResolveFlowImageTextButtonBinding) object, fieldId);
            case 3 :
                return onChangeThirdMenu((ViewResolveFlowImageTextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstMenu(ViewResolveFlowImageTextButtonBinding FirstMenu, int fieldId) {
        // Only a whole-object change, field id 0, marks the row dirty and asks for a pass; changes
        // to a single property return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondMenu(ViewResolveFlowImageTextButtonBinding SecondMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthMenu(ViewResolveFlowImageTextButtonBinding FourthMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdMenu(ViewResolveFlowImageTextButtonBinding ThirdMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock, so changes that arrive during this pass set bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShippingIssueViewModel viewModel = mViewModel;
        String viewModelEntries0Text = null;
        Drawable viewModelEntries0Drawable = null;
        String viewModelEntries1Text = null;
        Drawable viewModelEntries1Drawable = null;
        String viewModelEntries2Text = null;
        Drawable viewModelEntries2Drawable = null;
        String viewModelEntries3Text = null;
        Drawable viewModelEntries3Drawable = null;

        // Bits 0x10 (model set) and 0x20 (full invalidation) select this branch; the row bits 0x1
        // to 0x8 are tested by no branch, and their effect is the pass itself, which ends by
        // running the rows.
        if ((dirtyFlags & 0x30L) != 0) {
            List<ShippingIssue> viewModelEntries = null;
            if (viewModel != null) {
                // read viewModel.entries
                viewModelEntries = viewModel.getEntries();
            }

            ShippingIssue viewModelEntries0 = null;
            ShippingIssue viewModelEntries1 = null;
            ShippingIssue viewModelEntries2 = null;
            ShippingIssue viewModelEntries3 = null;
            if (viewModelEntries != null) {
                // getFromList gives null for a missing position; with three entries, position 3
                // yields null and the fourth menu's title and icon ids stay 0.
                viewModelEntries0 = getFromList(viewModelEntries, 0);
                viewModelEntries2 = getFromList(viewModelEntries, 2);
                viewModelEntries1 = getFromList(viewModelEntries, 1);
                viewModelEntries3 = getFromList(viewModelEntries, 3);
            }

            int viewModelEntries0Title = 0;
            int viewModelEntries0Icon = 0;
            if (viewModelEntries0 != null) {
                viewModelEntries0Title = viewModelEntries0.getTitle();
                viewModelEntries0Icon = viewModelEntries0.getIcon();
            }
            int viewModelEntries2Title = 0;
            int viewModelEntries2Icon = 0;
            if (viewModelEntries2 != null) {
                viewModelEntries2Title = viewModelEntries2.getTitle();
                viewModelEntries2Icon = viewModelEntries2.getIcon();
            }
            int viewModelEntries1Title = 0;
            int viewModelEntries1Icon = 0;
            if (viewModelEntries1 != null) {
                viewModelEntries1Title = viewModelEntries1.getTitle();
                viewModelEntries1Icon = viewModelEntries1.getIcon();
            }
            int viewModelEntries3Title = 0;
            int viewModelEntries3Icon = 0;
            if (viewModelEntries3 != null) {
                viewModelEntries3Title = viewModelEntries3.getTitle();
                viewModelEntries3Icon = viewModelEntries3.getIcon();
            }

            // Resource ids become text and drawables through the root view's context, in one place
            // for all four menus.
            viewModelEntries0Text = getRoot().getContext().getString(viewModelEntries0Title);
            viewModelEntries0Drawable = getRoot().getContext().getDrawable(viewModelEntries0Icon);
            viewModelEntries2Text = getRoot().getContext().getString(viewModelEntries2Title);
            viewModelEntries2Drawable = getRoot().getContext().getDrawable(viewModelEntries2Icon);
            viewModelEntries1Text = getRoot().getContext().getString(viewModelEntries1Title);
            viewModelEntries1Drawable = getRoot().getContext().getDrawable(viewModelEntries1Icon);
            viewModelEntries3Text = getRoot().getContext().getString(viewModelEntries3Title);
            viewModelEntries3Drawable = getRoot().getContext().getDrawable(viewModelEntries3Icon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Position 0 fills firstMenu, 1 secondMenu, 2 thirdMenu and 3 fourthMenu, the same
            // mapping the click handler uses.
            this.firstMenu.setButtonIcon(viewModelEntries0Drawable);
            this.firstMenu.setButtonText(viewModelEntries0Text);
            this.fourthMenu.setButtonIcon(viewModelEntries3Drawable);
            this.fourthMenu.setButtonText(viewModelEntries3Text);
            this.secondMenu.setButtonIcon(viewModelEntries1Drawable);
            this.secondMenu.setButtonText(viewModelEntries1Text);
            this.thirdMenu.setButtonIcon(viewModelEntries2Drawable);
            this.thirdMenu.setButtonText(viewModelEntries2Text);
        }
        // Only a full invalidation sets 0x20, so colours and listeners are applied once rather
        // than on every model change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstMenu.setIconColor(getColorFromResource(getRoot(), R.color.text_primary));
            this.firstMenu.getRoot().setOnClickListener(mCallback126);
            this.fourthMenu.setIconColor(getColorFromResource(getRoot(), R.color.text_primary));
            this.fourthMenu.getRoot().setOnClickListener(mCallback129);
            this.secondMenu.setIconColor(getColorFromResource(getRoot(), R.color.text_primary));
            this.secondMenu.getRoot().setOnClickListener(mCallback127);
            this.thirdMenu.setIconColor(getColorFromResource(getRoot(), R.color.text_primary));
            this.thirdMenu.getRoot().setOnClickListener(mCallback128);
        }
        // Runs any pending work in each row now, in the same pass, so the row views reflect the
        // setters above before this method returns.
        executeBindingsOn(firstMenu);
        executeBindingsOn(secondMenu);
        executeBindingsOn(thirdMenu);
        executeBindingsOn(fourthMenu);
    }

    // Each menu forwards the shipping issue at its position in the entries list.
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The model is read when the tap happens, so taps after a later setViewModel reach the new
        // model without attaching listeners again.
        ShippingIssueViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        List<ShippingIssue> viewModelEntries = viewModel.getEntries();
        // With no model or no entries list the tap is dropped; a list shorter than the position
        // can still pass null to handleMenuClick.
        if (viewModelEntries == null) {
            return;
        }
        switch (sourceId) {
            case 1 :
                viewModel.handleMenuClick(getFromList(viewModelEntries, 0));
                break;
            case 2 :
                viewModel.handleMenuClick(getFromList(viewModelEntries, 1));
                break;
            case 3 :
                viewModel.handleMenuClick(getFromList(viewModelEntries, 2));
                break;
            case 4 :
                viewModel.handleMenuClick(getFromList(viewModelEntries, 3));
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstMenu
        flag 1 (0x2L): secondMenu
        flag 2 (0x4L): fourthMenu
        flag 3 (0x8L): thirdMenu
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
