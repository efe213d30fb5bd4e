/*
 * Binds an OnboardingAction card to the action card views and routes their clicks back to the
 * card's lambdas. setCard sets dirty bit 0x1; invalidateAll, run by the constructor, sets 0x2.
 * executeBindings uses 0x2 to attach the two click listeners once, and either bit to push the
 * text, colors, image and dismiss visibility. Click callbacks arrive in _internalCallbackOnClick
 * with a source id and read mCard at click time, so a new card takes effect on clicks without
 * reattaching listeners.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.generated.callback.OnClickListener;

public final class MapV2ActionCardBindingImpl extends MapV2ActionCardBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table means all six views are found through their binding tags, at indexes 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Flags: 0x1 is a new card and 0x2 is a full rebind. The all-ones start is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Each listener carries a source id: 2 is for the dismiss icon and 1 is for the whole card.
     * _internalCallbackOnClick switches on these ids.
     */
    public final OnClickListener mCallback148;
    public final OnClickListener mCallback147;

    public MapV2ActionCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapV2ActionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor. For example, slot 5 is the dismiss icon and
        // slot 1 is the card image.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dismiss.setTag(null);
        this.mapActionCardCTA.setTag(null);
        this.mapActionCardCTACarrot.setTag(null);
        this.mapActionCardImage.setTag(null);
        this.mapActionCardTitle.setTag(null);
        // The root ConstraintLayout is kept here because it receives the card-wide click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.bind or getBinding can return it
        // later.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them to the views.
        mCallback148 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback147 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The only variable id this layout accepts is 6, routed to setCard. Any other id returns
        // false, so the caller can tell it was not applied.
        if (6 == variableId) {
            setCard((com.soltezo.app.ui.mapv2.ui.MapContent.Card.OnboardingAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCard(com.soltezo.app.ui.mapv2.ui.MapContent.Card.OnboardingAction Card) {
        // The field is written before the dirty bit, so the rebind triggered here already reads
        // the new card.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setCard during this pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cardDismissible = false;
        java.lang.String rootViewContextString = null;
        com.soltezo.app.resources.utils.TextResourceOrString cardTypeCtaJavaLangObjectNull = null;
        com.soltezo.app.resources.utils.TextResourceOrString cardTypeTitleJavaLangObjectNull = null;
        com.soltezo.app.ui.mapv2.ui.MapContent.Card.OnboardingAction card = mCard;
        java.lang.String rootViewContextString1 = null;
        int cardCtaColor = 0;
        int cardTitleColor = 0;
        com.soltezo.app.ui.map.mapv2.MapV2ActionCardType cardType = null;
        int cardTypeImageRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves every value at its default: dismissible false, colors 0, no
                // type, and therefore no text and an image resource of 0.
                if (card != null) {
                    // read card.ctaColor
                    cardCtaColor = card.getCtaColor();
                    // read card.cardType
                    cardType = card.getCardType();
                    // read card.titleColor
                    cardTitleColor = card.getTitleColor();
                    // read card.dismissible
                    cardDismissible = card.getDismissible();
                }

                // Title, image and call-to-action all come from the card type, so a card without a
                // type shows no title or call-to-action text.
                if (cardType != null) {
                    // read card.cardType.title
                    cardTypeTitleJavaLangObjectNull = cardType.getTitle();
                    // read card.cardType.imageRes
                    cardTypeImageRes = cardType.getImageRes();
                    // read card.cardType.cta
                    cardTypeCtaJavaLangObjectNull = cardType.getCta();
                }

                // Text resources are resolved against the root view's context at bind time, so the
                // strings follow that context's resources.
                if (cardTypeTitleJavaLangObjectNull != null) {
                    // read card.cardType.title.toText(getRoot().getContext())
                    rootViewContextString1 = cardTypeTitleJavaLangObjectNull.toText(getRoot().getContext());
                }
                if (cardTypeCtaJavaLangObjectNull != null) {
                    // read card.cardType.cta.toText(getRoot().getContext())
                    rootViewContextString = cardTypeCtaJavaLangObjectNull.toText(getRoot().getContext());
                }
        }
        // Listeners are attached only on a full rebind. A later setCard does not reattach them,
        // because the click handler reads mCard each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismiss.setOnClickListener(mCallback148);
            this.mboundView0.setOnClickListener(mCallback147);
        }
        // Either bit rebinds all card values, so replacing the card always refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.soltezo.app.ui.extensions.BindingAdaptersKt.bindVisible(this.dismiss, cardDismissible);
            // A null or blank call-to-action string is passed to setGoneIfNullOrBlank and setText
            // together, and the same color drives the text and the arrow tint.
            com.soltezo.app.util.FragmentExtensionKt.setGoneIfNullOrBlank(this.mapActionCardCTA, rootViewContextString);
            com.soltezo.app.ui.discover.BindingAdaptersKt.setTextColor(this.mapActionCardCTA, cardCtaColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapActionCardCTA, rootViewContextString);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setTintFromRes(this.mapActionCardCTACarrot, cardCtaColor);
            // This is 0 when the card or its type is null.
            this.mapActionCardImage.setImageResource(cardTypeImageRes);
            com.soltezo.app.ui.discover.BindingAdaptersKt.setTextColor(this.mapActionCardTitle, cardTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapActionCardTitle, rootViewContextString1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Ids match the listeners built in the constructor: 2 for the dismiss icon and 1 for the
        // card body.
        switch(sourceId) {
            case 2: {
                // card : com.soltezo.app.ui.mapv2.ui.MapContent.Card.OnboardingAction
                com.soltezo.app.ui.mapv2.ui.MapContent.Card.OnboardingAction card = mCard;
                // card.onCloseClicked != null
                boolean cardOnCloseClickedJavaLangObjectNull = false;
                // card.onCloseClicked
                kotlin.jvm.functions.Function0<kotlin.Unit> cardOnCloseClicked = null;
                // Nullable: card != null
                boolean cardJavaLangObjectNull = false;

                cardJavaLangObjectNull = (card) != (null);
                // The card is read at click time, so a click arriving before setCard, or after the
                // card is cleared, does nothing.
                if (cardJavaLangObjectNull) {
                    // read card.onCloseClicked
                    cardOnCloseClicked = card.getOnCloseClicked();
                }

                cardOnCloseClickedJavaLangObjectNull = (cardOnCloseClicked) != (null);
                // A card without an onCloseClicked lambda ignores taps on the dismiss icon, and
                // the lambda's Unit result is discarded.
                if (cardOnCloseClickedJavaLangObjectNull) {
                    // invoke card.onCloseClicked.invoke()
                    kotlin.Unit callbackInvoke = null;
                    callbackInvoke = cardOnCloseClicked.invoke();
                }
                break;
            }
            // A tap anywhere on the card root runs onCardClicked under the same null checks: both
            // the card and its lambda must be present.
            case 1: {
                // card : com.soltezo.app.ui.mapv2.ui.MapContent.Card.OnboardingAction
                com.soltezo.app.ui.mapv2.ui.MapContent.Card.OnboardingAction card = mCard;
                // card.onCardClicked != null
                boolean cardOnCardClickedJavaLangObjectNull = false;
                // card.onCardClicked
                kotlin.jvm.functions.Function0<kotlin.Unit> cardOnCardClicked = null;
                // Nullable: card != null
                boolean cardJavaLangObjectNull = false;

                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    // read card.onCardClicked
                    cardOnCardClicked = card.getOnCardClicked();
                }

                cardOnCardClickedJavaLangObjectNull = (cardOnCardClicked) != (null);
                if (cardOnCardClickedJavaLangObjectNull) {
                    // invoke card.onCardClicked.invoke()
                    kotlin.Unit callbackInvoke = null;
                    callbackInvoke = cardOnCardClicked.invoke();
                }
                break;
            }
        }
    }
}
