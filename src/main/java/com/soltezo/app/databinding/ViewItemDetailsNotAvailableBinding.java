package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.model.ItemDetailsNotAvailable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Info row for item details that are not available. The listener takes two Strings, and the
 * subclass passes the model's merchant name, then its merchant id.
 */
public abstract class ViewItemDetailsNotAvailableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoButton;

  public ItemDetailsNotAvailable mModel;

  public Function2<String, String, Unit> mOnInfoButtonClickListener;

  public ViewItemDetailsNotAvailableBinding(View root, ImageView infoButton,
      Object bindingComponent) {
    super(0, root, bindingComponent);
    this.infoButton = infoButton;
  }

  public abstract void setModel(ItemDetailsNotAvailable model);

  public abstract void setOnInfoButtonClickListener(
      Function2<String, String, Unit> onInfoButtonClickListener);
}
