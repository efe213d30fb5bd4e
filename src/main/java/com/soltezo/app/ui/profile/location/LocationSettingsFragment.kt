/*
 * Hosts the location settings screen as a Compose fragment and connects its view model to Android:
 * permission prompts, system settings screens and navigation. On every resume the fragment
 * re-checks coarse location permission and reports the result to the view model with the loading
 * indicator shown, which pause hides again. Two collectors started in onViewCreated act on the
 * view model's navigation and permission-request flows. After handling a value, each writes its
 * backing state to null or false.
 */
package com.soltezo.app.ui.profile.location

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.navigateToSettings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LocationSettingsFragment : Hilt_LocationSettingsFragment() {

    val viewModel: LocationSettingsViewModel by viewModels()
    override val screenViewedEvent = ScreenViewed.DISCOVER_LOCATION
    override val composeViewId = R.id.locationV2Fragment
    override val showToolbar = true

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started. A grant goes straight to a GPS read, and a denial is reported to
     * the view model as false.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.getLocationFromGpsSensor()
            } else {
                // Launched in the view model's scope, so the denial report does not depend on this
                // fragment's view lifecycle.
                viewModel.viewModelScope.launch {
                    viewModel.handlePermissionRequestResult(false)
                }
            }
        }

    override fun onPause() {
        super.onPause()
        viewModel.loadingIndicator.hide()
    }

    override fun onResume() {
        super.onResume()
        // Only coarse location is checked, the same permission the launcher requests.
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // The indicator is shown before the status update is launched, and onPause hides it.
        viewModel.loadingIndicator.show()
        viewModel.viewModelScope.launch {
            viewModel.updateLocationPermissionStatus(hasPermission)
        }
    }

    @Composable
    override fun FragmentContent() {
        LocationSettingsMain(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigateTo.collect { navigation ->
                when (navigation) {
                    is NavDirectionsNavigable -> {
                        findNavController().navigateSafe(navigation.navDestination)
                    }

                    is LocationSettingsNavigation.AppSettings -> {
                        requireContext().navigateToSettings(null)
                    }

                    is LocationSettingsNavigation.SystemLocationSettings -> {
                        val context = requireContext()
                        // Tries the location source screen first. If no activity handles it, falls
                        // back to the general settings screen.
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            context.startActivity(Intent(Settings.ACTION_SETTINGS))
                        }
                    }

                    else -> Unit
                }
                // Runs after every emission, including null and unmatched values, setting the
                // pending navigation back to null.
                viewModel._navigateTo.getAndUpdate { null }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.requestPermission.collect { shouldRequestPermission ->
                if (shouldRequestPermission) {
                    // Only a true value opens the system prompt, and the answer arrives in
                    // requestPermissionLauncher.
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                    // Reset to false right after the prompt is launched. False values are ignored
                    // by this collector.
                    viewModel._requestPermission.getAndUpdate { false }
                }
            }
        }
    }
}
