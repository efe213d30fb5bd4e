/*
 * Builds a developer screen whose buttons either call DeveloperVewModel directly or start
 * navigation, share sheets, popups and dialogs from the fragment. The ViewModel is bound into the
 * layout and also observes the fragment lifecycle. Its navigation, popBack and openDatePicker
 * events are observed on viewLifecycleOwner, and its toast messages arrive through a flow
 * collected in a repeating job. A picked date, or null from the neutral button, goes back to the
 * ViewModel setter that matches the requested DatePickerType.
 */
package com.soltezo.app.ui.profile.dev

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.api.extensions.getAnonymousUserId
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentDeveloperBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.extensions.FragmentViewBindingDelegate
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.ui.profile.dev.DeveloperVewModel.DatePickerType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class DeveloperFragment : Hilt_DeveloperFragment(R.layout.fragment_developer) {

    override val screenViewedEvent: ScreenViewed = ScreenViewed.DEVELOPER
    override val showToolbar: Boolean
        get() = true
    override val liftOnScrollTargetViewId: Int
        get() = R.id.developerScrollView

    /**
     * Bound from the fragment's root view by the delegate, so it is only usable while a view
     * exists.
     */
    val binding by FragmentViewBindingDelegate(FragmentDeveloperBinding::bind)
    val viewModel by viewModels<DeveloperVewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout reads this through data binding; setting viewLifecycleOwner below lets bound
        // LiveData update with the view and stop when it is destroyed.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Add the ViewModel as a lifecycle observer.
        lifecycle.addObserver(viewModel)

        // This is the reactive part of the Fragment - it listens for navigation commands from the ViewModel.
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { findNavController().navigateSafe(it) }

        // Opens the web graph with whatever URL text is typed, unvalidated, and an empty title.
        binding.armorPiercerButton.setOnClickListener {
            findNavController().navigateSafe(
                WebNavGraphDirections.toWebNavGraph(
                    url = binding.armorPiercerEditText.text.toString(),
                    title = "",
                    screenViewedEvent = ScreenViewed.WEB,
                ),
            )
        }
        // Only the DELETE button calls clearPostPurchaseProtectData; Cancel passes no action.
        binding.clearPostPurchaseProtectData.setOnClickListener {
            cdsConfirmationPopup(
                title = "Are you sure??",
                message = "Once Post Purchase Protect Data has been deleted, it cannot be restored",
                positiveButton = CdsPopupButton("DELETE", viewModel::clearPostPurchaseProtectData),
                negativeButton = CdsPopupButton("Cancel"),
            )
        }
        binding.resetOnboardingStatus.setOnClickListener {
            viewModel.resetOnboardingStatus()
        }
        // Shares the current user's id as plain text through a chooser; if there is no current
        // user or no id, the literal fallback text is shared instead.
        binding.getCustomerIdButton.setOnClickListener {
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, viewModel.sessionManager.currentUser?.id ?: "Error getting id")
                type = "text/plain"
            }.also { intent ->
                startActivity(Intent.createChooser(intent, null))
            }
        }
        binding.getUUIDButton.setOnClickListener {
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, requireContext().getAnonymousUserId())
                type = "text/plain"
            }.also { intent -> startActivity(Intent.createChooser(intent, null)) }
        }
        binding.triggerPierceAmazon.setOnClickListener {
            viewModel.testArmorPiercer(false)
        }
        binding.triggerMobileScraping.setOnClickListener { viewModel.armorPiercerManager.triggerMobileScraping() }
        // Pops back to collectionsProfileFragment with inclusive false, so that destination stays
        // and becomes the visible screen.
        viewModel.popBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.collectionsProfileFragment, false)
        }
        // The not-null assertion on null throws a NullPointerException on the main thread when
        // tapped.
        binding.crashMe.setOnClickListener {
            // Deliberate crash
            null!!
        }
        // collectLatest cancels an unfinished handler when a newer message arrives; showing a
        // toast returns at once, so each message still shows.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.toastMessage.collectLatest {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
        // Observe the event to open the date picker
        viewModel.openDatePicker.observeContentIfNotHandled(viewLifecycleOwner) { (initialDate, type) ->
            val context = requireContext()

            // DatePickerDialog already implements OnClickListener; overriding onClick lets the
            // positive button read the picker before the dialog's own handling runs.
            object : DatePickerDialog(context), DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // set changes only year, month and day, so the Date keeps the current time
                        // of day.
                        val cal = Calendar.getInstance()
                        cal.set(this.datePicker.year, this.datePicker.month, this.datePicker.dayOfMonth)
                        val date = cal.time
                        when (type) {
                            DatePickerType.TRACKING_DRAWER ->
                                viewModel.trackingDrawerDateSet(date)
                            DatePickerType.SUBSCRIPTION_PAINTED_DOOR ->
                                viewModel.subscriptionPaintedDoorDateSet(date)
                        }
                    }
                    // Called for every button this override receives, so the base dialog still
                    // does its own click handling.
                    super.onClick(dialog, which)
                }
            }.apply {
                // Replaces the neutral button with one that clears the date by passing null to the
                // same setter the positive button uses.
                this.setButton(DialogInterface.BUTTON_NEUTRAL, "Set to Null") { _, _ ->
                    when (type) {
                        DatePickerType.TRACKING_DRAWER ->
                            viewModel.trackingDrawerDateSet(null)
                        DatePickerType.SUBSCRIPTION_PAINTED_DOOR ->
                            viewModel.subscriptionPaintedDoorDateSet(null)
                    }
                }
                // Each argument comes from a fresh Calendar set to initialDate; Calendar.MONTH
                // counts from 0 like the picker, so a MONTH of 2 is passed through unchanged.
                this.updateDate(
                    Calendar
                        .getInstance()
                        .apply { time = initialDate }
                        .get(Calendar.YEAR),
                    Calendar
                        .getInstance()
                        .apply { time = initialDate }
                        .get(Calendar.MONTH),
                    Calendar
                        .getInstance()
                        .apply { time = initialDate }
                        .get(Calendar.DAY_OF_MONTH),
                )
            }.show()
        }
    }
}
