/*
 * Maps this module's layout ids to data binding classes. The lookup table turns the one known
 * layout, fragment_working_on_more_bottom_sheet, into local key 1. getDataBinder checks the root
 * view's tag before building that binding. Layouts this module does not know return null, which
 * leaves them to other mappers such as the ones collectDependencies lists.
 */
package com.soltezo.app.profile.accounts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;
import com.soltezo.app.profile.accounts.databinding.FragmentWorkingOnMoreBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_working_on_more_bottom_sheet, 1);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not registered
		// here. Real local keys start at 1.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  1: {
					// Only this exact tag is accepted. Any other tag on a view inflated from this
					// layout throws IllegalArgumentException rather than building a binding that
					// does not match.
					if ("layout/fragment_working_on_more_bottom_sheet_0".equals(tag)) {
						return new FragmentWorkingOnMoreBottomSheetBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_working_on_more_bottom_sheet is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// An empty array returns null before any lookup. For a known layout the first view must
		// carry a tag or a RuntimeException is thrown. Otherwise this overload returns null for
		// every input.
		if(views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The initial capacity of 3 matches the three mappers added below.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.soltezo.app.core.ui.DataBinderMapperImpl());
		result.add(new com.soltezo.app.ui.DataBinderMapperImpl());
		return result;
	}

  @Override
  public int getLayoutId(String tag) {
    // Turns a tag string back into a layout id using the same lookup table that getDataBinder
    // uses.
    return androidx.databinding.DataBinderMapperImpl.layoutIdOfTag(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return androidx.databinding.DataBinderMapperImpl.brIdName(localId);
  }
}
