/*
 * Declares the typed binding for the fragment_working_on_more_bottom_sheet layout. It holds the
 * thanks button, close image, title and description views, plus the handler that drives them.
 * Callers get an instance through the static inflate or bind methods, which delegate to
 * DataBindingUtil. The concrete subclass supplies setHandler and the refresh logic. The handler
 * field is public so the click listener can read it at the moment of a click.
 */
package com.soltezo.app.profile.accounts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.profile.accounts.WorkingOnMoreBottomSheetHandler;

public abstract class FragmentWorkingOnMoreBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton thanksButton;

  @NonNull
  public final ImageView workingOnMoreCloseButton;

  @NonNull
  public final TextView workingOnMoreDescription;

  @NonNull
  public final TextView workingOnMoreTitle;

  public WorkingOnMoreBottomSheetHandler mHandler;

  public FragmentWorkingOnMoreBottomSheetBinding(Object _bindingComponent, View _root,
      MaterialButton thanksButton, ImageView workingOnMoreCloseButton,
      TextView workingOnMoreDescription, TextView workingOnMoreTitle) {
    // The 2 tells ViewDataBinding how many observable fields this binding listens to, matching the
    // title and description flows registered in slots 0 and 1 by the subclass.
    super(_bindingComponent, _root, 2);
    this.thanksButton = thanksButton;
    this.workingOnMoreCloseButton = workingOnMoreCloseButton;
    this.workingOnMoreDescription = workingOnMoreDescription;
    this.workingOnMoreTitle = workingOnMoreTitle;
  }

  public abstract void setHandler(WorkingOnMoreBottomSheetHandler handler);

  @NonNull
  public static FragmentWorkingOnMoreBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingOnMoreBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_working_on_more_bottom_sheet, root, attachToRoot);
  }

  public static FragmentWorkingOnMoreBottomSheetBinding bind(@NonNull View view) {
    // Returns whatever binding DataBindingUtil finds or builds for an already inflated view;
    // unlike inflate, this result carries no @NonNull annotation.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
