/*
 * Binds a discover item's primary and secondary text into a constraint layout and lets the
 * secondary text collapse. Each setter stores a variable, marks a dirty bit, notifies its property
 * id and requests a rebind. executeBindings then takes and clears the bits under the object lock
 * and reapplies only the view groups those bits touch. Page settings drive the container margin
 * and the primary text colour. The collapse flag and the collapsed line limit drive the secondary
 * text's ellipsis and maximum lines.
 */
package com.soltezo.app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

public final class DiscoverExpandableTextParagraphBindingImpl extends DiscoverExpandableTextParagraphBinding {

    // Dirty bits: 1 item, 2 page settings, 4 max lines, 8 collapse state, 16 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public DiscoverExpandableTextParagraphBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Maps three view slots from the layout: the root layout at 0, the primary text at 1 and
        // the secondary text at 2.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private DiscoverExpandableTextParagraphBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared after mapping; only the root gets this binding
        // attached, through setRootTag.
        this.mboundView0.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings pass applies all values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String tmpText;
        String secondaryText;
        int color;
        boolean lightBackground;
        boolean collapsed;
        long dirtyFlags;
        int margin;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = this.mMaxLinesCollapsed;
        Boolean bool = this.mIsCollapse;
        DiscoverMediaItemV2 discoverMediaItemV2 = this.mItem;
        DiscoverPageSettings discoverPageSettings = this.mPageSettings;
        // Item or full rebind: both texts are re-read. A null item, text map or text entry yields
        // a null string rather than failing.
        long j = 17 & dirtyFlags;
        if (j != 0) {
            TextMapV2 textMapV2 = discoverMediaItemV2 != null ? discoverMediaItemV2.getTextMap() : null;
            DiscoverText primary;
            DiscoverText secondary;
            if (textMapV2 != null) {
                primary = textMapV2.getPrimary();
                secondary = textMapV2.getSecondary();
            } else {
                primary = null;
                secondary = null;
            }
            secondaryText = secondary != null ? secondary.getText() : null;
            tmpText = primary != null ? primary.getText() : null;
        } else {
            tmpText = null;
            secondaryText = null;
        }
        // Page settings or full rebind. With null settings the margin is 0 and the background
        // counts as not light, so the primary text turns white.
        long j2 = dirtyFlags & 18;
        if (j2 != 0) {
            if (discoverPageSettings != null) {
                margin = discoverPageSettings.getItemsHorizontalMargin();
                lightBackground = discoverPageSettings.getLightBackground();
            } else {
                margin = 0;
                lightBackground = false;
            }
            if (j2 != 0) {
                dirtyFlags |= lightBackground ? 1024L : 512L;
            }
            // Example: lightBackground true picks R.color.text_primary; false picks R.color.white.
            color = getColorFromResource(this.tvPrimaryText, lightBackground ? R.color.text_primary : R.color.white);
        } else {
            color = 0;
            margin = 0;
        }
        // Max lines, collapse state or full rebind decide the secondary text's line limit.
        long j3 = dirtyFlags & 28;
        TextUtils.TruncateAt ellipsize = null;
        // Stays at Integer.MAX_VALUE while expanded, so the secondary text has no practical line
        // limit.
        int i2 = Integer.MAX_VALUE;
        if (j3 != 0) {
            // A null collapse flag unboxes to false, which means expanded.
            collapsed = ViewDataBinding.safeUnbox(bool);
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= collapsed ? 64L : 32L;
            }
            if ((dirtyFlags & 28) != 0) {
                dirtyFlags |= collapsed ? 256L : 128L;
            }
            // The ellipsis depends only on the collapse bit or a full rebind, so changing the line
            // limit alone leaves it untouched.
            if ((dirtyFlags & 24) != 0 && collapsed) {
                ellipsize = TextUtils.TruncateAt.END;
            }
        } else {
            collapsed = false;
        }
        if ((dirtyFlags & 28) != 0) {
            if (collapsed) {
                // setMaxLinesCollapsed must have run before a collapsed pass, because the stored
                // limit is unboxed here. Once it has run, a collapsed paragraph shows 3 lines
                // ending in an ellipsis.
                i2 = num.intValue();
            }
        } else {
            // Only reached when none of the limit bits is set; in that case the limit is not
            // applied below.
            i2 = 0;
        }
        if (j2 != 0) {
            // Views are written only for the groups whose bits were dirty, using the same grouping
            // as the reads above.
            BindingAdaptersKt.setDiscoverPageMargin(margin, this.mboundView0);
            this.tvPrimaryText.setTextColor(color);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.tvPrimaryText, tmpText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, tmpText);
            TextViewBindingAdapter.setText(this.tvSecondaryText, secondaryText);
        }
        if ((dirtyFlags & 24) != 0) {
            this.tvSecondaryText.setEllipsize(ellipsize);
        }
        if ((dirtyFlags & 28) != 0) {
            this.tvSecondaryText.setMaxLines(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked a bit that executeBindings has not
            // yet consumed.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public final void setIsCollapse(Boolean num) {
        // Every setter follows the same order: store the value, mark its bit under the lock,
        // notify the property id, then request a rebind.
        this.mIsCollapse = num;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setItem(DiscoverMediaItemV2 discoverMediaItemV2) {
        this.mItem = discoverMediaItemV2;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setMaxLinesCollapsed() {
        // Takes no argument and always stores 3 as the collapsed line limit.
        this.mMaxLinesCollapsed = 3;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setPageSettings(DiscoverPageSettings discoverPageSettings) {
        this.mPageSettings = discoverPageSettings;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so variables can be set only through the typed setters.
        return false;
    }
}
