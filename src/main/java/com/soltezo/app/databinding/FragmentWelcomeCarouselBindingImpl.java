/*
 * Keeps the welcome screen's visibility in step with the uiState flow of WelcomeViewModel.
 * setViewModel, a change emitted by uiState (reported through onFieldChange) and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object lock, re-registers on the current flow, and reads the page state, Yahoo
 * availability and the compose flag. From these it sets the visibility of six views. All flag
 * reads and writes are synchronized on this, so a change that arrives during a pass sets fresh
 * bits for the next pass instead of being lost.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.soltezo.app.R;
import com.soltezo.app.ui.onboarding.WelcomePageState;
import com.soltezo.app.ui.onboarding.WelcomeUiState;
import com.soltezo.app.ui.onboarding.WelcomeViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class FragmentWelcomeCarouselBindingImpl extends FragmentWelcomeCarouselBinding {
  /**
   * There are no included layouts, so mapBindings has only tagged views and the id table to
   * resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views listed here are found by id and stored at the given index of the bindings array. Indexes
   * 0 to 6 are filled from the views' binding tags, which is why the array size below is 17.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.routeLogoHeader, 7);
    sViewsWithIds.put(R.id.pager, 8);
    sViewsWithIds.put(R.id.tab_layout, 9);
    sViewsWithIds.put(R.id.endGuideline, 10);
    sViewsWithIds.put(R.id.startGuideline, 11);
    sViewsWithIds.put(R.id.buttonBarrier, 12);
    sViewsWithIds.put(R.id.googleContinueButton, 13);
    sViewsWithIds.put(R.id.orContinueWithText, 14);
    sViewsWithIds.put(R.id.continueWithYahoo, 15);
    sViewsWithIds.put(R.id.continueWithEmailButton, 16);
  }

  public FragmentWelcomeCarouselBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view once and returns the 17-slot array that the private
    // constructor casts into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentWelcomeCarouselBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the one mapBindings used. For example, slot 5 becomes
    // blockingButtonsView and slot 13 (from the id table) becomes googleContinueButton.
    super(bindingComponent, root
      , (android.view.View) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[15]
      , (com.google.android.material.button.MaterialButton) bindings[13]
      , (androidx.compose.ui.platform.ComposeView) bindings[6]
      , (androidx.viewpager2.widget.ViewPager2) bindings[8]
      , (androidx.compose.ui.platform.ComposeView) bindings[4]
      , (com.google.android.material.tabs.TabLayout) bindings[9]
      );
    // Only views located by tag are cleared here; the tags were needed only to find the views
    // during mapBindings.
    this.blockingButtonsView.setTag(null);
    this.carouselUI.setTag(null);
    this.continueWithCircleButtonsLayout.setTag(null);
    this.continueWithEmailText.setTag(null);
    this.loadingIndicator.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.personalizedUI.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.bind or getBinding can find it
    // later.
    setRootTag(root);
    // Ends construction with a full rebind, so the first executeBindings pass applies every
    // visibility even before a model is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full rebind. It replaces, rather than ORs into, the all-ones initial
        // value, so the first pass sees only this bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit means views still differ from state; the lock keeps the read consistent with
    // writers in setViewModel and onFieldChange.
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
    // The only variable id this layout accepts is 93, routed to setViewModel. Any other id returns
    // false, so the caller can tell it was not applied.
    if (93 == variableId) {
      setViewModel((com.soltezo.app.ui.onboarding.WelcomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setViewModel(com.soltezo.app.ui.onboarding.WelcomeViewModel ViewModel) {
    // The field is written before the dirty bit is set, so a pass triggered by this call already
    // sees the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 records a new model; executeBindings treats it like the other two bits and
      // recomputes every visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the uiState flow registered in executeBindings. Other ids are not observed,
    // so they return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUiState((StateFlow<WelcomeUiState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiState(StateFlow<WelcomeUiState> ViewModelUiState, int fieldId) {
    // Only fieldId 0 marks the flow dirty; returning true tells ViewDataBinding to schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared in one locked step, so a change during this pass sets new
    // bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WelcomeViewModel viewModel = mViewModel;
    StateFlow<WelcomeUiState> viewModelUiState = null;
    WelcomeUiState viewModelUiStateValue = null;
    WelcomePageState viewModelUiStatePageState = null;
    boolean viewModelUiStateIsYahooOAuthAvailable = false;
    java.lang.Boolean viewModelUiStateShouldUseComposeUi = null;
    boolean viewModelUiStatePageStateWelcomePageStateHANDLINGACTION = false;
    boolean viewModelUiStateShouldUseComposeUiJavaLangObjectNull = false;
    boolean showPersonalizedUi = false;
    boolean showCarouselUi = false;
    int viewModelUiStateIsYahooOAuthAvailableAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
    int viewModelUiStateIsYahooOAuthAvailableAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
    int viewModelUiStatePageStateHandlingActionVisibility = 0;
    int carouselVisibility = 0;
    int personalizedVisibility = 0;

    // Mask 0x7 covers all three flags, so a change to the flow, a new model or a full rebind all
    // recompute every value below.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.uiState
            viewModelUiState = viewModel.getUiState();
        }
        // The flow is re-registered on each pass, even when it is null, so emissions from the
        // current flow call onFieldChange. With a null model this clears the registration, and
        // later emissions from an old flow are no longer observed.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);

        // With a null model or null flow, every value keeps its default: no page state, no Yahoo
        // option and a null compose flag.
        if (viewModelUiState != null) {
            // read viewModel.uiState.getValue()
            viewModelUiStateValue = viewModelUiState.getValue();
        }

        if (viewModelUiStateValue != null) {
            // read viewModel.uiState.value.pageState
            viewModelUiStatePageState = viewModelUiStateValue.getPageState();
            // read viewModel.uiState.value.isYahooOAuthAvailable
            viewModelUiStateIsYahooOAuthAvailable = viewModelUiStateValue.isYahooOAuthAvailable();
            // read viewModel.uiState.value.shouldUseComposeUi
            viewModelUiStateShouldUseComposeUi = viewModelUiStateValue.getShouldUseComposeUi();
        }

        if((dirtyFlags & 0x7L) != 0) {
            // Only the branch bits 0x4040 and 0x4000/0x40 set further down are tested later in
            // this method.
            if(viewModelUiStateIsYahooOAuthAvailable) {
                    dirtyFlags |= 0x110L;
            }
            else {
                    dirtyFlags |= 0x88L;
            }
        }

        // read viewModel.uiState.value.pageState == WelcomePageState.HANDLING_ACTION
        viewModelUiStatePageStateWelcomePageStateHANDLINGACTION = (viewModelUiStatePageState) == (WelcomePageState.HANDLING_ACTION);
        // read viewModel.uiState.value.isYahooOAuthAvailable ? View.GONE : View.VISIBLE
        viewModelUiStateIsYahooOAuthAvailableAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelUiStateIsYahooOAuthAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read viewModel.uiState.value.isYahooOAuthAvailable ? View.VISIBLE : View.GONE
        viewModelUiStateIsYahooOAuthAvailableAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelUiStateIsYahooOAuthAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.uiState.value.shouldUseComposeUi != null
        viewModelUiStateShouldUseComposeUiJavaLangObjectNull = (viewModelUiStateShouldUseComposeUi) != (null);

        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelUiStatePageStateWelcomePageStateHANDLINGACTION) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            // A non-null compose flag adds 0x4040, which later enables both the unboxing and both
            // assignments. A null flag adds 0x2020, which skips the unboxing entirely.
            if(viewModelUiStateShouldUseComposeUiJavaLangObjectNull) {
                    dirtyFlags |= 0x4040L;
            }
            else {
                    dirtyFlags |= 0x2020L;
            }
        }

        // read viewModel.uiState.value.pageState == WelcomePageState.HANDLING_ACTION ? View.VISIBLE : View.GONE
        viewModelUiStatePageStateHandlingActionVisibility = ((viewModelUiStatePageStateWelcomePageStateHANDLINGACTION) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // unboxing only happens when shouldUseComposeUi is known to be non-null
    if ((dirtyFlags & 0x4040L) != 0) {
        // This runs only when the flag is non-null. For example, TRUE gives showPersonalizedUi =
        // true and showCarouselUi = false, while FALSE gives the reverse.
        boolean shouldUseComposeUi = safeUnbox(viewModelUiStateShouldUseComposeUi);
        if ((dirtyFlags & 0x4000L) != 0) {
            showPersonalizedUi = shouldUseComposeUi;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            showCarouselUi = !shouldUseComposeUi;
        }
    }

    // With a null flag both stay false, so the carousel and the personalized UI are both GONE
    // until the state decides between them.
    if ((dirtyFlags & 0x7L) != 0) {
        // neither UI is shown while shouldUseComposeUi is still null
        if (!viewModelUiStateShouldUseComposeUiJavaLangObjectNull) {
            showCarouselUi = false;
            showPersonalizedUi = false;
        }
        if(showCarouselUi) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
        if(showPersonalizedUi) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
        // Exactly one of the two becomes VISIBLE when the flag is set. For instance, a FALSE flag
        // yields carouselVisibility VISIBLE and personalizedVisibility GONE.
        carouselVisibility = ((showCarouselUi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        personalizedVisibility = ((showPersonalizedUi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Views are written only on passes where some flag was dirty, and every written value was
    // computed in the same pass.
    if ((dirtyFlags & 0x7L) != 0) {
        // The button blocker and the loading indicator share one value: both are VISIBLE only
        // while pageState equals HANDLING_ACTION, and GONE for any other or null page state.
        this.blockingButtonsView.setVisibility(viewModelUiStatePageStateHandlingActionVisibility);
        this.carouselUI.setVisibility(carouselVisibility);
        // The circle-button row and the email text always take opposite values. With
        // isYahooOAuthAvailable true the row is VISIBLE and the text is GONE; with false,
        // including a null model, the reverse holds.
        this.continueWithCircleButtonsLayout.setVisibility(viewModelUiStateIsYahooOAuthAvailableAndroidViewViewVISIBLEAndroidViewViewGONE);
        this.continueWithEmailText.setVisibility(viewModelUiStateIsYahooOAuthAvailableAndroidViewViewGONEAndroidViewViewVISIBLE);
        this.loadingIndicator.setVisibility(viewModelUiStatePageStateHandlingActionVisibility);
        this.personalizedUI.setVisibility(personalizedVisibility);
    }
  }

  // flag 0 (0x1L): viewModel.uiState, flag 1 (0x2L): viewModel, flag 2 (0x4L): full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
