/*
 * Declares the view handles for the order-history screen, with factories that inflate or bind the
 * layout through DataBindingUtil. It holds plain views for the list, refresh container, no-orders
 * text, drop shadow and compose host, plus binding objects for three included sections. The
 * subclass supplies all eight values from its binding array. Passing 1 to ViewDataBinding reserves
 * one observable field slot, which the subclass uses for the empty-order-history child binding.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentOrderHistoryBinding extends ViewDataBinding {
    /**
     * The child data binding for the empty state. This binding invalidates it, checks its pending
     * work and runs its bindings along with its own.
     */
    @NonNull
    public final ViewEmptyOrderHistoryBinding emptyOrderHistoryView;
    @NonNull
    public final RecyclerView orderHistoryRv;
    /**
     * Built by the subclass from the included view's children by id lookup, so it holds no dirty
     * flags of its own.
     */
    @NonNull
    public final CardViewOrderHistoryTitleBinding orderHistoryTitleBar;
    @NonNull
    public final View orderHistoryToolbarDropShadow;
    /**
     * Built by id lookup like the title bar. The subclass requires three children to be present
     * but stores only one of them here.
     */
    @NonNull
    public final CardViewSelectedFiltersBinding selectedFiltersBar;
    @NonNull
    public final ComposeView subscriptionBadge;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvNoOrdersFound;

    public FragmentOrderHistoryBinding(Object _bindingComponent, View _root, ViewEmptyOrderHistoryBinding emptyOrderHistoryView, RecyclerView orderHistoryRv, CardViewOrderHistoryTitleBinding orderHistoryTitleBar, View orderHistoryToolbarDropShadow, CardViewSelectedFiltersBinding selectedFiltersBar, ComposeView subscriptionBadge, SwipeRefreshLayout swipeRefreshLayout, TextView tvNoOrdersFound) {
        super(_bindingComponent, _root, 1);
        this.emptyOrderHistoryView = emptyOrderHistoryView;
        this.orderHistoryRv = orderHistoryRv;
        this.orderHistoryTitleBar = orderHistoryTitleBar;
        this.orderHistoryToolbarDropShadow = orderHistoryToolbarDropShadow;
        this.selectedFiltersBar = selectedFiltersBar;
        this.subscriptionBadge = subscriptionBadge;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoOrdersFound = tvNoOrdersFound;
    }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the binding class from the layout resource.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_order_history, root, attachToRoot);
  }

  public static FragmentOrderHistoryBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
