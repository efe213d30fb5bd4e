/*
 * Binds a sign-in screen's views to a SignInViewModel: it pushes LiveData values into the enabled
 * state and visibility of the provider buttons, and routes six click sources back into view-model
 * calls. Changes arrive through setViewModel or onFieldChange, which set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Each click listener carries a numeric source id that
 * _internalCallbackOnClick switches on to record analytics and emit navigation or sign-in actions.
 * Every read and write of mDirtyFlags is synchronized on this instance.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.onboarding.OnboardingAction
import com.soltezo.app.ui.onboarding.OnboardingMonitoring
import com.soltezo.app.ui.onboarding.SignInViewModel
import kotlinx.coroutines.launch

/**
 * The view array comes from mapBindings; slots 0–7 are found through layout tags and slots 8–20
 * through sViewsWithIds, so each index cast here must match the view placed at that position.
 */
class FragmentSignInBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : FragmentSignInBinding(
    bindingComponent,
    root,
    bindings[17] as TextInputEditText,
    bindings[6] as MaterialButton,
    bindings[5] as TextView,
    bindings[2] as MaterialButton,
    bindings[3] as MaterialButton,
    bindings[19] as TextInputEditText,
    bindings[0] as ScrollView,
    bindings[1] as ImageView,
    bindings[7] as TextView,
    bindings[4] as MaterialButton,
  ), OnClickListener.Listener {

  /**
   * mapBindings walks the root expecting 21 views and fills the array by tag or by sViewsWithIds
   * before the private constructor runs.
   */
  constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
  ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds))

  /**
   * One bit per reason to rebind: 0x1 Yahoo option, 0x2 Microsoft option, 0x4 email-button
   * LiveData, 0x8 sign-in-buttons LiveData, 0x10 new view model and 0x20 full rebind; -1 marks
   * everything dirty until invalidateAll sets it to 0x20.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Each callback holds the source id that _internalCallbackOnClick dispatches on: 1 close, 2
   * Google, 3 Microsoft, 4 Yahoo, 5 forgot password, 6 sign up.
   */
  @JvmField
  val mCallback168: OnClickListener

  @JvmField
  val mCallback172: OnClickListener

  @JvmField
  val mCallback169: OnClickListener

  @JvmField
  val mCallback170: OnClickListener

  @JvmField
  val mCallback167: OnClickListener

  @JvmField
  val mCallback171: OnClickListener

  init {
    // The tags only served mapBindings to locate these views and are cleared once the views are
    // held in fields.
    this.emailSignInButton.tag = null
    this.forgotPasswordTv.tag = null
    this.googleSignInButton.tag = null
    this.microsoftSignInButton.tag = null
    this.scrollView.tag = null
    this.signInCloseIv.tag = null
    this.signUpTv.tag = null
    this.yahooSignInButton.tag = null
    // The root tag lets the data binding library find this binding again from its root view.
    setRootTag(root)
    mCallback168 = OnClickListener(this, 2)
    mCallback172 = OnClickListener(this, 6)
    mCallback169 = OnClickListener(this, 3)
    mCallback170 = OnClickListener(this, 4)
    mCallback167 = OnClickListener(this, 1)
    mCallback171 = OnClickListener(this, 5)
    // invalidateAll comes last, after the callbacks exist, because the first pass under bit 0x20
    // attaches them to the views.
    invalidateAll()
  }

  /**
   * Reports true while any dirty bit is still waiting for executeBindings, read under the same
   * lock the writers use.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Replaces the flags with 0x20 rather than OR-ing it in; every mask tested in executeBindings
   * includes 0x20, so one pass refreshes all views and re-attaches the click listeners.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L
    }
    requestRebind()
  }

  /**
   * localFieldId is the slot given to updateLiveDataRegistration: 0 Yahoo, 1 Microsoft, 2 email
   * button, 3 sign-in buttons. Returning true asks for a rebind; unknown slots return false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelShowYahooOAuthOption(`object` as LiveData<Boolean>?, fieldId)
      }
      1 -> {
        return onChangeViewModelShowMicrosoftOAuthOption(`object` as LiveData<Boolean>?, fieldId)
      }
      2 -> {
        return onChangeViewModelEmailSignInButtonEnabled(`object` as LiveData<Boolean>?, fieldId)
      }
      3 -> {
        return onChangeViewModelSignInButtonsEnabled(`object` as LiveData<Boolean>?, fieldId)
      }
    }
    return false
  }

  /**
   * Only fieldId 0, a change of the observed value itself, counts; it sets bit 0x1 so the next
   * pass recomputes Yahoo visibility. The next three handlers do the same with bits 0x2, 0x4 and
   * 0x8.
   */
  private fun onChangeViewModelShowYahooOAuthOption(
    ViewModelShowYahooOAuthOption: LiveData<Boolean>?,
    fieldId: Int,
  ): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    return true
  }

  private fun onChangeViewModelShowMicrosoftOAuthOption(
    ViewModelShowMicrosoftOAuthOption: LiveData<Boolean>?,
    fieldId: Int,
  ): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    return true
  }

  private fun onChangeViewModelEmailSignInButtonEnabled(ViewModelEmailSignInButtonEnabled: LiveData<Boolean>?,
      fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    return true
  }

  private fun onChangeViewModelSignInButtonsEnabled(ViewModelSignInButtonsEnabled: LiveData<Boolean>?,
      fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    return true
  }

  /**
   * Bit 0x10 makes the next pass re-read and re-register every LiveData against the new instance.
   * Null is accepted; then each LiveData is registered as null and every value reads as false.
   */
  public override fun setViewModel(
    ViewModel: SignInViewModel?,
  ) {
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(94)
    super.requestRebind()
  }

  /**
   * Zeroing the flags under the lock means changes arriving during the pass set fresh bits and
   * trigger another pass instead of being lost.
   */
  public override fun executeBindings() {
    var ViewModelShowYahooOAuthOptionGetMVisibilitySTATUSGone: Int = 0
    var ViewModelShowMicrosoftOAuthOptionGetMVisibilitySTATUSGone: Int = 0
    var ViewModelEmailSignInButtonEnabled: Boolean = false
    var ViewModelSignInButtonsEnabled: Boolean = false
    var ViewModelSignInButtonsEnabledViewModelEmailSignInButtonEnabled: Boolean = false
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val ViewModel: SignInViewModel? = mViewModel
    // 0x3f covers all six source bits. Each branch below runs only for its own LiveData bit, 0x10
    // or 0x20; for example 0x31 is Yahoo 0x1 plus view model 0x10 plus full rebind 0x20.
    if ((dirtyFlags and 0x3fL) != 0L) {
      if ((dirtyFlags and 0x31L) != 0L) {
        val ViewModelShowYahooOAuthOption: LiveData<Boolean>? =
          if (ViewModel != null) ViewModel.showYahooOAuthOption else null
        // Registration moves the observer onto the current LiveData, or drops it for null, so
        // later emissions reach onFieldChange as slot 0.
        updateLiveDataRegistration(0, ViewModelShowYahooOAuthOption)
        // safeUnbox turns a null LiveData or a null value into false, so without a view model the
        // Yahoo option is hidden.
        val viewModelShowYahooOAuthOptionGetValue: Boolean =
          ViewDataBinding.safeUnbox(if (ViewModelShowYahooOAuthOption != null) ViewModelShowYahooOAuthOption.value else null)
        if ((dirtyFlags and 0x31L) != 0L) {
          if (viewModelShowYahooOAuthOptionGetValue) {
            dirtyFlags = dirtyFlags or 0x80L
          } else {
            dirtyFlags = dirtyFlags or 0x40L
          }
        }
        ViewModelShowYahooOAuthOptionGetMVisibilitySTATUSGone =
            (if (viewModelShowYahooOAuthOptionGetValue) View.VISIBLE else View.GONE)
      }
      if ((dirtyFlags and 0x32L) != 0L) {
        val ViewModelShowMicrosoftOAuthOption: LiveData<Boolean>? =
          if (ViewModel != null) ViewModel.showMicrosoftOAuthOption else null
        updateLiveDataRegistration(1, ViewModelShowMicrosoftOAuthOption)
        val viewModelShowMicrosoftOAuthOptionGetValue: Boolean =
          ViewDataBinding.safeUnbox(if (ViewModelShowMicrosoftOAuthOption != null) ViewModelShowMicrosoftOAuthOption.value else null)
        if ((dirtyFlags and 0x32L) != 0L) {
          if (viewModelShowMicrosoftOAuthOptionGetValue) {
            dirtyFlags = dirtyFlags or 0x200L
          } else {
            dirtyFlags = dirtyFlags or 0x100L
          }
        }
        ViewModelShowMicrosoftOAuthOptionGetMVisibilitySTATUSGone =
            (if (viewModelShowMicrosoftOAuthOptionGetValue) View.VISIBLE else View.GONE)
      }
      // 0x3c fires for either button LiveData (0x4 or 0x8) as well as 0x10 or 0x20, because the
      // email button's state depends on both values.
      if ((dirtyFlags and 0x3cL) != 0L) {
        val ViewModelSignInButtonsEnabledLiveData: LiveData<Boolean>? =
          if (ViewModel != null) ViewModel.signInButtonsEnabled else null
        updateLiveDataRegistration(3, ViewModelSignInButtonsEnabledLiveData)
        ViewModelSignInButtonsEnabled =
            ViewDataBinding.safeUnbox(if (ViewModelSignInButtonsEnabledLiveData != null) ViewModelSignInButtonsEnabledLiveData.value else null)
        if ((dirtyFlags and 0x3cL) != 0L) {
          // Bit 0x800 marks that sign-in buttons are enabled; only then is the email-button
          // LiveData read and registered below.
          if (ViewModelSignInButtonsEnabled) {
            dirtyFlags = dirtyFlags or 0x800L
          } else {
            dirtyFlags = dirtyFlags or 0x400L
          }
        }
      }
    }
    // Example: signInButtonsEnabled true and emailSignInButtonEnabled false sets 0x800 and reads
    // false, so the email button ends up disabled. With signInButtonsEnabled false, the email
    // LiveData is not read or registered in this pass and the button is disabled.
    if ((dirtyFlags and 0x800L) != 0L) {
      val ViewModelEmailSignInButtonEnabledLiveData: LiveData<Boolean>? =
        if (ViewModel != null) ViewModel.emailSignInButtonEnabled else null
      updateLiveDataRegistration(2, ViewModelEmailSignInButtonEnabledLiveData)
      ViewModelEmailSignInButtonEnabled =
          ViewDataBinding.safeUnbox(if (ViewModelEmailSignInButtonEnabledLiveData != null) ViewModelEmailSignInButtonEnabledLiveData.value else null)
    }
    if ((dirtyFlags and 0x3cL) != 0L) {
      if (ViewModelSignInButtonsEnabled) {
        ViewModelSignInButtonsEnabledViewModelEmailSignInButtonEnabled =
            ViewModelEmailSignInButtonEnabled
      }
    }
    // The email button is enabled only when both LiveData values are true.
    if ((dirtyFlags and 0x3cL) != 0L) {
      this.emailSignInButton.isEnabled = ViewModelSignInButtonsEnabledViewModelEmailSignInButtonEnabled
    }
    // Listeners are attached only when bit 0x20 is set, which invalidateAll does during
    // construction; a new view model does not re-attach them, and the callbacks read mViewModel at
    // click time instead.
    if ((dirtyFlags and 0x20L) != 0L) {
      this.forgotPasswordTv.setOnClickListener(mCallback171)
      this.googleSignInButton.setOnClickListener(mCallback168)
      this.microsoftSignInButton.setOnClickListener(mCallback169)
      this.signInCloseIv.setOnClickListener(mCallback167)
      this.signUpTv.setOnClickListener(mCallback172)
      this.yahooSignInButton.setOnClickListener(mCallback170)
    }
    // Bits 0x38: the three provider buttons follow signInButtonsEnabled alone and refresh when it,
    // the view model or a full rebind changes.
    if ((dirtyFlags and 0x38L) != 0L) {
      this.googleSignInButton.isEnabled = ViewModelSignInButtonsEnabled
      this.microsoftSignInButton.isEnabled = ViewModelSignInButtonsEnabled
      this.yahooSignInButton.isEnabled = ViewModelSignInButtonsEnabled
    }
    // GONE rather than INVISIBLE, so a hidden provider button takes no space in the layout.
    if ((dirtyFlags and 0x32L) != 0L) {
      this.microsoftSignInButton.visibility = ViewModelShowMicrosoftOAuthOptionGetMVisibilitySTATUSGone
    }
    if ((dirtyFlags and 0x31L) != 0L) {
      this.yahooSignInButton.visibility = ViewModelShowYahooOAuthOptionGetMVisibilitySTATUSGone
    }
  }

  /**
   * Every branch does nothing while no view model is set.
   */
  override fun _internalCallbackOnClick(
    sourceId: Int,
  ) {
    // localize variables for thread safety
    val viewModel: SignInViewModel? = mViewModel
    when (sourceId) {
      // Close records a cancel event with the provider list built from the current Microsoft and
      // Yahoo flags, where null counts as false, then emits Restart.
      1 -> {
        if (viewModel != null) {
          val screenName = OnboardingScreenName.SIGN_IN
          val showMicrosoftOAuthOption = viewModel.showMicrosoftOAuthOption.value == true
          val showYahooOAuthOption = viewModel.showYahooOAuthOption.value == true
          val onboardingMonitoring: OnboardingMonitoring = viewModel.onboardingMonitoring
          onboardingMonitoring.eventManager.track(
              TrackEvent.GrowthOnboardingSignInSignUpScreensCancelButtonTapped(screenName,
                  OnboardingMonitoring.getAvailableProvidersListString(showMicrosoftOAuthOption,
                      showYahooOAuthOption)))
          viewModel._onboardingAction.tryEmit(OnboardingAction.Restart)
        }
      }
      // Google records the start and the tap, then emits the session manager's sign-in intent;
      // tryEmit does not suspend, so it can run inside a click handler.
      2 -> {
        if (viewModel != null) {
          val provider = EventProvider.GOOGLE
          viewModel.onboardingMonitoring.trackSignIn(EventState.STARTED, provider)
          viewModel.onboardingMonitoring.trackSignInUpTapped(OnboardingScreenName.SIGN_IN,
              provider,
              viewModel.showMicrosoftOAuthOption.value == true,
              viewModel.showYahooOAuthOption.value == true)
          viewModel._startGoogleSSO.tryEmit(viewModel.sessionManager.getSignInIntent())
        }
      }
      // Microsoft records the same two events, then sets the LiveData flag directly on the click
      // thread.
      3 -> {
        if (viewModel != null) {
          val provider = EventProvider.MICROSOFT
          viewModel.onboardingMonitoring.trackSignIn(EventState.STARTED, provider)
          viewModel.onboardingMonitoring.trackSignInUpTapped(OnboardingScreenName.SIGN_IN,
              provider,
              viewModel.showMicrosoftOAuthOption.value == true,
              viewModel.showYahooOAuthOption.value == true)
          viewModel._startMicrosoftSSO.value = true
        }
      }
      // handleSignInStarted runs on the click thread before anything is recorded. The Yahoo work
      // itself runs in viewModelScope on the io dispatcher, so it is cancelled when the view model
      // is cleared.
      4 -> {
        if (viewModel != null) {
          viewModel.handleSignInStarted()
          val provider = EventProvider.YAHOO
          viewModel.onboardingMonitoring.trackSignIn(EventState.STARTED, provider)
          viewModel.onboardingMonitoring.trackSignInUpTapped(OnboardingScreenName.SIGN_IN,
              provider,
              viewModel.showMicrosoftOAuthOption.value == true,
              viewModel.showYahooOAuthOption.value == true)
          viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.handleSignInWithYahooTapped()
          }
        }
      }
      // Navigation is wrapped in an Event as a one-shot action toward the forgot-password dialog;
      // postValue may be called from any thread and delivers the value on the main thread.
      5 -> {
        if (viewModel != null) {
          viewModel.eventManager.track(TrackEvent.ForgotPassword(EventState.STARTED))
          viewModel._navigation.postValue(Event(ActionOnlyNavDirections(R.id.action_signInFragment_to_forgotPasswordDialog)))
        }
      }
      // Sign up emits LaunchSignUp, with no analytics event recorded here.
      6 -> {
        if (viewModel != null) {
          viewModel._onboardingAction.tryEmit(OnboardingAction.SignInComplete.LaunchSignUp)
        }
      }
    }
  }

  /**
   * Maps layout ids of views that have no binding expressions to slots 8–20 in the mapBindings
   * array; among these, only slots 17 and 19 are passed to the base class.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray

    init  {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.baseConstraintLayout, 8)
      sViewsWithIds.put(R.id.signInConstraintLayout, 9)
      sViewsWithIds.put(R.id.startGuideline, 10)
      sViewsWithIds.put(R.id.endGuideline, 11)
      sViewsWithIds.put(R.id.signInTitle, 12)
      sViewsWithIds.put(R.id.leftOrDivider, 13)
      sViewsWithIds.put(R.id.orTextView, 14)
      sViewsWithIds.put(R.id.rightOrDivider, 15)
      sViewsWithIds.put(R.id.emailTextInputLayout, 16)
      sViewsWithIds.put(R.id.emailEditText, 17)
      sViewsWithIds.put(R.id.passwordTextInputLayout, 18)
      sViewsWithIds.put(R.id.passwordEditText, 19)
      sViewsWithIds.put(R.id.dontHaveAccountQuestion, 20)
    }
  }

    /**
     * Only the viewModel id is accepted, and the cast throws for any other type. Other ids return
     * false, so callers can tell this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as SignInViewModel?,)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
