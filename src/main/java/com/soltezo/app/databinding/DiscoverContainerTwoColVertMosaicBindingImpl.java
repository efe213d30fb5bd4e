/*
 * Fills the mosaic header from two variables: page settings decide text colors and horizontal
 * margins, and the container's decorator text map gives title and subtitle. The setters set bit
 * 0x1 for page settings or 0x2 for container under the lock, then request a rebind; invalidateAll
 * sets 0x8. executeBindings takes and clears the bits, then runs only the groups whose mask
 * matches: 9 for styling and 10 for text. Dark mode is not a variable here; it is derived from the
 * settings' light-background flag.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

/**
 * No click callbacks or tag mapping here, so the class only tracks dirty bits.
 */
public final class DiscoverContainerTwoColVertMosaicBindingImpl extends DiscoverContainerTwoColVertMosaicBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Maps the product list's id to slot 3; this class's constructor receives its views
		// directly.
		sViewsWithIds.put(R.id.rvProducts, 3);
	}
	/**
	 * Starts at zero, and the constructor requests no rebind, so views change only after a setter
	 * or invalidateAll runs.
	 */
	public long mDirtyFlags;

	public DiscoverContainerTwoColVertMosaicBindingImpl(View root, TextView tvSubitle, TextView tvTitle,
			RecyclerView rvProducts, Object bindingComponent) {
		// Forwards in the base class's order: root, subtitle, title, list, binding component.
		super(root, tvSubitle, tvTitle, rvProducts, bindingComponent);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taken and cleared under the lock, so a setter racing with binding keeps its bit for
			// the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		DiscoverPageSettings pageSettings = this.mPageSettings;
		DiscoverContainerItemV2 container = this.mContainer;

		boolean lightBackground = false;
		String primaryText = null;
		int viewTextColorAndroidColorGrayViewTextColorAndroidColorTextSecondary = 0;
		int lightBackgroundAndroidColorTextPrimaryAndroidColorWhite = 0;
		int margin = 0;
		boolean darkMode = false;
		String secondaryText = null;
		TextMapV2 containerDecoratorTextMapV2 = null;
		DiscoverText primary = null;
		DiscoverMediaItemV2 discoverMediaItemV2 = null;
		DiscoverText discoverTextText = null;
		String discoverTextText1 = null;

		// Mask 9 is page settings (0x1) or full refresh (0x8). Null settings leave lightBackground
		// false and margin 0.
		if ((dirtyFlags & 9) != 0) {
			if (pageSettings != null) {
				// read pageSettings.lightBackground
				lightBackground = pageSettings.getLightBackground();
				// read pageSettings.itemsHorizontalMargin
				margin = pageSettings.getItemsHorizontalMargin();
			}
		}

		if ((dirtyFlags & 9) != 0) {
			// Example: null settings give lightBackground false, so darkMode is true; the title
			// turns white, the subtitle gray, and the margin is 0.
			darkMode = !lightBackground;
			if ((dirtyFlags & 9) != 0) {
				// mark the branches of the dark mode color expressions as read
				if (darkMode) {
					// Records which color branch was taken, in the local copy only.
					dirtyFlags |= 160;
				} else {
					dirtyFlags |= 80;
				}
			}
			// Dark mode picks white and gray; a light background picks text_primary and
			// text_secondary, resolved through each view's context.
			if (darkMode) {
				// read darkMode ? @color/gray : @color/text_secondary
				viewTextColorAndroidColorGrayViewTextColorAndroidColorTextSecondary = ViewDataBinding.getColorFromResource(this.tvSubitle, R.color.gray);
				// read darkMode ? @android:color/white : @color/text_primary
				lightBackgroundAndroidColorTextPrimaryAndroidColorWhite = ViewDataBinding.getColorFromResource(this.tvTitle, R.color.white);
			} else {
				// read darkMode ? @color/gray : @color/text_secondary
				viewTextColorAndroidColorGrayViewTextColorAndroidColorTextSecondary = ViewDataBinding.getColorFromResource(this.tvSubitle, R.color.text_secondary);
				// read darkMode ? @android:color/white : @color/text_primary
				lightBackgroundAndroidColorTextPrimaryAndroidColorWhite = ViewDataBinding.getColorFromResource(this.tvTitle, R.color.text_primary);
			}
		}

		// Mask 10 is container (0x2) or full refresh; any null step in the decorator chain leaves
		// both strings null.
		if ((dirtyFlags & 10) != 0) {
			if (container != null) {
				// read container.decorator
				discoverMediaItemV2 = container.getDecorator();
			}
			if (discoverMediaItemV2 != null) {
				// read container.decorator.textMap
				containerDecoratorTextMapV2 = discoverMediaItemV2.getTextMap();
			}
			if (containerDecoratorTextMapV2 != null) {
				// read container.decorator.textMap.secondary
				discoverTextText = containerDecoratorTextMapV2.getSecondary();
				// read container.decorator.textMap.primary
				primary = containerDecoratorTextMapV2.getPrimary();
			}

			if (discoverTextText != null) {
				// read container.decorator.textMap.secondary.text
				discoverTextText1 = discoverTextText.getText();
			}
			if (primary != null) {
				// read container.decorator.textMap.primary.text
				primaryText = primary.getText();
			}

			secondaryText = discoverTextText1;
		}

		if ((dirtyFlags & 9) != 0) {
			this.tvSubitle.setTextColor(viewTextColorAndroidColorGrayViewTextColorAndroidColorTextSecondary);
			// The same margin value goes to both title and subtitle, with the margin passed before
			// the view.
			BindingAdaptersKt.setDiscoverPageMargin(margin, this.tvSubitle);
			this.tvTitle.setTextColor(lightBackgroundAndroidColorTextPrimaryAndroidColorWhite);
			BindingAdaptersKt.setDiscoverPageMargin(margin, this.tvTitle);
		}

		if ((dirtyFlags & 10) != 0) {
			// Each view's string drives both its text and setGoneIfNull.
			TextViewBindingAdapter.setText(this.tvSubitle, secondaryText);
			com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSubitle, secondaryText);
			TextViewBindingAdapter.setText(this.tvTitle, primaryText);
			com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvTitle, primaryText);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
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
			// 0x8 matches both mask 9 and mask 10, so this one bit refreshes styling and text.
			this.mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false: no observable fields are watched.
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
	public final void setPageSettings(DiscoverPageSettings pageSettings) {
		this.mPageSettings = pageSettings;
		synchronized (this) {
			// Bit 0x1 drives colors and margins through mask 9.
			this.mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(64);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
