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
    super(bindingComponent, root, 0);
    this.infoButton = infoButton;
  }

  public abstract void setModel(ItemDetailsNotAvailable model);

  public abstract void setOnInfoButtonClickListener(
      Function2<String, String, Unit> onInfoButtonClickListener);

  @NonNull
  public static ViewItemDetailsNotAvailableBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDetailsNotAvailableBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_item_details_not_available, root, attachToRoot);
  }

  public static ViewItemDetailsNotAvailableBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  public ItemDetailsNotAvailable getModel() { return mModel; }
  public Function2<String, String, Unit> getOnInfoButtonClickListener() { return mOnInfoButtonClickListener; }
}
