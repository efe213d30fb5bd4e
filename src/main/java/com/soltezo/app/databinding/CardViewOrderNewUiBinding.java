/*
 * Holds the views of the card_view_order_new_ui layout for one order-history cell, together with
 * the OrderHistoryCell being shown. The views include the title, merchant logo, thumbnails with
 * badges, three nested item-row bindings, the shipment-status list, Compose slots, the sign-in
 * button and a shared-by pill binding. Nested layouts come as their own binding objects rather
 * than bare views, so their children are reached through those objects. The static inflate and
 * bind calls go through DataBindingUtil, which returns the concrete class for this layout; that
 * class implements setCell.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell;

public abstract class CardViewOrderNewUiBinding extends ViewDataBinding {
  @NonNull
  public final TextView contextualMessage;

  /**
   * A ComposeView, so its content is a composable set on it rather than child views; the same
   * holds for orderTipePill and protectCell.
   */
  @NonNull
  public final ComposeView engageCell;

  @NonNull
  public final CardView extraThumbnails;

  /**
   * firstItem, secondItem and thirdItem are three bindings of the same nested layout,
   * OrderHistoryItemWithNoImageBinding.
   */
  @NonNull
  public final OrderHistoryItemWithNoImageBinding firstItem;

  @NonNull
  public final CardView firstThumbnail;

  @NonNull
  public final TextView firstThumbnailBadge;

  @NonNull
  public final LinearLayoutCompat itemsTitleList;

  @NonNull
  public final ImageView kebabButton;

  @NonNull
  public final ShapeableImageView merchantLogo;

  /**
   * A ConstraintLayout Group, so setting its visibility sets the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group missingOrderDetailsGroup;

  @NonNull
  public final TextView moreItems;

  @NonNull
  public final ComposeView orderTipePill;

  @NonNull
  public final ComposeView protectCell;

  @NonNull
  public final OrderHistoryItemWithNoImageBinding secondItem;

  @NonNull
  public final TextView secondThumbnailBadge;

  /**
   * Binding of the nested shared-by pill layout; its own views are reached through it.
   */
  @NonNull
  public final SharedByPillBinding sharedBySection;

  @NonNull
  public final Space sharedBySpacing;

  /**
   * A RecyclerView, so its rows come from an adapter attached to it rather than from fields of
   * this binding.
   */
  @NonNull
  public final RecyclerView shipmentStatuses;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final OrderHistoryItemWithNoImageBinding thirdItem;

  @NonNull
  public final TextView thirdThumbnailBadge;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references as a chain or wrapped
   * rows inside the parent layout.
   */
  @NonNull
  public final Flow thumbnails;

  @NonNull
  public final AppCompatTextView title;

  public OrderHistoryCell mCell;

  public CardViewOrderNewUiBinding(Object _bindingComponent, View _root,
      TextView contextualMessage, ComposeView engageCell, CardView extraThumbnails,
      OrderHistoryItemWithNoImageBinding firstItem, CardView firstThumbnail,
      TextView firstThumbnailBadge, LinearLayoutCompat itemsTitleList, ImageView kebabButton,
      ShapeableImageView merchantLogo, Group missingOrderDetailsGroup, TextView moreItems,
      ComposeView orderTipePill, ComposeView protectCell,
      OrderHistoryItemWithNoImageBinding secondItem, TextView secondThumbnailBadge,
      SharedByPillBinding sharedBySection, Space sharedBySpacing, RecyclerView shipmentStatuses,
      MaterialButton signInButton, OrderHistoryItemWithNoImageBinding thirdItem,
      TextView thirdThumbnailBadge, Flow thumbnails, AppCompatTextView title) {
    // Passes 4 as the count of observable local fields the concrete binding may watch, unlike the
    // other data-bound layouts here, which pass 0.
    super(_bindingComponent, _root, 4);
    this.contextualMessage = contextualMessage;
    this.engageCell = engageCell;
    this.extraThumbnails = extraThumbnails;
    this.firstItem = firstItem;
    this.firstThumbnail = firstThumbnail;
    this.firstThumbnailBadge = firstThumbnailBadge;
    this.itemsTitleList = itemsTitleList;
    this.kebabButton = kebabButton;
    this.merchantLogo = merchantLogo;
    this.missingOrderDetailsGroup = missingOrderDetailsGroup;
    this.moreItems = moreItems;
    this.orderTipePill = orderTipePill;
    this.protectCell = protectCell;
    this.secondItem = secondItem;
    this.secondThumbnailBadge = secondThumbnailBadge;
    this.sharedBySection = sharedBySection;
    this.sharedBySpacing = sharedBySpacing;
    this.shipmentStatuses = shipmentStatuses;
    this.signInButton = signInButton;
    this.thirdItem = thirdItem;
    this.thirdThumbnailBadge = thirdThumbnailBadge;
    this.thumbnails = thumbnails;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides which of the views above the cell drives.
   */
  public abstract void setCell(OrderHistoryCell cell);

  @NonNull
  public static CardViewOrderNewUiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewOrderNewUiBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater: a non-null root with attachToRoot
    // false gives parent layout params without attaching.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.card_view_order_new_ui, root, attachToRoot);
  }

  public static CardViewOrderNewUiBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
