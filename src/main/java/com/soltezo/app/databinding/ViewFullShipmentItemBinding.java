package com.soltezo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of one full shipment item: merchant header, tracking number, map image with its pin, and
 * the checkpoint list. Every field must be non-null and is fixed once constructed.
 */
public final class ViewFullShipmentItemBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView checkpointsRv;

  @NonNull
  public final ShapeableImageView imageViewMerchantImage;

  @NonNull
  public final ShapeableImageView mapImageView;

  @NonNull
  public final FrameLayout mapPinContainer;

  @NonNull
  public final ShapeableImageView mapPinIv;

  @NonNull
  public final TextView textViewMerchantName;

  @NonNull
  public final TextView trackingNumberTv;

  @NonNull
  public final TextView trackingNumberValueTv;

  public ViewFullShipmentItemBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView checkpointsRv, @NonNull ShapeableImageView imageViewMerchantImage,
      @NonNull ShapeableImageView mapImageView, @NonNull FrameLayout mapPinContainer,
      @NonNull ShapeableImageView mapPinIv, @NonNull TextView textViewMerchantName,
      @NonNull TextView trackingNumberTv, @NonNull TextView trackingNumberValueTv) {
    this.rootView = rootView;
    this.checkpointsRv = checkpointsRv;
    this.imageViewMerchantImage = imageViewMerchantImage;
    this.mapImageView = mapImageView;
    this.mapPinContainer = mapPinContainer;
    this.mapPinIv = mapPinIv;
    this.textViewMerchantName = textViewMerchantName;
    this.trackingNumberTv = trackingNumberTv;
    this.trackingNumberValueTv = trackingNumberValueTv;
  }

  /**
   * Returns the NestedScrollView, the outermost view of the item.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullShipmentItemBinding bind(@NonNull View rootView) {
    return new ViewFullShipmentItemBinding((NestedScrollView) rootView, rootView.findViewById(com.soltezo.app.R.id.checkpointsRv), rootView.findViewById(com.soltezo.app.R.id.imageViewMerchantImage), rootView.findViewById(com.soltezo.app.R.id.mapImageView), rootView.findViewById(com.soltezo.app.R.id.mapPinContainer), rootView.findViewById(com.soltezo.app.R.id.mapPinIv), rootView.findViewById(com.soltezo.app.R.id.textViewMerchantName), rootView.findViewById(com.soltezo.app.R.id.trackingNumberTv), rootView.findViewById(com.soltezo.app.R.id.trackingNumberValueTv));
  }

  @NonNull
  public static ViewFullShipmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullShipmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.view_full_shipment_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
