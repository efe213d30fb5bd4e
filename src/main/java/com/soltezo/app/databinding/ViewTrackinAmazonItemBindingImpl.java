/*
 * Fills a tracker row from its model and routes both of its clicks to the model's sign-in
 * callback. setModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock: either bit reloads the logo and the
 * order count text, while only 0x2 attaches the two click listeners. Clicks arrive through
 * _internalCallbackOnClick with source id 1 for the root layout and 2 for the button.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.discover.BindingAdaptersKt;
import com.soltezo.app.ui.map.TrackerCellModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewTrackinAmazonItemBindingImpl extends ViewTrackinAmazonItemBinding implements OnClickListener.Listener {

    /**
     * Views that only need locating fill slots 4 to 7; slots 0 to 3 hold the tagged views that
     * become fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderDetailSection, 4);
        sViewsWithIds.put(R.id.centerGuideline, 5);
        sViewsWithIds.put(R.id.merchantNameTv, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // listeners
    public final OnClickListener mCallback135;
    /**
     * Each listener is created once per binding, and the id it carries selects the branch in
     * _internalCallbackOnClick: 1 for the root, 2 for the sign-in button.
     */
    public final OnClickListener mCallback134;

    public ViewTrackinAmazonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one more than the highest index, 7, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ViewTrackinAmazonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears each view's tag once the view has been located.
        this.merchantLogoIv.setTag(null);
        this.rootLayout.setTag(null);
        this.signInButton.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        mCallback135 = new OnClickListener(this, 2);
        mCallback134 = new OnClickListener(this, 1);
        // The listeners must exist before this call, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which alone still passes the 0x3 check, so the first pass
                // loads the model views as well as the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 58 is the same id that setModel reports through notifyPropertyChanged; any other id
        // is rejected by returning false.
        if (58 == variableId) {
            setModel((TrackerCellModel.AmazonTrackerCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable TrackerCellModel.AmazonTrackerCellModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 refreshes the logo and text on the next pass without reattaching the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setModel arriving during the pass
            // sets the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelAmountAmazonOrdersInt0 = 0;
        String modelAmountAmazonOrdersInt1 = null;
        String modelMerchantLogoUrl = null;
        TrackerCellModel.AmazonTrackerCellModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the count at 0 and the URL null, so the text still shows the
                // zero-quantity plural. A count of 3 calls getQuantityString with 3 both to pick
                // the plural form and as its format argument.
                if (model != null) {
                    // read model.amountAmazonOrders
                    modelAmountAmazonOrdersInt0 = model.getAmountAmazonOrders();
                    // read model.merchantLogoUrl
                    modelMerchantLogoUrl = model.getMerchantLogoUrl();
                }
                // read statusTv.getResources().getQuantityString(R.plurals.num_orders, modelAmountAmazonOrdersInt0, modelAmountAmazonOrdersInt0)
                modelAmountAmazonOrdersInt1 = statusTv.getResources().getQuantityString(R.plurals.num_orders, modelAmountAmazonOrdersInt0, modelAmountAmazonOrdersInt0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs on either bit, so even a null model reaches the image loader, with a null
            // URL.
            BindingAdaptersKt.loadDiscoverImage(this.merchantLogoIv, modelMerchantLogoUrl, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.statusTv, modelAmountAmazonOrdersInt1);
        }
        // Listeners are attached only on a full invalidation; they read mModel when clicked, so a
        // later setModel needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback134);
            this.signInButton.setOnClickListener(mCallback135);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // Root click. mModel is read once into a local so that a concurrent setModel cannot
            // change it between the null check and the call, and nothing happens if the model or
            // its callback is null.
            case 1: {
                // localize variables for thread safety
                // model
                TrackerCellModel.AmazonTrackerCellModel model = mModel;
                // model.signInButtonClickedCallback
                Function0<Unit> modelSignInButtonClickedCallback = null;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);

                if (modelJavaLangObjectNull) {
                    // model.signInButtonClickedCallback
                    modelSignInButtonClickedCallback = model.getSignInButtonClickedCallback();

                    if (modelSignInButtonClickedCallback != null) {
                        (modelSignInButtonClickedCallback).invoke();
                    }
                }
                break;
            }
            // A sign-in button click takes the same path as a root click, so both invoke the
            // model's sign-in callback.
            case 2: {
                // localize variables for thread safety
                // model.signInButtonClickedCallback
                Function0<Unit> modelSignInButtonClickedCallback = null;
                // model
                TrackerCellModel.AmazonTrackerCellModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // model.signInButtonClickedCallback
                    modelSignInButtonClickedCallback = model.getSignInButtonClickedCallback();

                    if (modelSignInButtonClickedCallback != null) {
                        (modelSignInButtonClickedCallback).invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
