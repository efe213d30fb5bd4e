/*
 * Declares the binding for a shared-by pill: a ConstraintLayout section holding a text view for
 * the sharer's name, driven by a String. The concrete class implements setSharedByName. inflate
 * and bind delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SharedByPillBinding extends ViewDataBinding {
  public SharedByPillBinding(final Object _bindingComponent, final View _root,
      final TextView sharedByNameTv,
      final ConstraintLayout sharedBySection) {
    // Reserves zero observable-field slots, because the name is a plain String.
    super(_bindingComponent, _root, 0);
    this.sharedByNameTv = sharedByNameTv;
    this.sharedBySection = sharedBySection;
  }

  @NonNull
  public final TextView sharedByNameTv;

  @NonNull
  public final ConstraintLayout sharedBySection;

  /**
   * Holds the last name given to setSharedByName. It is null until then.
   */
  public String mSharedByName;

  public abstract void setSharedByName(@Nullable final String sharedByName);

  @NonNull
  public static SharedByPillBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedByPillBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the pill is added to root. Otherwise root only supplies layout
    // params.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.shared_by_pill, root, attachToRoot);
  }

  public static SharedByPillBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
