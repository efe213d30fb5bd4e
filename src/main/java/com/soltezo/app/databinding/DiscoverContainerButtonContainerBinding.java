/*
 * Holds two Material buttons from discover_container_button_container together with three data
 * variables: one media item per button and the page settings. Getters return the stored fields,
 * and the abstract setters are left to the concrete binding, which decides how the items and
 * settings reach the buttons. The static inflate and bind calls go through DataBindingUtil, which
 * returns that concrete binding.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverContainerButtonContainerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bt1;

  @NonNull
  public final MaterialButton bt2;

  /**
   * Each of the three variable fields is what its matching getter returns, and each is null until
   * a value is stored.
   */
  public DiscoverMediaItemV2 mButton1;

  public DiscoverMediaItemV2 mButton2;

  public DiscoverPageSettings mPageSettings;

  public DiscoverContainerButtonContainerBinding(Object _bindingComponent, View _root,
      MaterialButton bt1, MaterialButton bt2) {
    // Passes 0 observable fields, so changes made inside the item or settings objects are not
    // watched by this binding.
    super(_bindingComponent, _root, 0);
    this.bt1 = bt1;
    this.bt2 = bt2;
  }

  public abstract void setButton1(DiscoverMediaItemV2 button1);
  public DiscoverMediaItemV2 getButton1() { return mButton1; }

  public abstract void setButton2(DiscoverMediaItemV2 button2);
  public DiscoverMediaItemV2 getButton2() { return mButton2; }

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverContainerButtonContainerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerButtonContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_button_container, root, attachToRoot);
  }

  public static DiscoverContainerButtonContainerBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
