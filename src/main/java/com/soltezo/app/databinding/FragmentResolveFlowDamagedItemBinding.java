/*
 * Gives typed access to the views of the damaged-item screen and to the view model that screen
 * binds to. Two of its fields are nested bindings for button rows, and the rest are plain views. A
 * caller gets an instance from inflate, which builds the view tree from the layout resource, or
 * from bind, which works on a view inflated elsewhere. It then passes a DamagedItemViewModel to
 * setViewModel, whose body lives in a concrete subclass.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soltezo.app.ui.resolve.damaged.DamagedItemViewModel;

public abstract class FragmentResolveFlowDamagedItemBinding extends ViewDataBinding {
    @NonNull
    public final ViewResolveFlowImageTextButtonBinding chooseImageCl;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView itemPhotosRv;

    @NonNull
    public final ViewResolveFlowImageTextButtonBinding takePhotoCl;

    @NonNull
    public final SwitchMaterial toggleDACCHeckoutPage;

    /**
     * Stays null until the concrete binding's setViewModel stores a model here, so getViewModel
     * can return null before that call.
     */
    public DamagedItemViewModel mViewModel;

    public FragmentResolveFlowDamagedItemBinding(Object _bindingComponent, View _root,
        ViewResolveFlowImageTextButtonBinding chooseImageCl,
        ConstraintLayout content, RecyclerView itemPhotosRv,
        ViewResolveFlowImageTextButtonBinding takePhotoCl,
        SwitchMaterial toggleDACCHeckoutPage) {
        // The last argument sizes the base class's table of observed objects for this binding, and
        // this layout reserves three slots.
        super(_bindingComponent, _root, 3);
        this.chooseImageCl = chooseImageCl;
        this.content = content;
        this.itemPhotosRv = itemPhotosRv;
        this.takePhotoCl = takePhotoCl;
        this.toggleDACCHeckoutPage = toggleDACCHeckoutPage;
    }

    public abstract void setViewModel(DamagedItemViewModel viewModel);
    public DamagedItemViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowDamagedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout through the default binding component and returns the
    // binding object created for that layout.
    return ViewDataBinding.<FragmentResolveFlowDamagedItemBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_damaged_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowDamagedItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowDamagedItemBinding bind(@NonNull View view) {
    // DataBindingUtil.bind resolves the binding class from the view's layout, so the view must
    // come from fragment_resolve_flow_damaged_item for the cast to hold.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
