/*
 * Implements the activity_main binding. The layout has no variables, so its only work is passing
 * rebinds and invalidation on to the included analytics inspector binding. A dirty-flag word,
 * guarded by the object lock, records why a rebind is pending: bit 0x1 when the included binding
 * reports a change, and bit 0x2 after invalidateAll.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltezo.app.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight view slots in total. The root at index 0 includes the analytics_inspector layout at
    // index 1, and sViewsWithIds assigns indexes 2 to 7 to the other views that have ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"analytics_inspector"},
        new int[] {1},
        new int[] {R.layout.analytics_inspector});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navHostFragment, 2);
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.bottomNavShadow, 5);
    sViewsWithIds.put(R.id.mainBottomNavigationView, 6);
    sViewsWithIds.put(R.id.loadingIndicatorPb, 7);
  }

  public long mDirtyFlags;

  public ActivityMainBindingImpl(Object bindingComponent, View root,
      AnalyticsInspectorBinding analyticsInspectorLayout, AppBarLayout appbar, View bottomNavShadow,
      CoordinatorLayout linearLayout, ComposeView loadingIndicatorPb,
      BottomNavigationView mainBottomNavigationView, FragmentContainerView navHostFragment,
      Toolbar toolbar) {
    super(bindingComponent, root, analyticsInspectorLayout, appbar, bottomNavShadow, linearLayout,
        loadingIndicatorPb, mainBottomNavigationView, navHostFragment, toolbar);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared before the nested pass, so a change reported during it sets them again and
    // is not lost.
    executeBindingsOn(analyticsInspectorLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here too, even when no own flag is
    // set.
    if (analyticsInspectorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidation is passed down so the included layout also rebinds fully; requestRebind then
    // schedules the rebind.
    analyticsInspectorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Returning true tells the framework the change matters and a rebind is needed; any other
      // fieldId from the included binding is ignored.
      case 0 :
          // the included analytics inspector layout; fieldId 0 means all of its properties changed
          if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
          }
          return false;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }
}
