/*
 * Keeps a screen's views in step with a LetsConnectViewModel and routes four button taps back into
 * that view model. When a LiveData it watches changes, onFieldChange sets a dirty bit, and the
 * base class schedules executeBindings. executeBindings reads only the values whose bits are set,
 * registers the current LiveData instances again and writes the affected views. setViewModel and
 * invalidateAll set bits that every section tests, so after either one the whole screen is
 * refreshed. Taps reach _internalCallbackOnClick through four numbered OnClickListener instances,
 * which read mViewModel at the moment of the tap. mDirtyFlags is the shared state, and it is only
 * touched inside synchronized(this).
 */
package com.soltezo.app.databinding

import android.content.res.ColorStateList
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionLocations
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.emailConnection.LetsConnectFragmentDirections
import com.soltezo.app.ui.emailConnection.LetsConnectViewModel
import com.soltezo.app.ui.extensions.setGoneIfNull

/**
 * Each base-class view field is cast from a fixed slot of the mapped views array, so the slot
 * numbers must agree with sViewsWithIds and the layout, or the cast fails with ClassCastException
 * during construction.
 */
class FragmentLetsConnectBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentLetsConnectBinding(bindingComponent, root, os[19] as com.google.android.material.textfield.TextInputEditText, os[9] as androidx.constraintlayout.widget.ConstraintLayout, os[25] as com.google.android.material.textfield.TextInputEditText, os[23] as com.google.android.material.textfield.TextInputEditText, os[21] as com.google.android.material.textfield.TextInputEditText, os[36] as com.google.android.material.textfield.TextInputEditText, os[34] as com.google.android.material.textfield.TextInputEditText, os[32] as com.google.android.material.textfield.TextInputEditText, os[30] as com.google.android.material.textfield.TextInputEditText, os[1] as android.widget.ImageView, os[3] as android.widget.TextView, os[4] as android.widget.TextView, os[12] as com.google.android.material.button.MaterialButton, os[16] as com.google.android.material.textfield.TextInputEditText, os[6] as com.google.android.material.textfield.TextInputLayout, os[13] as android.widget.ScrollView, os[8] as android.widget.TextView, os[7] as android.widget.ImageView, os[2] as android.widget.TextView, os[15] as com.google.android.material.textfield.TextInputEditText, os[5] as com.google.android.material.textfield.TextInputLayout, os[10] as com.google.android.material.button.MaterialButton, os[11] as com.google.android.material.button.MaterialButton), OnClickListener.Listener {
	/**
	 * The array has 37 slots, indices 0 to 36, and 36 is the highest index the primary constructor
	 * reads; sViewsWithIds fills slots 13 to 36 by view ID.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds))

	// Bits 0x1-0x80: view model LiveData fields, 0x100: view model, 0x200: full rebind
	var mDirtyFlags = -1L
	/**
	 * Callback ids: 1 is the back button, 2 is skip, 3 is the SSL button and 4 is the STARTTLS
	 * button; _internalCallbackOnClick switches on these ids.
	 */
	val mCallback176: OnClickListener
	val mCallback177: OnClickListener
	val mCallback178: OnClickListener
	val mCallback175: OnClickListener
	init {
		// Clears the tags of the root and the bound views before setRootTag stores this binding on
		// the root.
		this.imapFields.tag = null
		this.letsConnectBackButton.tag = null
		this.letsConnectDescription.tag = null
		this.letsConnectEmailSubheader.tag = null
		this.letsConnectLogInButton.tag = null
		this.letsConnectPasswordEditTextLayout.tag = null
		this.letsConnectSecurityMessage.tag = null
		this.letsConnectSecurityMessagePadlock.tag = null
		this.letsConnectSkip.tag = null
		(os[0] as androidx.constraintlayout.widget.ConstraintLayout).tag = null
		this.providerGeneratedPasswordEditTextLayout.tag = null
		this.sslButton.tag = null
		this.starttlsButton.tag = null
		setRootTag(root)
		// Each listener is built before invalidateAll requests the first pass, because that pass
		// attaches them.
		mCallback176 = OnClickListener(this, 2)
		mCallback177 = OnClickListener(this, 3)
		mCallback178 = OnClickListener(this, 4)
		mCallback175 = OnClickListener(this, 1)
		// Sets the full-rebind bit, so the first executeBindings fills every view.
		invalidateAll()
	}
	/**
	 * Stays true from any change until executeBindings zeroes the flags at its start.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return mDirtyFlags != 0L
		}}
	override fun invalidateAll() {
		synchronized(this) {
			// Overwrites instead of ORing, since 0x200 appears in every section mask and makes any
			// other bit redundant.
			mDirtyFlags = 512
		}
		requestRebind()
	}
	/**
	 * Bit 0x100 is in every section mask, so the next pass rebinds all LiveData slots to the new
	 * model. Click handlers need nothing here because they read mViewModel when tapped.
	 */
	override fun setViewModel(ViewModel: LetsConnectViewModel?) {
		this.mViewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x100
		}
		notifyPropertyChanged(94)
		super.requestRebind()
	}
	/**
	 * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, from 0 for
	 * sslOptionSelected through 7 for validInputEntered. A true result makes the base class
	 * schedule a rebind; an unknown slot returns false.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId ) {
		    0 -> {
		        return onChangeViewModelSslOptionSelected(`object` as LiveData<Boolean?>?, fieldId)
		    }
		    1 -> {
		        return onChangeViewModelPasswordFieldHint(`object` as LiveData<String>?, fieldId)
		    }
		    2 -> {
		        return onChangeViewModelEmail(`object` as LiveData<String?>?, fieldId)
		    }
		    3 -> {
		        return onChangeViewModelImapInputFieldsVisible(`object` as LiveData<Boolean?>?, fieldId)
		    }
		    4 -> {
		        return onChangeViewModelPasswordFieldVisible(`object` as LiveData<Boolean?>?, fieldId)
		    }
		    5 -> {
		        return onChangeViewModelDescriptionText(`object` as LiveData<SpannableString?>?, fieldId)
		    }
		    6 -> {
		        return onChangeViewModelProviderGeneratedPasswordHint(`object` as LiveData<String?>?, fieldId)
		    }
		    7 -> {
		        return onChangeViewModelValidInputEntered(`object` as LiveData<Boolean>?, fieldId)
		    }
		}
		return false
	}
	/**
	 * Only fieldId 0 marks the bit and returns true; any other fieldId leaves the flags alone and
	 * reports no change.
	 */
	private fun onChangeViewModelSslOptionSelected(ViewModelSslOptionSelected: LiveData<Boolean?>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x1
		        }
		        return true
		    }
		}
		return false
	}
	/**
	 * Bit 0x2 is tested only within mask 0x302, so a hint change rewrites just the password
	 * layout's hint.
	 */
	private fun onChangeViewModelPasswordFieldHint(ViewModelPasswordFieldHint: LiveData<String>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x2
		        }
		        return true
		    }
		}
		return false
	}
	/**
	 * Bit 0x4 updates only the subheader text, and leaves its visibility as it was.
	 */
	private fun onChangeViewModelEmail(ViewModelEmail: LiveData<String?>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x4
		        }
		        return true
		    }
		}
		return false
	}
	/**
	 * Bit 0x8 drives only the visibility of imapFields.
	 */
	private fun onChangeViewModelImapInputFieldsVisible(ViewModelImapInputFieldsVisible: LiveData<Boolean?>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x8
		        }
		        return true
		    }
		}
		return false
	}
	/**
	 * Bit 0x10 drives only the visibility of the password layout.
	 */
	private fun onChangeViewModelPasswordFieldVisible(ViewModelPasswordFieldVisible: LiveData<Boolean?>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x10
		        }
		        return true
		    }
		}
		return false
	}
	/**
	 * Bit 0x20 sets the description text and the visibility of both the description and the
	 * subheader.
	 */
	private fun onChangeViewModelDescriptionText(ViewModelDescriptionText: LiveData<SpannableString?>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x20
		        }
		        return true
		    }
		}
		return false
	}
	/**
	 * Bit 0x40 touches the security message, the padlock and the provider password layout
	 * together.
	 */
	private fun onChangeViewModelProviderGeneratedPasswordHint(ViewModelProviderGeneratedPasswordHint: LiveData<String?>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x40
		        }
		        return true
		    }
		}
		return false
	}
	/**
	 * Bit 0x80 drives only whether the log-in button is enabled.
	 */
	private fun onChangeViewModelValidInputEntered(ViewModelValidInputEntered: LiveData<Boolean>?, fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                mDirtyFlags = mDirtyFlags or 0x80
		        }
		        return true
		    }
		}
		return false
	}

	/**
	 * Snapshots the flags and zeroes them under the lock; a change that arrives during the pass
	 * sets a fresh bit and leads to another pass.
	 */
	public override fun executeBindings() {
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		// mViewModel is read once. If it is null, every LiveData is null, booleans unbox to false
		// and strings stay null.
		val viewModel = mViewModel
		var sslButtonTextColor = 0
		var sslButtonBackgroundTint = 0
		var starttlsButtonBackgroundTint = 0
		var starttlsButtonTextColor = 0
		var viewModelPasswordFieldHintGetValue : String? = null
		var viewModelEmailGetValue : String? = null
		var imapFieldsVisibility = 0
		var passwordFieldVisibility = 0
		var viewModelDescriptionTextGetValue : SpannableString? = null
		var descriptionVisibility = 0
		var emailSubheaderVisibility = 0
		var viewModelProviderGeneratedPasswordHintGetValue : String? = null
		var viewModelValidInputEnteredGetValue = false
		// 0x3ff covers all ten bits. Each inner test is its field's bit plus 0x300, so a new view
		// model or a full rebind reads every value.
		if ((dirtyFlags and 0x3ffL) != 0L) {
			if ((dirtyFlags and 0x301L) != 0L) {
				val viewModelSslOptionSelected = viewModel?.sslOptionSelected
				// Points slot 0 at the current LiveData, or at nothing, so later changes come back
				// through onFieldChange as localFieldId 0.
				updateLiveDataRegistration(0, viewModelSslOptionSelected)
				// safeUnbox turns a null value into false, so a missing value highlights STARTTLS.
				val viewModelSslOptionSelectedGetValue = ViewDataBinding.safeUnbox(viewModelSslOptionSelected?.value)
				if ((dirtyFlags and 0x301L) != 0L) {
					if (viewModelSslOptionSelectedGetValue) {
						dirtyFlags = dirtyFlags or 0x2A20000L
					} else {
						dirtyFlags = dirtyFlags or 0x1510000L
					}
				}
				// Example: true gives SSL black text on a button_primary tint and STARTTLS
				// text_primary on transparent. False swaps the two buttons' colours.
				sslButtonTextColor = if (viewModelSslOptionSelectedGetValue) ViewDataBinding.getColorFromResource(this.sslButton, R.color.black) else ViewDataBinding.getColorFromResource(this.sslButton, R.color.text_primary)
				sslButtonBackgroundTint = if (viewModelSslOptionSelectedGetValue) ViewDataBinding.getColorFromResource(this.sslButton, R.color.button_primary) else ViewDataBinding.getColorFromResource(this.sslButton, R.color.transparent)
				starttlsButtonBackgroundTint = if (viewModelSslOptionSelectedGetValue) ViewDataBinding.getColorFromResource(this.starttlsButton, R.color.transparent) else ViewDataBinding.getColorFromResource(this.starttlsButton, R.color.button_primary)
				starttlsButtonTextColor = if (viewModelSslOptionSelectedGetValue) ViewDataBinding.getColorFromResource(this.starttlsButton, R.color.text_primary) else ViewDataBinding.getColorFromResource(this.starttlsButton, R.color.black)
			}
			
			if ((dirtyFlags and 0x302L) != 0L) {
				val viewModelPasswordFieldHint = viewModel?.passwordFieldHint
				updateLiveDataRegistration(1, viewModelPasswordFieldHint)
				// With no LiveData the hint stays null, and the layout's hint is then cleared.
				if (viewModelPasswordFieldHint != null) {
					viewModelPasswordFieldHintGetValue = viewModelPasswordFieldHint.value
				}
			}
			if ((dirtyFlags and 0x304L) != 0L) {
				val viewModelEmail = viewModel?.email
				updateLiveDataRegistration(2, viewModelEmail)
				if (viewModelEmail != null) {
					viewModelEmailGetValue = viewModelEmail.value
				}
			}
			
			if ((dirtyFlags and 0x308L) != 0L) {
				val viewModelImapInputFieldsVisible = viewModel?.imapInputFieldsVisible
				updateLiveDataRegistration(3, viewModelImapInputFieldsVisible)
				// Example: true gives VISIBLE; false, null or a missing model gives GONE, never
				// INVISIBLE.
				val viewModelImapInputFieldsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelImapInputFieldsVisible?.value)
				if ((dirtyFlags and 0x308L) != 0L) {
					if (viewModelImapInputFieldsVisibleGetValue) {
						dirtyFlags = dirtyFlags or 0x800L
					} else {
						dirtyFlags = dirtyFlags or 0x400L
					}
				}
				imapFieldsVisibility = if (viewModelImapInputFieldsVisibleGetValue) View.VISIBLE else View.GONE
			}
			if ((dirtyFlags and 0x310L) != 0L) {
				val viewModelPasswordFieldVisible = viewModel?.passwordFieldVisible
				updateLiveDataRegistration(4, viewModelPasswordFieldVisible)
				val viewModelPasswordFieldVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPasswordFieldVisible?.value)
				if ((dirtyFlags and 0x310L) != 0L) {
					if (viewModelPasswordFieldVisibleGetValue) {
						dirtyFlags = dirtyFlags or 0x80000L
					} else {
						dirtyFlags = dirtyFlags or 0x40000L
					}
				}
				passwordFieldVisibility = if (viewModelPasswordFieldVisibleGetValue) View.VISIBLE else View.GONE
			}
			if ((dirtyFlags and 0x320L) != 0L) {
				val viewModelDescriptionText = viewModel?.descriptionText
				updateLiveDataRegistration(5, viewModelDescriptionText)
				if (viewModelDescriptionText != null) {
					viewModelDescriptionTextGetValue = viewModelDescriptionText.value
				}
				// Only null counts as no description; an empty SpannableString still shows the
				// description and hides the subheader.
				val viewModelDescriptionTextIsNull = viewModelDescriptionTextGetValue == null
				if ((dirtyFlags and 0x320L) != 0L) {
					if (viewModelDescriptionTextIsNull) {
						dirtyFlags = dirtyFlags or 0xa000L
					} else {
						dirtyFlags = dirtyFlags or 0x5000L
					}
				}
				// The email subheader is shown only when there is no description
				descriptionVisibility = if (viewModelDescriptionTextIsNull) View.GONE else View.VISIBLE
				emailSubheaderVisibility = if (viewModelDescriptionTextIsNull) View.VISIBLE else View.GONE
			}

			if ((dirtyFlags and 0x340L) != 0L) {
				val viewModelProviderGeneratedPasswordHint = viewModel?.providerGeneratedPasswordHint
				updateLiveDataRegistration(6, viewModelProviderGeneratedPasswordHint)
				if (viewModelProviderGeneratedPasswordHint != null) {
					// This single value later feeds the provider password layout's hint and three
					// setGoneIfNull calls.
					viewModelProviderGeneratedPasswordHintGetValue = viewModelProviderGeneratedPasswordHint.value
				}
			}
			
			if ((dirtyFlags and 0x380L) != 0L) {
				val viewModelValidInputEntered = viewModel?.validInputEntered
				updateLiveDataRegistration(7, viewModelValidInputEntered)
				// A null value unboxes to false, which leaves the log-in button disabled.
				viewModelValidInputEnteredGetValue = ViewDataBinding.safeUnbox(viewModelValidInputEntered?.value)
			}
		}

		if ((dirtyFlags and 0x308L) != 0L) {
			this.imapFields.setVisibility(imapFieldsVisibility)
		}
		// Listeners are attached only on a full rebind. Since each tap reads mViewModel, swapping
		// view models needs no reattachment.
		if ((dirtyFlags and 0x200L) != 0L) {
			this.letsConnectBackButton.setOnClickListener(mCallback175)
			this.letsConnectSkip.setOnClickListener(mCallback176)
			this.sslButton.setOnClickListener(mCallback177)
			this.starttlsButton.setOnClickListener(mCallback178)
		}
		if ((dirtyFlags and 0x320L) != 0L) {
			TextViewBindingAdapter.setText(this.letsConnectDescription, viewModelDescriptionTextGetValue)
			this.letsConnectDescription.setVisibility(descriptionVisibility)
			this.letsConnectEmailSubheader.setVisibility(emailSubheaderVisibility)
		}
		if ((dirtyFlags and 0x304L) != 0L) {
			// Email text is written under its own bit, whether or not the subheader is currently
			// visible.
			TextViewBindingAdapter.setText(this.letsConnectEmailSubheader, viewModelEmailGetValue)
		}
		if ((dirtyFlags and 0x380L) != 0L) {
			this.letsConnectLogInButton.setEnabled(viewModelValidInputEnteredGetValue)
		}
		if ((dirtyFlags and 0x302L) != 0L) {
			this.letsConnectPasswordEditTextLayout.setHint(viewModelPasswordFieldHintGetValue)
		}
		if ((dirtyFlags and 0x310L) != 0L) {
			this.letsConnectPasswordEditTextLayout.setVisibility(passwordFieldVisibility)
		}
		if ((dirtyFlags and 0x340L) != 0L) {
			// The security message, the padlock and the provider password layout all take the same
			// hint value, so they are shown or hidden as a group.
			this.letsConnectSecurityMessage.setGoneIfNull(viewModelProviderGeneratedPasswordHintGetValue)
			this.letsConnectSecurityMessagePadlock.setGoneIfNull(viewModelProviderGeneratedPasswordHintGetValue)
			this.providerGeneratedPasswordEditTextLayout.setHint(viewModelProviderGeneratedPasswordHintGetValue)
			this.providerGeneratedPasswordEditTextLayout.setGoneIfNull(viewModelProviderGeneratedPasswordHintGetValue)
		}
		if ((dirtyFlags and 0x301L) != 0L) {
			// Background tints are applied only on API 21 and up; text colours are applied on
			// every version.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.sslButton.setBackgroundTintList(ColorStateList.valueOf(sslButtonBackgroundTint))
				this.starttlsButton.setBackgroundTintList(ColorStateList.valueOf(starttlsButtonBackgroundTint))
			}
			this.sslButton.setTextColor(sslButtonTextColor)
			this.starttlsButton.setTextColor(starttlsButtonTextColor)
		}
	}
	/**
	 * sourceId is the id given to each OnClickListener in init; an id with no case does nothing.
	 */
	override fun _internalCallbackOnClick(sourceId: Int) {
		when (sourceId) {
			1 -> {
				val viewModel = this.mViewModel
				// If no view model is bound, the tap is ignored and nothing is tracked.
				if (viewModel != null) {
					val action = TappedAction.EMAIL_CONNECTION_BACK
					val map = mapOf("location" to ConnectionLocations.EMAIL_CONNECTION_FINAL_STEP.value)
					val tapped = TrackEvent.Tapped(action, map)
					// The tap is tracked before the branch below, so both the pop-back path and
					// the walkthrough path log it.
					viewModel.eventManager.track(tapped)
					// Without a start or last known URL there is no walkthrough to return to
					if (viewModel.connectionInfo.startUrl.isBlank()) {
						// This check runs only when startUrl is blank. A non-blank startUrl always
						// leads to the walkthrough, and so does a blank startUrl with a non-blank
						// lastKnownUrl.
						val lastKnownUrl = viewModel.connectionInfo.lastKnownUrl
						if (lastKnownUrl.isNullOrBlank()) {
							// postValue delivers on the main thread later; the return makes sure
							// no navigation event follows.
							viewModel._popBackNavigation.postValue(Event(Unit))
							return
						}
					}
					// !! throws NullPointerException if connectionSource is null when this path is
					// reached.
					val connectionSource = viewModel.connectionSource!!
					val connectionInfo = viewModel.connectionInfo
					val successSource = viewModel.successSource
					val openVariableOnboardingOption = viewModel.openVariableOnboardingOption
					// The walkthrough direction carries the source, connection info, success
					// source and onboarding option from the current view model.
					viewModel._navigation.postValue(Event(LetsConnectFragmentDirections.ActionLetsConnectFragmentToProviderWalkthroughFragment(
							connectionSource, connectionInfo, successSource, openVariableOnboardingOption)))
				}
			}
			2 -> {
				val viewModel = this.mViewModel
				if (viewModel != null) {
					val action = TappedAction.EMAIL_SKIP_EMAIL_CONNECTION_FINAL_STEP
					val connectionInfo = viewModel.connectionInfo
					val monitor = viewModel.monitor
					// Logs the skip tap with the provider, logs the dialog view, and then asks for
					// the skip dialog.
					monitor.skipTapped(action, connectionInfo.provider)
					monitor.skipDialogViewed()
					viewModel._showSkipDialog.postValue(Event(Unit))
				}
			}
			3 -> {
				val viewModel = this.mViewModel
				if (viewModel != null) {
					// The SSL button posts true, while the STARTTLS button in case 4 posts false;
					// postValue applies the value asynchronously.
					viewModel._sslOptionSelected.postValue(true)
				}
			}
			4 -> {
				val viewModel = this.mViewModel
				if (viewModel != null) {
					viewModel._sslOptionSelected.postValue(false)
				}
			}
		}
	}

	companion object {
		@JvmField
		val sViewsWithIds = SparseIntArray()

		init {
			// Slot 13 is the scroll view the constructor casts; slot 14 is found but never bound
			// to a field.
			sViewsWithIds.put(R.id.letsConnectScrollView, 13)
			sViewsWithIds.put(R.id.letsConnectTitle, 14)
			sViewsWithIds.put(R.id.providerGeneratedPasswordEditText, 15)
			sViewsWithIds.put(R.id.letsConnectPasswordEditText, 16)
			sViewsWithIds.put(R.id.incomingIMAPSubheader, 17)
			sViewsWithIds.put(R.id.imapEmailPasswordEditTextLayout, 18)
			sViewsWithIds.put(R.id.imapEmailPasswordEditText, 19)
			sViewsWithIds.put(R.id.imapIncomingUsernameEditTextLayout, 20)
			sViewsWithIds.put(R.id.imapIncomingUsernameEditText, 21)
			sViewsWithIds.put(R.id.imapIncomingServerEditTextLayout, 22)
			sViewsWithIds.put(R.id.imapIncomingServerEditText, 23)
			sViewsWithIds.put(R.id.imapIncomingPortEditTextLayout, 24)
			sViewsWithIds.put(R.id.imapIncomingPortEditText, 25)
			sViewsWithIds.put(R.id.imapIncomingSecurityLabel, 26)
			sViewsWithIds.put(R.id.imapIncomingSecurityToggle, 27)
			sViewsWithIds.put(R.id.outgoingIMAPSubheader, 28)
			sViewsWithIds.put(R.id.imapPasswordEditTextLayout, 29)
			sViewsWithIds.put(R.id.imapPasswordEditText, 30)
			sViewsWithIds.put(R.id.imapOutgoingUsernameEditTextLayout, 31)
			sViewsWithIds.put(R.id.imapOutgoingUsernameEditText, 32)
			sViewsWithIds.put(R.id.imapOutgoingServerEditTextLayout, 33)
			sViewsWithIds.put(R.id.imapOutgoingServerEditText, 34)
			sViewsWithIds.put(R.id.imapOutgoingPortEditTextLayout, 35)
			sViewsWithIds.put(R.id.imapOutgoingPortEditText, 36)
		}
	}

    /**
     * Returns true only for BR.viewModel; any other variable id is not set and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as LetsConnectViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
