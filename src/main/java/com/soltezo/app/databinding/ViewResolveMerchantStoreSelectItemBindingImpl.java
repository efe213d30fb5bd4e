/*
 * Binds a ResolveItem model and two boolean flags onto a card row that embeds two included
 * bindings, one for product images and one for item status text. Each setter stores its value,
 * sets its dirty bit under the object lock and requests a rebind. executeBindings later takes and
 * clears the bits and pushes only the affected values into the card, the bottom padding view and
 * the two child bindings. The child bindings are invalidated together with this one and executed
 * at the end of each pass. A card click goes through a single listener to the model's own
 * callback, which is read at click time.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.resolve.ResolveItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewResolveMerchantStoreSelectItemBindingImpl extends ViewResolveMerchantStoreSelectItemBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included in this one: the root, in slot 0, hosts two included layouts
     * whose bindings land in slots 3 and 4 of the five-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_resolve_product_images", "view_resolve_merchant_store_item_status"},
            new int[] {3, 4},
            new int[] {R.layout.view_resolve_product_images, R.layout.view_resolve_merchant_store_item_status});
    }
    /**
     * A single click listener with source id 1 that calls back into _internalCallbackOnClick, so
     * the card needs no new listener when the model changes.
     */
    public final OnClickListener mCallback67;

    public ViewResolveMerchantStoreSelectItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a five-element array, using sIncludes
        // to create the two child bindings; the private constructor reads that array by fixed
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private ViewResolveMerchantStoreSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the bottom padding view, slot 1 the card, and slots 3 and 4 the image and
        // status bindings; slot 0 is the root layout.
        super(bindingComponent, root
            , (View) bindings[2]
            , (CardView) bindings[1]
            , (ViewResolveProductImagesBinding) bindings[3]
            , (ViewResolveMerchantStoreItemStatusBinding) bindings[4]
            );
        // Clears the tags that were used to locate these views during mapping, leaving them free
        // for other use.
        this.bottomPadding.setTag(null);
        this.cardView.setTag(null);
        // Registering each child as contained links it to this binding; the null check covers an
        // include that is absent.
        ViewDataBinding images = this.images;
        if (images != null) {
            setContainedBinding(images);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding statusText = this.statusText;
        if (statusText != null) {
            setContainedBinding(statusText);
        }
        // Tagging the root with this binding lets DataBindingUtil return it later for the same
        // view.
        root.setTag(R.id.dataBinding, this);
        mCallback67 = new OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass, which is marked by the full-rebind
        // bit, attaches the listener to the card.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit map for mDirtyFlags: 0x1 images, 0x2 statusText, 0x4 model, 0x8 isFinalItem,
                // 0x10 isFromWindowClosed, 0x20 everything. Higher bits appear only in the local
                // copy inside executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The children keep their own dirty flags, so they are invalidated separately and rebind
        // when executeBindingsOn reaches them.
        images.invalidateAll();
        statusText.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending here, because this binding runs the
        // children's passes.
        if (images.hasPendingBindings()) {
            return true;
        }
        if (statusText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the images child and local field 1 is the statusText child. Only a
        // change reported with field id 0 marks one of them dirty and returns true; any other id
        // is ignored.
        if (localFieldId == 0) {
            // images
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            // statusText
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void setModel(ResolveItem Model) {
        // The model is stored before its bit is set, so any pass that sees bit 0x4 also reads the
        // new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers and schedules a pass; nothing reaches the views until
        // executeBindings runs.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setIsFinalItem(boolean IsFinalItem) {
        this.mIsFinalItem = IsFinalItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setIsFromWindowClosed(boolean IsFromWindowClosed) {
        this.mIsFromWindowClosed = IsFromWindowClosed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A setter that runs during
            // this pass therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelItemName = null;
        String modelSubtitleDateText = null;
        boolean modelMultipleItemTypes = false;
        String modelSubtitleStringFormatted = null;
        boolean modelSubtitleDateTextNotNull = false;
        boolean modelSubtitleResNotNull = false;
        boolean modelNumItemsGt1 = false;
        ResolveItem model = mModel;
        Integer modelSubtitleRes = null;
        boolean isFinalItem = mIsFinalItem;
        boolean showSubtitle = false;
        boolean isFromWindowClosed = mIsFromWindowClosed;
        int modelNumItems = 0;
        String modelImageUrl = null;
        int isFinalItemViewVISIBLEViewGONE = 0;
        int cardViewBackgroundColor = 0;
        String titleText = null;
        String subtitleText = null;

        // Mask 0x24 means the model changed or everything is invalid. A null model leaves the
        // defaults: no image URL, no subtitle resource, a single item type and zero items.
        if ((dirtyFlags & 0x24L) != 0) {

                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.subtitleRes
                    modelSubtitleRes = model.getSubtitleRes();
                    // read model.multipleItemTypes
                    modelMultipleItemTypes = model.isMultipleItemTypes();
                    // read model.numItems
                    modelNumItems = model.getNumItems();
                }
            // Branch bits recorded on the local copy decide which later reads run: 0x8000 or
            // 0x4000 for multiple item types, and 0x80 or 0x40 for a subtitle resource.
            if((dirtyFlags & 0x24L) != 0) {
                if(modelMultipleItemTypes) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read model.subtitleRes != null
                modelSubtitleResNotNull = modelSubtitleRes != null;
                // read model.numItems > 1
                modelNumItemsGt1 = (modelNumItems) > (1);
                if((dirtyFlags & 0x24L) != 0) {
                    if(modelSubtitleResNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Mask 0x28 covers isFinalItem or a full rebind. Only the final item shows the bottom
        // padding; every other item hides it with GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(isFinalItem) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read isFinalItem ? View.VISIBLE : View.GONE
                isFinalItemViewVISIBLEViewGONE = ((isFinalItem) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x30 covers isFromWindowClosed or a full rebind, and the colour is resolved against
        // the card view's resources.
        if ((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(isFromWindowClosed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read isFromWindowClosed ? @color/transparent : @color/background_secondary
                cardViewBackgroundColor = ViewDataBinding.getColorFromResource(this.cardView,
                        (isFromWindowClosed) ? (R.color.transparent) : (R.color.background_secondary));
        }
        // Bit 0x80 is set only when subtitleRes is non-null, so the date text is read only then
        // and otherwise counts as absent.
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read model.subtitleDateText
                    modelSubtitleDateText = model.getSubtitleDateText();
                }

                // read model.subtitleDateText != null
                modelSubtitleDateTextNotNull = modelSubtitleDateText != null;
        }
        // Bit 0x4000 means the model has a single item type, which is the only case where the item
        // name becomes the title.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (model != null) {
                    // read model.itemName
                    modelItemName = model.getItemName();
                }
        }
        // Example: multipleItemTypes true gives the fixed select-all string as the title, and
        // false gives the item name. A subtitle resource that is set together with a null date
        // text leaves showSubtitle false.
        if ((dirtyFlags & 0x24L) != 0) {

                // the subtitle is shown only when both its resource and its date text are set
                showSubtitle = modelSubtitleResNotNull && modelSubtitleDateTextNotNull;

                // read model.multipleItemTypes ? @string/select_all_items_if_issue_same : model.itemName
                titleText = ((modelMultipleItemTypes) ? (getRoot().getResources().getString(R.string.select_all_items_if_issue_same)) : (modelItemName));
            if((dirtyFlags & 0x24L) != 0) {
                if(showSubtitle) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Bit 0x800 means showSubtitle is true, so subtitleRes is non-null and safeUnbox yields
        // its id. The resolved string is used as a format pattern with the date text as its one
        // argument, and that date text is read again from the model here.
        if ((dirtyFlags & 0x800L) != 0) {

                String subtitleDateText = model != null ? model.getSubtitleDateText() : modelSubtitleDateText;
                Resources resources = getRoot().getContext().getResources();
                modelSubtitleStringFormatted = String.format(
                        (resources != null) ? (resources.getString(ViewDataBinding.safeUnbox(modelSubtitleRes))) : (null),
                        subtitleDateText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // When the subtitle is hidden, the status binding receives the empty_string
                // resource rather than null.
                subtitleText = ((showSubtitle) ? (modelSubtitleStringFormatted) : (getRoot().getResources().getString(R.string.empty_string)));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                this.bottomPadding.setVisibility(isFinalItemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                this.cardView.setCardBackgroundColor(cardViewBackgroundColor);
        }
        // The listener is attached only on a full rebind because it never changes; clicks read
        // mModel at the moment they happen.
        if ((dirtyFlags & 0x20L) != 0) {

                this.cardView.setOnClickListener(mCallback67);
        }
        // Example: numItems 3 makes setIsMulti true and hands a count of 3 to the images binding,
        // which then shows its multiple-item group. numItems 1 gives false and 1, and a null model
        // gives false and 0.
        if ((dirtyFlags & 0x24L) != 0) {

                this.images.setImageUrl(modelImageUrl);
                this.images.setCount(modelNumItems);
                this.statusText.setTitleText(titleText);
                this.statusText.setSubtitleText(subtitleText);
                this.statusText.setIsMulti(modelNumItemsGt1);
        }
        // The children are executed after their setters above, so they show this pass's values in
        // the same pass.
        executeBindingsOn(images);
        executeBindingsOn(statusText);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // Reads the model at click time. With no model or no callback the click does nothing;
        // otherwise the callback receives the model and the card view.
        ResolveItem model = mModel;
        if (model != null) {
            Function2<ResolveItem, View, Unit> modelOnClickCallback = model.getOnClickCallback();
            if (modelOnClickCallback != null) {
                modelOnClickCallback.invoke(model, cardView);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * the first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
