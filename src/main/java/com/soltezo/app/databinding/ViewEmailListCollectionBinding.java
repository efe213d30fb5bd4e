/*
 * Declares a data binding for a list section with an add-email text, an edit text and a
 * RecyclerView, and no bound variables. Instances come from inflate or bind, and callers wire the
 * adapter and click handling.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewEmailListCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addEmailTv;

  @NonNull
  public final TextView editTV;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root view comes first and the binding component last, which is the reverse of the
   * superclass constructor's order.
   */
  public ViewEmailListCollectionBinding(View _root, TextView addEmailTv, TextView editTV,
      RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.addEmailTv = addEmailTv;
    this.editTV = editTV;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewEmailListCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailListCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_email_list_collection, root, attachToRoot);
  }

  /**
   * Reuses an existing binding on the view or creates the one for its layout.
   */
  public static ViewEmailListCollectionBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
