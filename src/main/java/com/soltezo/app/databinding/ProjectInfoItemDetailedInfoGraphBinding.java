package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Typed references to the views of the detailed graph item. The root is a ConstraintLayout and the
 * chart is a LineChart.
 */
public final class ProjectInfoItemDetailedInfoGraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView valuesTv;

  /**
   * Every view argument is non-null and is stored as given.
   */
  public ProjectInfoItemDetailedInfoGraphBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LineChart chart, @NonNull final TextView labelTv,
      @NonNull final TextView primaryText, @NonNull final TextView secondaryText,
      @NonNull final TextView tertiaryText, @NonNull final TextView valuesTv) {
    this.rootView = rootView;
    this.chart = chart;
    this.labelTv = labelTv;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.valuesTv = valuesTv;
  }

  /**
   * Returns the ConstraintLayout passed in, which is the item's top view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
