/*
 * Declares the binding for the email-app picker: a content layout, four nested image-and-text
 * button row bindings, and a SelectEmailAppViewModel variable. Row content and click handling live
 * in the concrete subclass. This class only fixes the field layout and the inflate and bind entry
 * points.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.email.SelectEmailAppViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentSelectEmailAppBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout content;

  /**
   * Each row is a nested binding of the same included layout, so the four rows differ only in what
   * the subclass writes into them.
   */
  @NonNull
  public final ViewResolveFlowImageTextButtonBinding gmailRow;

  @NonNull
  public final ViewResolveFlowImageTextButtonBinding otherRow;

  @NonNull
  public final ViewResolveFlowImageTextButtonBinding outlookRow;

  @NonNull
  public final ViewResolveFlowImageTextButtonBinding yahooRow;

  /**
   * Written by the subclass setter; null until then.
   */
  public SelectEmailAppViewModel mViewModel;

  public FragmentSelectEmailAppBinding(Object _bindingComponent, View _root,
      ConstraintLayout content,
      ViewResolveFlowImageTextButtonBinding gmailRow,
      ViewResolveFlowImageTextButtonBinding otherRow,
      ViewResolveFlowImageTextButtonBinding outlookRow,
      ViewResolveFlowImageTextButtonBinding yahooRow) {
    // Four observable local fields; the subclass's onFieldChange handles local ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.content = content;
    this.gmailRow = gmailRow;
    this.otherRow = otherRow;
    this.outlookRow = outlookRow;
    this.yahooRow = yahooRow;
  }

  public abstract void setViewModel(SelectEmailAppViewModel viewModel);
  public SelectEmailAppViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentSelectEmailAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below passes a null root and false to get a
    // detached view.
    return ViewDataBinding.<FragmentSelectEmailAppBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_select_email_app, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectEmailAppBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectEmailAppBinding bind(@NonNull View view) {
    // Returns the binding tagged on the view, or creates one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
