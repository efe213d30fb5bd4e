/*
 * Gives typed access to an info graph row: a line chart and three text views under a
 * ConstraintLayout root. inflate creates the row and passes its root to bind, which resolves each
 * child by id. It has the same views as the detailed graph row except the tertiary and values
 * texts, and it binds no data.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

public final class ProjectInfoItemInfoGraphBinding implements ViewBinding {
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

  public ProjectInfoItemInfoGraphBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LineChart chart, @NonNull final TextView labelTv,
      @NonNull final TextView primaryText, @NonNull final TextView secondaryText) {
    this.rootView = rootView;
    this.chart = chart;
    this.labelTv = labelTv;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectInfoItemInfoGraphBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a ConstraintLayout. Ids missing from the layout
    // give null fields.
    return new ProjectInfoItemInfoGraphBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.chart), rootView.findViewById(com.soltezo.app.R.id.labelTv), rootView.findViewById(com.soltezo.app.R.id.primaryText), rootView.findViewById(com.soltezo.app.R.id.secondaryText));
  }

  @NonNull
  public static ProjectInfoItemInfoGraphBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoItemInfoGraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the row itself and not the parent,
    // which bind requires.
    View root = inflater.inflate(com.soltezo.app.R.layout.project_info_item_info_graph, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
