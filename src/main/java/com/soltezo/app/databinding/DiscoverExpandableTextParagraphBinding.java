/*
 * Declares the two text views and four variables for the discover_expandable_text_paragraph
 * layout: a collapse flag, a media item, a collapsed line count and page settings. Concrete
 * behavior lives in a subclass reached through the abstract setters and the DataBindingUtil
 * helpers below. The getters return the stored fields as they are.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

/**
 * Abstract base; the subclass decides how the variables affect the two text views.
 */
public abstract class DiscoverExpandableTextParagraphBinding extends ViewDataBinding {

	/**
	 * Boxed, so it can hold null as well as true or false.
	 */
	public Boolean mIsCollapse;
	public DiscoverMediaItemV2 mItem;
	/**
	 * Boxed, so it can hold null rather than a line count.
	 */
	public Integer mMaxLinesCollapsed;
	public DiscoverPageSettings mPageSettings;
	@NonNull
	public final TextView tvPrimaryText;
	@NonNull
	public final TextView tvSecondaryText;

	public DiscoverExpandableTextParagraphBinding(Object _bindingComponent, View _root, TextView tvPrimaryText,
			TextView tvSecondaryText) {
		// The zero registers no observable local fields.
		super(_bindingComponent, _root, 0);
		this.tvPrimaryText = tvPrimaryText;
		this.tvSecondaryText = tvSecondaryText;
	}

	public abstract void setIsCollapse(Boolean isCollapse);
	public Boolean getIsCollapse() { return mIsCollapse; }

	public abstract void setItem(DiscoverMediaItemV2 item);
	public DiscoverMediaItemV2 getItem() { return mItem; }

	public abstract void setMaxLinesCollapsed();

	public abstract void setPageSettings(DiscoverPageSettings pageSettings);
	public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverExpandableTextParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a view attached to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverExpandableTextParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_expandable_text_paragraph, root, attachToRoot);
  }

  public static DiscoverExpandableTextParagraphBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
