/*
 * Declares the claim status screen's binding: the included header, an item list, a message text
 * and a resolve button, plus one bound variable holding a ClaimsSharedViewModel. The concrete
 * subclass implements setViewmodel and stores the value in mViewmodel, which getViewmodel returns.
 * Instances come from the inflate methods or from bind on a view already inflated from this
 * layout.
 */
package com.soltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.ui.claims.ClaimsSharedViewModel;

public abstract class FragmentClaimStatusBinding extends ViewDataBinding {
  @NonNull
  public final ViewResolveCobrandingHeaderBinding header;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final MaterialButton resolveButton;

  /**
   * Holds the view model last passed to setViewmodel; it is null until then.
   */
  public ClaimsSharedViewModel mViewmodel;

  public FragmentClaimStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewResolveCobrandingHeaderBinding header, RecyclerView itemsRv, TextView messageTv,
      MaterialButton resolveButton, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes the header a contained binding, so this binding drives its rebinds.
    setContainedBinding(this.header);
    this.itemsRv = itemsRv;
    this.messageTv = messageTv;
    this.resolveButton = resolveButton;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is allowed.
   */
  public abstract void setViewmodel(@Nullable ClaimsSharedViewModel viewmodel);
  public ClaimsSharedViewModel getViewmodel() { return mViewmodel; }

  @NonNull
  public static FragmentClaimStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the claim status layout and returns the library-created binding, using the default
    // component.
    return ViewDataBinding.<FragmentClaimStatusBinding>inflateInternal(inflater, R.layout.fragment_claim_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentClaimStatusBinding bind(@NonNull View view) {
    // The view must be the root of the claim status layout; the result is cast to this type.
    return (FragmentClaimStatusBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_claim_status);
  }

  @NonNull
  public static FragmentClaimStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }
}
