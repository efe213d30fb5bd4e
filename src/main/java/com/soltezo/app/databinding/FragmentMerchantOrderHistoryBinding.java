/*
 * Abstract data-binding holder for fragment_merchant_order_history and a
 * MerchantOrderHistoryViewModel. It exposes a SwipeRefreshLayout, an orders RecyclerView, and an
 * empty-state ConstraintLayout with its button. Static methods inflate or bind through
 * DataBindingUtil, whose concrete subclass implements setViewModel. The getter returns the stored
 * field.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.discover.merchant.MerchantOrderHistoryViewModel;

public abstract class FragmentMerchantOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton emptyOrderHistoryButton;
    /**
     * A separate container from ordersList, so the empty state and the list can be toggled
     * independently.
     */
    @NonNull
    public final ConstraintLayout emptyOrderHistoryView;
    @NonNull
    public final RecyclerView ordersList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    public MerchantOrderHistoryViewModel mViewModel;

    public FragmentMerchantOrderHistoryBinding(Object _bindingComponent, View _root,
            MaterialButton emptyOrderHistoryButton,
            ConstraintLayout emptyOrderHistoryView, RecyclerView ordersList,
            SwipeRefreshLayout swipeRefresh) {
        // One observable local field gets a listener slot for this layout.
        super(_bindingComponent, _root, 1);
        this.emptyOrderHistoryButton = emptyOrderHistoryButton;
        this.emptyOrderHistoryView = emptyOrderHistoryView;
        this.ordersList = ordersList;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(MerchantOrderHistoryViewModel viewModel);
    /**
     * Reads mViewModel directly, so it returns null until something has assigned it.
     */
    public MerchantOrderHistoryViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentMerchantOrderHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantOrderHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Type is inferred from the return type, so the layout must map to this binding class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_merchant_order_history, root, attachToRoot);
  }

  public static FragmentMerchantOrderHistoryBinding bind(@NonNull View view) {
    // Binds existing views instead of inflating.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
