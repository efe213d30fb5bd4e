/*
 * Declares the data-binding contract for the merchant header of the summary screen. It holds final
 * references to a merchant image and name, an order-protection block with its title and subtitle,
 * and a shared-by row with a logo and a name. Its three bindable variables are a
 * SummaryHeaderMerchantItem and two click callbacks. The merchant callback receives a Merchant,
 * while the order-protection callback receives the whole SummaryHeaderMerchantItem. The setters
 * are abstract and are supplied by a concrete subclass, and the getters read the m-prefixed
 * fields. The static inflate and bind methods obtain instances through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.database.model.Merchant;
import com.soltezo.app.ui.model.SummaryHeaderMerchantItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ViewSummaryHeaderMerchantBinding extends ViewDataBinding {
  /**
   * ShapeableImageView comes from the Material library and lets the image be clipped to a shape.
   */
  @NonNull
  public final ShapeableImageView merchantImage;

  @NonNull
  public final TextView merchantNameTv;

  /**
   * The merchant section, the order-protection container and the shared-by layout are each
   * ConstraintLayouts held as fields, so callers can reach each group as a whole, for example to
   * show or hide it.
   */
  @NonNull
  public final ConstraintLayout merchantSection;

  @NonNull
  public final ConstraintLayout orderProtectedContainer;

  @NonNull
  public final TextView orderProtectedSubtitleTv;

  @NonNull
  public final TextView orderProtectedTitleTv;

  @NonNull
  public final ConstraintLayout sharedByLayout;

  @NonNull
  public final ShapeableImageView sharedByLogoIv;

  @NonNull
  public final TextView sharedByNameTv;

  /**
   * Takes a Merchant, not the whole header item, so its handler gets only the merchant record.
   */
  public Function1<Merchant, Unit> mMerchantClickCallback;

  /**
   * Takes the full SummaryHeaderMerchantItem, which gives its handler everything the header was
   * built from.
   */
  public Function1<SummaryHeaderMerchantItem, Unit> mOrderProtectedClickCallback;

  public SummaryHeaderMerchantItem mMerchantItem;

  public ViewSummaryHeaderMerchantBinding(Object _bindingComponent, View _root,
      ShapeableImageView merchantImage, TextView merchantNameTv,
      ConstraintLayout merchantSection, ConstraintLayout orderProtectedContainer,
      TextView orderProtectedSubtitleTv, TextView orderProtectedTitleTv,
      ConstraintLayout sharedByLayout, ShapeableImageView sharedByLogoIv,
      TextView sharedByNameTv) {
    // A count of zero tells the base class that this binding registers no observable local fields.
    super(_bindingComponent, _root, 0);
    this.merchantImage = merchantImage;
    this.merchantNameTv = merchantNameTv;
    this.merchantSection = merchantSection;
    this.orderProtectedContainer = orderProtectedContainer;
    this.orderProtectedSubtitleTv = orderProtectedSubtitleTv;
    this.orderProtectedTitleTv = orderProtectedTitleTv;
    this.sharedByLayout = sharedByLayout;
    this.sharedByLogoIv = sharedByLogoIv;
    this.sharedByNameTv = sharedByNameTv;
  }

  /**
   * Abstract. The concrete binding decides how setting this callback affects the views, and
   * getMerchantClickCallback returns mMerchantClickCallback.
   */
  public abstract void setMerchantClickCallback(
      Function1<Merchant, Unit> merchantClickCallback);

  public abstract void setOrderProtectedClickCallback(
      Function1<SummaryHeaderMerchantItem, Unit> orderProtectedClickCallback);

  /**
   * Sets the item that the layout's expressions read. Like the callbacks, it is implemented by the
   * concrete subclass.
   */
  public abstract void setMerchantItem(SummaryHeaderMerchantItem merchantItem);

  @NonNull
  public static ViewSummaryHeaderMerchantBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryHeaderMerchantBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil looks up the binding class for this layout id and returns it typed as this
    // class. Passing root with attachToRoot lets the inflater handle layout params and attaching.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_summary_header_merchant, root, attachToRoot);
  }

  public static ViewSummaryHeaderMerchantBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. This method has no @NonNull annotation, unlike
    // inflate.
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  public Function1<Merchant, Unit> getMerchantClickCallback() { return mMerchantClickCallback; }
  public Function1<SummaryHeaderMerchantItem, Unit> getOrderProtectedClickCallback() { return mOrderProtectedClickCallback; }
  public SummaryHeaderMerchantItem getMerchantItem() { return mMerchantItem; }
}
