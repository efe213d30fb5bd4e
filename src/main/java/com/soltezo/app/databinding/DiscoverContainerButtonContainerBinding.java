package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

/**
 * Two-button container; each button binds its own DiscoverMediaItemV2, and both share the
 * DiscoverPageSettings.
 */
public abstract class DiscoverContainerButtonContainerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bt1;

  @NonNull
  public final MaterialButton bt2;

  public DiscoverMediaItemV2 mButton1;

  public DiscoverMediaItemV2 mButton2;

  public DiscoverPageSettings mPageSettings;

  public DiscoverContainerButtonContainerBinding(Object _bindingComponent, View _root,
      MaterialButton bt1, MaterialButton bt2) {
    // Zero observed fields, so changes inside the bound objects never rebind by themselves.
    super(_bindingComponent, _root, 0);
    this.bt1 = bt1;
    this.bt2 = bt2;
  }

  public abstract void setButton1(DiscoverMediaItemV2 button1);

  public abstract void setButton2(DiscoverMediaItemV2 button2);

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
}
