/*
 * Gives the claim item selection screen typed access to its title, explainer text, item list, next
 * button and included cobranding header, built through the data binding library. Callers either
 * inflate the layout with one of the two inflate methods or attach to an already inflated root
 * with bind. The concrete subclass supplies the binding logic and fills the fields.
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

public abstract class FragmentClaimItemSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView explainer;

  @NonNull
  public final ViewResolveCobrandingHeaderBinding header;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public FragmentClaimItemSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView explainer, ViewResolveCobrandingHeaderBinding header,
      MaterialButton nextButton, RecyclerView recyclerView, NestedScrollView scrollView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainer = explainer;
    this.header = header;
    // Registers the header as a binding contained in this one, so the outer binding drives the
    // header's binding passes.
    setContainedBinding(this.header);
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static FragmentClaimItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the claim item selection layout and returns the binding the library creates for it,
    // using the default binding component.
    return ViewDataBinding.<FragmentClaimItemSelectionBinding>inflateInternal(inflater, R.layout.fragment_claim_item_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentClaimItemSelectionBinding bind(@NonNull View view) {
    // The view must be the root of the claim item selection layout; the result is cast to this
    // type.
    return (FragmentClaimItemSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_claim_item_selection);
  }

  @NonNull
  public static FragmentClaimItemSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passing no parent and false inflates a detached root, which the caller attaches later.
    return inflate(inflater, null, false);
  }
}
