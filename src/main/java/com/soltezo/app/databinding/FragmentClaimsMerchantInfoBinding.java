/*
 * Looks up the merchant info layout's views by id and holds them in final fields, with no data
 * binding variables or rebinding. bind searches from the given root for each of the fifteen child
 * ids in a fixed order and stops at the first one that is absent. If every id is found, it builds
 * the binding with the root cast to ConstraintLayout. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.app.R;

/**
 * Holds the three dividers and the title, email, phone and website texts for the general, returns
 * and support sections.
 */
public final class FragmentClaimsMerchantInfoBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView generalEmailTv;

  @NonNull
  public final TextView generalPhoneTv;

  @NonNull
  public final TextView generalTitle;

  @NonNull
  public final TextView generalWebsiteTv;

  @NonNull
  public final TextView returnsEmailTv;

  @NonNull
  public final TextView returnsPhoneTv;

  @NonNull
  public final TextView returnsTitle;

  @NonNull
  public final TextView returnsWebsiteTv;

  @NonNull
  public final TextView supportEmailTv;

  @NonNull
  public final TextView supportPhoneTv;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final TextView supportWebsiteTv;

  /**
   * Stores the views as given; the only checking happens in bind, so callers of this constructor
   * must pass the views themselves.
   */
  public FragmentClaimsMerchantInfoBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView generalEmailTv,
      @NonNull TextView generalPhoneTv, @NonNull TextView generalTitle,
      @NonNull TextView generalWebsiteTv, @NonNull TextView returnsEmailTv,
      @NonNull TextView returnsPhoneTv, @NonNull TextView returnsTitle,
      @NonNull TextView returnsWebsiteTv, @NonNull TextView supportEmailTv,
      @NonNull TextView supportPhoneTv, @NonNull TextView supportTitle,
      @NonNull TextView supportWebsiteTv) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.generalEmailTv = generalEmailTv;
    this.generalPhoneTv = generalPhoneTv;
    this.generalTitle = generalTitle;
    this.generalWebsiteTv = generalWebsiteTv;
    this.returnsEmailTv = returnsEmailTv;
    this.returnsPhoneTv = returnsPhoneTv;
    this.returnsTitle = returnsTitle;
    this.returnsWebsiteTv = returnsWebsiteTv;
    this.supportEmailTv = supportEmailTv;
    this.supportPhoneTv = supportPhoneTv;
    this.supportTitle = supportTitle;
    this.supportWebsiteTv = supportWebsiteTv;
  }

  @NonNull
  public static FragmentClaimsMerchantInfoBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so that after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, falling through to
    // the exception below.
    missingId: {
      id = R.id.divider1;
      // findViewById searches the root and its descendants and returns null when nothing has this
      // id.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported; if both generalEmailTv and
      // supportTitle are missing, only generalEmailTv is named.
      id = R.id.generalEmailTv;
      TextView generalEmailTv = rootView.findViewById(id);
      if (generalEmailTv == null) {
        break missingId;
      }

      id = R.id.generalPhoneTv;
      TextView generalPhoneTv = rootView.findViewById(id);
      if (generalPhoneTv == null) {
        break missingId;
      }

      id = R.id.generalTitle;
      TextView generalTitle = rootView.findViewById(id);
      if (generalTitle == null) {
        break missingId;
      }

      id = R.id.generalWebsiteTv;
      TextView generalWebsiteTv = rootView.findViewById(id);
      if (generalWebsiteTv == null) {
        break missingId;
      }

      id = R.id.returnsEmailTv;
      TextView returnsEmailTv = rootView.findViewById(id);
      if (returnsEmailTv == null) {
        break missingId;
      }

      id = R.id.returnsPhoneTv;
      TextView returnsPhoneTv = rootView.findViewById(id);
      if (returnsPhoneTv == null) {
        break missingId;
      }

      id = R.id.returnsTitle;
      TextView returnsTitle = rootView.findViewById(id);
      if (returnsTitle == null) {
        break missingId;
      }

      id = R.id.returnsWebsiteTv;
      TextView returnsWebsiteTv = rootView.findViewById(id);
      if (returnsWebsiteTv == null) {
        break missingId;
      }

      id = R.id.supportEmailTv;
      TextView supportEmailTv = rootView.findViewById(id);
      if (supportEmailTv == null) {
        break missingId;
      }

      id = R.id.supportPhoneTv;
      TextView supportPhoneTv = rootView.findViewById(id);
      if (supportPhoneTv == null) {
        break missingId;
      }

      id = R.id.supportTitle;
      TextView supportTitle = rootView.findViewById(id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.supportWebsiteTv;
      TextView supportWebsiteTv = rootView.findViewById(id);
      if (supportWebsiteTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentClaimsMerchantInfoBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, generalEmailTv, generalPhoneTv, generalTitle, generalWebsiteTv, returnsEmailTv,
          returnsPhoneTv, returnsTitle, returnsWebsiteTv, supportEmailTv, supportPhoneTv,
          supportTitle, supportWebsiteTv);
    }
    // Converts the numeric id to its full resource name for the message, for example
    // "com.soltezo.app:id/divider1".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the thrown exception always reports exactly one missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
