/*
 * Gives typed access to the shipping-issue layout: a content container and four nested button
 * bindings for the first to fourth menus. inflate builds the views and the concrete binding, and
 * bind wraps an existing view. FragmentResolveFlowShippingIssueBindingImpl implements
 * setViewModel, fills each menu from the model's entries, and sends clicks to the model.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.shippingIssue.ShippingIssueViewModel;

public abstract class FragmentResolveFlowShippingIssueBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ViewResolveFlowImageTextButtonBinding firstMenu;

    @NonNull
    public final ViewResolveFlowImageTextButtonBinding fourthMenu;

    @NonNull
    public final ViewResolveFlowImageTextButtonBinding secondMenu;

    @NonNull
    public final ViewResolveFlowImageTextButtonBinding thirdMenu;

    /**
     * Null until setViewModel is called on the concrete binding.
     */
    public ShippingIssueViewModel mViewModel;

    public FragmentResolveFlowShippingIssueBinding(Object _bindingComponent, View _root,
        ConstraintLayout content,
        ViewResolveFlowImageTextButtonBinding firstMenu,
        ViewResolveFlowImageTextButtonBinding fourthMenu,
        ViewResolveFlowImageTextButtonBinding secondMenu,
        ViewResolveFlowImageTextButtonBinding thirdMenu) {
        // Four observed-object slots are reserved, one for each nested menu binding in the
        // implementation's onFieldChange.
        super(_bindingComponent, _root, 4);
        this.content = content;
        // The constructor takes the menus in the order first, fourth, second, third, not in
        // position order; callers must pass them matching those parameter names.
        this.firstMenu = firstMenu;
        this.fourthMenu = fourthMenu;
        this.secondMenu = secondMenu;
        this.thirdMenu = thirdMenu;
    }

    public abstract void setViewModel(ShippingIssueViewModel viewModel);
    public ShippingIssueViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowShippingIssueBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResolveFlowShippingIssueBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_shipping_issue, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowShippingIssueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowShippingIssueBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
