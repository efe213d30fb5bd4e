/*
 * Holds typed references to the views of the activity_main layout and creates them through Android
 * data binding. The included analytics inspector layout is exposed as its own nested binding. The
 * rest are plain views: the app bar, toolbar, a shadow view, bottom navigation, a Compose host for
 * a loading indicator and the navigation host container. The static inflate and bind methods hand
 * the layout to DataBindingUtil, which returns the concrete subclass.
 */
package com.soltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltezo.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AnalyticsInspectorBinding analyticsInspectorLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View bottomNavShadow;

  @NonNull
  public final CoordinatorLayout linearLayout;

  @NonNull
  public final ComposeView loadingIndicatorPb;

  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      AnalyticsInspectorBinding analyticsInspectorLayout, AppBarLayout appbar, View bottomNavShadow,
      CoordinatorLayout linearLayout, ComposeView loadingIndicatorPb,
      BottomNavigationView mainBottomNavigationView, FragmentContainerView navHostFragment,
      Toolbar toolbar) {
    // The 1 is the number of observable local fields. The only one is the included inspector
    // binding, which ActivityMainBindingImpl watches as field 0.
    super(_bindingComponent, _root, 1);
    this.analyticsInspectorLayout = analyticsInspectorLayout;
    this.appbar = appbar;
    this.bottomNavShadow = bottomNavShadow;
    this.linearLayout = linearLayout;
    this.loadingIndicatorPb = loadingIndicatorPb;
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.activity_main, root, attachToRoot);
  }

  /**
   * Meant for a view that was already inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
