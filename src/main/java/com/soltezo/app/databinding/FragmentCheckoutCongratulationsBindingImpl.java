/*
 * Binds the checkout congratulations layout to a DiscoverCheckoutCongratulationsDisplay and a
 * Boolean LiveData that controls the merchant pin. Setters and the LiveData change hook only set
 * bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears
 * those bits and pushes display values into the views. Bit 0x1 marks the pin LiveData, 0x2 the
 * display and 0x8 everything, and the masks 0xa and 0xd decide which group of views gets
 * refreshed.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.ui.extensions.BindingAdaptersKt;

@SuppressWarnings("unchecked")
public final class FragmentCheckoutCongratulationsBindingImpl extends FragmentCheckoutCongratulationsBinding  {

    /**
     * Maps the ids of views that have no binding expressions to their slots in the 16-entry
     * bindings array built in the constructor. Slots 11 to 15 come from here; the other slots are
     * filled by mapBindings from the layout's binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soltezo.app.R.id.close, 11);
        sViewsWithIds.put(com.soltezo.app.R.id.image1, 12);
        sViewsWithIds.put(com.soltezo.app.R.id.congratsText, 13);
        sViewsWithIds.put(com.soltezo.app.R.id.startTracking, 14);
        sViewsWithIds.put(com.soltezo.app.R.id.animation, 15);
    }
    /**
     * Cards at binding slots 3 and 5, driven in executeBindings by the second and third product
     * image URLs.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView5;

    /**
     * mapBindings walks the root view tree once and fills a 16-slot array with one entry per bound
     * or id-carrying view. The private constructor then casts each slot to the type the superclass
     * expects.
     */
    public FragmentCheckoutCongratulationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentCheckoutCongratulationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        // Clears the tags that mapBindings used to locate the bound views, once each view is
        // stored; the root is then tagged with this binding by setRootTag.
        this.carbonEnabled.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.merchantLogo.setTag(null);
        this.merchantPinContainer.setTag(null);
        this.productImage1.setTag(null);
        this.productImage2.setTag(null);
        this.productImage3.setTag(null);
        this.productImageCardView.setTag(null);
        this.protectEnabled.setTag(null);
        setRootTag(root);
        // Starts with every group dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    /**
     * Bit 0x8 is the catch-all: it intersects both 0xa and 0xd, so the next executeBindings
     * refreshes the display-driven views and the pin container alike. Plain assignment is enough
     * because 0x8 already reaches both groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still owed; executeBindings resets the flags to zero under the
     * same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 16 is the display, and the object is cast without a check, so a value of another
     * type throws ClassCastException. Any other id returns false, telling the caller this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the display variable
        if (16 == variableId) {
            setDisplay((com.soltezo.app.ui.discover.congratulations.DiscoverCheckoutCongratulationsDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2, so the next pass updates the display-driven views and leaves the pin
     * container as it is. It then notifies observers of property 16 before scheduling the rebind.
     */
    @Override
    public void setDisplay(@Nullable com.soltezo.app.ui.discover.congratulations.DiscoverCheckoutCongratulationsDisplay Display) {
        this.mDisplay = Display;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Local field slot 0 is the pin LiveData registered in executeBindings; changes on any other
     * slot are ignored and report false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeshouldShowPin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets bit 0x1 and returns true, which tells the base
     * class to schedule a rebind.
     */
    private boolean onChangeshouldShowPin(androidx.lifecycle.LiveData<java.lang.Boolean> shouldShowPin, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a change that arrives while the views are
     * being updated sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> shouldShowPin = null;
        com.soltezo.app.ui.discover.congratulations.DiscoverCheckoutCongratulationsDisplay Display = mDisplay;
        java.lang.String DisplayMerchantLogoUrl = null;
        java.lang.String DisplayProductImageTwoAndroidxDatabindingAdapterPublicStringEmpty = null;
        int DisplayProductsVisibility = 0;
        java.lang.String DisplayProductImageThree = null;
        int DisplayCarbonVisibility = 0;
        java.lang.String DisplayProductImageOne = null;
        int DisplayProtectedVisibility = 0;
        int shouldShowPinVisibility = 0;

        // Example: after setDisplay alone the flags are 0x2, and 0x2 & 0xa is nonzero while 0x2 &
        // 0xd is zero. So the display getters run and their views update, and the pin branch is
        // skipped. A null display leaves the URLs null and the visibilities at 0, which equals
        // View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Display != null) {
                    // read display.productsVisibility
                    DisplayProductsVisibility = Display.getProductsVisibility();
                    // read display.merchantLogoUrl
                    DisplayMerchantLogoUrl = Display.getMerchantLogoUrl();
                    // read display.productImageTwo
                    DisplayProductImageTwoAndroidxDatabindingAdapterPublicStringEmpty = Display.getProductImageTwo();
                    // read display.productImageThree
                    DisplayProductImageThree = Display.getProductImageThree();
                    // read display.carbonVisibility
                    DisplayCarbonVisibility = Display.getCarbonVisibility();
                    // read display.protectedVisibility
                    DisplayProtectedVisibility = Display.getProtectedVisibility();
                    // read display.productImageOne
                    DisplayProductImageOne = Display.getProductImageOne();
                }
        }
        // After a pin LiveData change the flags are 0x1, which passes 0xd but not 0xa, so only the
        // pin container is touched.
        if ((dirtyFlags & 0xdL) != 0) {



                // Keeps local slot 0 in step with the current shouldShowPin value, so that changes
                // to it reach onFieldChange.
                updateLiveDataRegistration(0, shouldShowPin);
                // safeUnbox maps a null Boolean to false instead of throwing on unboxing.
                boolean shouldShowPinUnboxed = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= shouldShowPinUnboxed ? 0x20L : 0x10L;
                }
                // the pin stays invisible unless shouldShowPin is true
                shouldShowPinVisibility = shouldShowPinUnboxed ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.carbonEnabled.setVisibility(DisplayCarbonVisibility);
            // Each card receives the same URL as the image inside it, so the card and its image
            // are driven by one value.
            BindingAdaptersKt.setGoneIfNull(this.mboundView3, DisplayProductImageTwoAndroidxDatabindingAdapterPublicStringEmpty);
            BindingAdaptersKt.setGoneIfNull(this.mboundView5, DisplayProductImageThree);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.merchantLogo, DisplayMerchantLogoUrl, 0, 0, 0, null, false);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.productImage1, DisplayProductImageOne, 0, 0, 0, null, false);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.productImage2, DisplayProductImageTwoAndroidxDatabindingAdapterPublicStringEmpty, 0, 0, 0, null, false);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.productImage3, DisplayProductImageThree, 0, 0, 0, null, false);
            this.productImageCardView.setVisibility(DisplayProductsVisibility);
            this.protectEnabled.setVisibility(DisplayProtectedVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.merchantPinContainer.setVisibility(shouldShowPinVisibility);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x8
     * before any binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
