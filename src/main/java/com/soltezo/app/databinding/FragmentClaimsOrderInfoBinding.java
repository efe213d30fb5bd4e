/*
 * Binds the order info layout by looking up sixteen child views under a NestedScrollView root, in
 * a fixed order. A missing id stops the search and raises a NullPointerException that names it.
 * All sixteen views must exist for bind to succeed, but the binding keeps only the root, the item
 * list and the order date, email, id and shipping address texts.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;

public final class FragmentClaimsOrderInfoBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final TextView orderDateTv;

  @NonNull
  public final TextView orderEmailTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView shippingAddressTv;

  /**
   * The titles, groups and empty-items text are required parameters but are not stored, so they
   * are not reachable through this binding.
   */
  public FragmentClaimsOrderInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView itemsTitleTv, @NonNull Group itemsGroup,
      @NonNull RecyclerView itemsRv, @NonNull TextView itemsEmptyTv,
      @NonNull Group orderDateGroup, @NonNull TextView orderDateTitleTv,
      @NonNull TextView orderDateTv, @NonNull Group orderEmailGroup,
      @NonNull TextView orderEmailTitleTv, @NonNull TextView orderEmailTv,
      @NonNull Group orderIdGroup, @NonNull TextView orderIdTitleTv,
      @NonNull TextView orderIdTv, @NonNull Group shippingAddressGroup,
      @NonNull TextView shippingAddressTitleTv, @NonNull TextView shippingAddressTv) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
    this.orderDateTv = orderDateTv;
    this.orderEmailTv = orderEmailTv;
    this.orderIdTv = orderIdTv;
    this.shippingAddressTv = shippingAddressTv;
  }

  @NonNull
  public static FragmentClaimsOrderInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the exception can name the first view that is
    // absent.
    int id;
    // A break from this labeled block skips the return and goes to the exception.
    missingId: {
      id = R.id.itemsTitleTv;
      TextView itemsTitleTv = rootView.findViewById(id);
      if (itemsTitleTv == null) {
        break missingId;
      }

      id = R.id.itemsGroup;
      Group itemsGroup = rootView.findViewById(id);
      if (itemsGroup == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = rootView.findViewById(id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.itemsEmptyTv;
      TextView itemsEmptyTv = rootView.findViewById(id);
      if (itemsEmptyTv == null) {
        break missingId;
      }

      // Lookups run in the written order; for example, if orderDateGroup is absent while
      // orderDateTv exists, the message still names orderDateGroup, since the search stops there.
      id = R.id.orderDateGroup;
      Group orderDateGroup = rootView.findViewById(id);
      if (orderDateGroup == null) {
        break missingId;
      }

      id = R.id.orderDateTitleTv;
      TextView orderDateTitleTv = rootView.findViewById(id);
      if (orderDateTitleTv == null) {
        break missingId;
      }

      id = R.id.orderDateTv;
      TextView orderDateTv = rootView.findViewById(id);
      if (orderDateTv == null) {
        break missingId;
      }

      id = R.id.orderEmailGroup;
      Group orderEmailGroup = rootView.findViewById(id);
      if (orderEmailGroup == null) {
        break missingId;
      }

      id = R.id.orderEmailTitleTv;
      TextView orderEmailTitleTv = rootView.findViewById(id);
      if (orderEmailTitleTv == null) {
        break missingId;
      }

      id = R.id.orderEmailTv;
      TextView orderEmailTv = rootView.findViewById(id);
      if (orderEmailTv == null) {
        break missingId;
      }

      id = R.id.orderIdGroup;
      Group orderIdGroup = rootView.findViewById(id);
      if (orderIdGroup == null) {
        break missingId;
      }

      id = R.id.orderIdTitleTv;
      TextView orderIdTitleTv = rootView.findViewById(id);
      if (orderIdTitleTv == null) {
        break missingId;
      }

      id = R.id.orderIdTv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.shippingAddressGroup;
      Group shippingAddressGroup = rootView.findViewById(id);
      if (shippingAddressGroup == null) {
        break missingId;
      }

      id = R.id.shippingAddressTitleTv;
      TextView shippingAddressTitleTv = rootView.findViewById(id);
      if (shippingAddressTitleTv == null) {
        break missingId;
      }

      id = R.id.shippingAddressTv;
      TextView shippingAddressTv = rootView.findViewById(id);
      if (shippingAddressTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // NestedScrollView.
      return new FragmentClaimsOrderInfoBinding((NestedScrollView) rootView, itemsTitleTv,
          itemsGroup, itemsRv, itemsEmptyTv, orderDateGroup, orderDateTitleTv, orderDateTv,
          orderEmailGroup, orderEmailTitleTv, orderEmailTv, orderIdGroup, orderIdTitleTv, orderIdTv,
          shippingAddressGroup, shippingAddressTitleTv, shippingAddressTv);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view as an exception at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
