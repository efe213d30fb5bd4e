/*
 * Holds direct references to the views of the view_feedback_shipment_item layout, so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes the root to bind, or from bind on a view that is already inflated. bind looks
 * up each child by its resource id and passes all the results to the constructor in one call.
 * getRoot returns the view that bind received, so the layout's root must be a ConstraintLayout or
 * the cast in bind throws a ClassCastException.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewFeedbackShipmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView estimatedDeliveryTv;

  @NonNull
  public final ImageView feedbackItemCb;

  @NonNull
  public final ImageView imageViewMerchantImage;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final CardView mapImageViewContainer;

  @NonNull
  public final FrameLayout mapPinContainer;

  @NonNull
  public final ShapeableImageView mapPinIv;

  @NonNull
  public final TextView shippingStatusTv;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialTextView statusTv;

  @NonNull
  public final TextView textViewMerchantName;

  @NonNull
  public final TextView textviewTrackingNumberValue;

  /**
   * Takes the views in the order bind looks them up and stores each one in a final field. No
   * argument is checked, so a lookup that found nothing leaves a field null despite its NonNull
   * marker.
   */
  public ViewFeedbackShipmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView estimatedDeliveryTv, @NonNull ImageView feedbackItemCb,
      @NonNull ImageView imageViewMerchantImage,
      @NonNull ImageView imageViewMerchantImageContainer, @NonNull CardView mapImageView,
      @NonNull FrameLayout mapImageViewContainer, @NonNull ShapeableImageView mapPinContainer,
      @NonNull TextView mapPinIv, @NonNull ImageView shippingStatusTv,
      @NonNull MaterialTextView statusIcon, @NonNull TextView statusTv,
      @NonNull TextView textViewMerchantName) {
    this.rootView = rootView;
    this.estimatedDeliveryTv = estimatedDeliveryTv;
    this.feedbackItemCb = feedbackItemCb;
    this.imageViewMerchantImage = imageViewMerchantImage;
    this.mapImageView = imageViewMerchantImageContainer;
    this.mapImageViewContainer = mapImageView;
    this.mapPinContainer = mapImageViewContainer;
    this.mapPinIv = mapPinContainer;
    this.shippingStatusTv = mapPinIv;
    this.statusIcon = shippingStatusTv;
    this.statusTv = statusIcon;
    this.textViewMerchantName = statusTv;
    this.textviewTrackingNumberValue = textViewMerchantName;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which is the view bind received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackShipmentItemBinding bind(@NonNull View rootView) {
    // Casts the root and looks up twelve children by id in a single expression. findViewById
    // returns null for an id that is not in the hierarchy, and nothing here checks for that.
    return new ViewFeedbackShipmentItemBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.estimatedDeliveryTv), rootView.findViewById(com.soltezo.app.R.id.feedbackItemCb), rootView.findViewById(com.soltezo.app.R.id.imageViewMerchantImage), rootView.findViewById(com.soltezo.app.R.id.mapImageView), rootView.findViewById(com.soltezo.app.R.id.mapImageViewContainer), rootView.findViewById(com.soltezo.app.R.id.mapPinContainer), rootView.findViewById(com.soltezo.app.R.id.mapPinIv), rootView.findViewById(com.soltezo.app.R.id.shippingStatusTv), rootView.findViewById(com.soltezo.app.R.id.statusIcon), rootView.findViewById(com.soltezo.app.R.id.statusTv), rootView.findViewById(com.soltezo.app.R.id.textViewMerchantName), rootView.findViewById(com.soltezo.app.R.id.textviewTrackingNumberValue));
  }

  @NonNull
  public static ViewFeedbackShipmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackShipmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. This way the value
    // passed to bind is the inflated layout itself and not the parent that LayoutInflater would
    // otherwise return.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_feedback_shipment_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // caller passing true must also pass a parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
