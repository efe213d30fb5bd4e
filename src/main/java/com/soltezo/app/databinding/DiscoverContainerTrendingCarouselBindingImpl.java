/*
 * Fills the trending carousel from three variables: a container whose decorator supplies title,
 * subtitle and action text, a dark-mode flag that picks text colors, and page settings whose
 * action handler receives the action when it is clicked. Each setter stores its value, sets one
 * dirty bit under the object lock and requests a rebind. executeBindings later takes and clears
 * the bits and updates only the view groups whose mask matches. Container sets 0x2, dark mode 0x4
 * and page settings 0x1, and invalidateAll sets 0x8, which every group accepts.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverContainerTrendingCarouselBindingImpl extends DiscoverContainerTrendingCarouselBinding implements
		OnClickListener.Listener {

	/**
	 * Maps the gallery's id to slot 4 of the bindings array; the views whose tags the constructor
	 * clears fill the other slots.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rvHorizontalGallery, 4);
	}
	/**
	 * Built once in the constructor, so every rebind installs the same listener object on
	 * tvAction.
	 */
	public final OnClickListener mCallback67;
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x8.
	 */
	public long mDirtyFlags = -1L;

	public DiscoverContainerTrendingCarouselBindingImpl(DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings collects five views: slot 0 is the root layout, 1 the title, 2 the action, 3
		// the subtitle and 4 the gallery found through sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private DiscoverContainerTrendingCarouselBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.tvAction.setTag(null);
		this.tvSubtitle.setTag(null);
		this.tvTitle.setTag(null);
		// Stores this binding on the root view so that bind can find it later.
		setRootTag(root);
		// Index 1 is the only callback id in this binding, and _internalCallbackOnClick does not
		// branch on it.
		this.mCallback67 = new OnClickListener(this, 1);
		// Forces the first executeBindings to set texts, colors and the click listener.
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int index) {
		DiscoverPageSettings pageSettings = this.mPageSettings;
		DiscoverContainerItemV2 container = this.mContainer;
		if (pageSettings != null) {
			Function1<DiscoverActionV2, Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();
			if (actionHandlerV2 != null) {
				if (container != null) {
					DiscoverMediaItemV2 decorator = container.getDecorator();
					if (decorator != null) {
						ActionMapV2 actionMap = decorator.getActionMap();
						if (actionMap != null) {
							Unit unit = actionHandlerV2.invoke(actionMap.getPrimary());
						}
					}
				}
			}
		}
	}

	@Override
	public final void executeBindings() {
		// Copies and clears the flags under the lock, so a setter that runs during binding sets
		// its bit for the next pass instead of losing it.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		DiscoverContainerItemV2 container = this.mContainer;
		boolean darkMode = this.mDarkMode;

		String primaryAction = null;
		String secondaryText = null;
		String primaryText = null;
		String discoverTextText1 = null;
		DiscoverText primary = null;
		String discoverActionV2Title = null;
		int viewTextColorAndroidColorTextPrimaryViewTextColorAndroidColorGray = 0;
		int darkModeAndroidColorWhiteAndroidColorTextPrimary = 0;
		DiscoverMediaItemV2 discoverMediaItemV2 = null;
		TextMapV2 containerDecoratorTextMapV2 = null;
		DiscoverText discoverTextText = null;
		ActionMapV2 containerDecoratorActionMapV2 = null;
		DiscoverActionV2 discoverActionV2 = null;

		// Mask 10 is container (0x2) or full refresh (0x8). Each step of the decorator chain stays
		// null when its parent is null, so a missing decorator leaves all three strings null.
		if ((dirtyFlags & 10) != 0) {
			if (container != null) {
				// read container.decorator
				discoverMediaItemV2 = container.getDecorator();
			}
			if (discoverMediaItemV2 != null) {
				// read container.decorator.textMap
				containerDecoratorTextMapV2 = discoverMediaItemV2.getTextMap();
				// read container.decorator.actionMap
				containerDecoratorActionMapV2 = discoverMediaItemV2.getActionMap();
			}
			if (containerDecoratorTextMapV2 != null) {
				// read container.decorator.textMap.secondary
				discoverTextText = containerDecoratorTextMapV2.getSecondary();
				// read container.decorator.textMap.primary
				primary = containerDecoratorTextMapV2.getPrimary();
			}
			if (containerDecoratorActionMapV2 != null) {
				// read container.decorator.actionMap.primary
				discoverActionV2 = containerDecoratorActionMapV2.getPrimary();
			}

			if (discoverTextText != null) {
				// read container.decorator.textMap.secondary.text
				discoverTextText1 = discoverTextText.getText();
			}
			if (primary != null) {
				// read container.decorator.textMap.primary.text
				primaryText = primary.getText();
			}
			if (discoverActionV2 != null) {
				// read container.decorator.actionMap.primary.title
				discoverActionV2Title = discoverActionV2.getTitle();
			}

			// Example: a decorator with a text map but no action map yields title and subtitle
			// text, while primaryAction stays null.
			secondaryText = discoverTextText1;
			primaryAction = discoverActionV2Title;
		}

		// Mask 12 is dark mode (0x4) or full refresh (0x8).
		if ((dirtyFlags & 12) != 0) {
			if ((dirtyFlags & 12) != 0) {
				// mark the branches of the dark mode color expressions as read
				if (darkMode) {
					// Records which color branch was taken; the bits go only into the local copy,
					// after mDirtyFlags was already cleared.
					dirtyFlags |= 160;
				} else {
					dirtyFlags |= 80;
				}
			}

			// Dark mode true gives a white title and a gray subtitle; false gives text_primary and
			// text_secondary. Each color is resolved through the target view's own context.
			if (darkMode) {
				// read darkMode ? @android:color/white : @color/text_primary
				darkModeAndroidColorWhiteAndroidColorTextPrimary = ViewDataBinding.getColorFromResource(this.tvTitle, R.color.white);
			} else {
				// read darkMode ? @android:color/white : @color/text_primary
				darkModeAndroidColorWhiteAndroidColorTextPrimary = ViewDataBinding.getColorFromResource(this.tvTitle, R.color.text_primary);
			}
			if (darkMode) {
				// read darkMode ? @color/gray : @color/text_secondary
				viewTextColorAndroidColorTextPrimaryViewTextColorAndroidColorGray = ViewDataBinding.getColorFromResource(this.tvSubtitle, R.color.gray);
			} else {
				// read darkMode ? @color/gray : @color/text_secondary
				viewTextColorAndroidColorTextPrimaryViewTextColorAndroidColorGray = ViewDataBinding.getColorFromResource(this.tvSubtitle, R.color.text_secondary);
			}
		}

		if ((dirtyFlags & 10) != 0) {
			// Each view's string sets its text and is also passed to setGoneIfNull for that same
			// view.
			TextViewBindingAdapter.setText(this.tvAction, primaryAction);
			BindingAdaptersKt.setGoneIfNull(this.tvAction, primaryAction);
			TextViewBindingAdapter.setText(this.tvSubtitle, secondaryText);
			BindingAdaptersKt.setGoneIfNull(this.tvSubtitle, secondaryText);
			TextViewBindingAdapter.setText(this.tvTitle, primaryText);
			BindingAdaptersKt.setGoneIfNull(this.tvTitle, primaryText);
		}

		// Only a full refresh (0x8) installs the click listener, since the callback object never
		// changes.
		if ((dirtyFlags & 8) != 0) {
			com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.tvAction, this.mCallback67, false);
		}

		// The colors are written only under the same mask 12 that computed them, so their zero
		// defaults are never applied.
		if ((dirtyFlags & 12) != 0) {
			this.tvSubtitle.setTextColor(viewTextColorAndroidColorTextPrimaryViewTextColorAndroidColorGray);
			this.tvTitle.setTextColor(darkModeAndroidColorWhiteAndroidColorTextPrimary);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// True while any bit, including page settings' 0x1, is still waiting for executeBindings.
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x8 alone already selects every update in
			// executeBindings.
			this.mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void setContainer(DiscoverContainerItemV2 container) {
		this.mContainer = container;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(10);
		requestRebind();
	}

	@Override
	public final void setDarkMode(boolean darkMode) {
		this.mDarkMode = darkMode;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(12);
		requestRebind();
	}

	@Override
	public final void setPageSettings(DiscoverPageSettings pageSettings) {
		this.mPageSettings = pageSettings;
		synchronized (this) {
			// Bit 0x1 matches no mask in executeBindings; page settings reach the view only
			// through the click callback.
			this.mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(64);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
