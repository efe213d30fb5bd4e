/*
 * Collects a police report number and a police department for a claim, and stores both on a
 * ClaimsSharedViewModel scoped to the nav_claims graph so other screens in that graph share the
 * values. onCreateView records the merchant name for screen tracking and inflates the data-bound
 * layout. onViewCreated restores the saved field text, attaches listeners, and subscribes to
 * view-model streams. Each keystroke in either field copies both trimmed values into the view
 * model and re-runs the next-button check. The next, back and close streams observed here drive
 * moves through the navigation controller.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentPoliceReportBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import com.soltezo.app.extensions.showSoftKeyboard
import java.util.LinkedHashMap

class PoliceReportFragment(
    viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {

    override val className = "Resolve - Information Collection - Add Police Report"

    /**
     * The model is tied to the nav_claims back-stack entry, so it outlives this fragment and is
     * shared with other destinations in that graph; the lambda supplies the injected factory when
     * the model is first created.
     */
    private val viewModel: ClaimsSharedViewModel by navGraphViewModels(
        navGraphId = R.id.nav_claims,
        factoryProducer = { viewModelFactory }
    )

    private lateinit var binding: FragmentPoliceReportBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // If the claim details, the merchant or its name is null, the map stays empty and no
        // merchant parameter is tracked.
        val params = LinkedHashMap<String, String>()
        viewModel.claimDetails.value?.merchant?.name?.let {
            params[TrackEvent.ViewScreen.CustomParamKeys.MERCHANT_NAME.value] = it
        }
        customEventParams = params
        binding = FragmentPoliceReportBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setupResolveCobrandingHeader(binding.header, viewModel, true, this)
        // Data-binding expressions need a lifecycle owner to observe LiveData, and this one stops
        // updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events (Clicks, data input, etc.) -------------------------------------------------------------
        binding.nextButton.setOnClickListener { viewModel._handleNext.value = Event(Unit) }
        // This sets the starting state from the restored values before anything is typed.
        binding.nextButton.isEnabled = viewModel.checkPoliceNextEnabled()

        // The text is set before the watcher is attached, so restoring the saved value does not
        // fire the listener.
        binding.numberEditText.setText(viewModel.policeReportNumber)
        binding.numberEditText.showSoftKeyboard()
        binding.numberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.policeReportNumber = s.toString().trim()
                // Both fields are re-read on every change so the view model holds the pair
                // together; for example, typing "12 " stores "12" alongside the current trimmed
                // department text.
                viewModel.policeDepartment = binding.departmentEditText.text
                    .toString()
                    .trim()
                // The check is called after both assignments so it sees the current pair.
                viewModel.checkPoliceNextEnabled()
            }
        })
        binding.numberQuestion.setOnClickListener {
            routeAlertDialog(
                title = getString(R.string.police_report_number),
                message = getString(R.string.police_report_number_explainer)
            )
        }

        // As with the number field, the text is restored before its watcher is attached.
        binding.departmentEditText.setText(viewModel.policeDepartment)
        binding.departmentEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.policeReportNumber = binding.numberEditText.text.toString().trim()
                viewModel.policeDepartment = s.toString().trim()
                viewModel.checkPoliceNextEnabled()
            }
        })
        binding.departmentQuestion.setOnClickListener {
            routeAlertDialog(
                title = getString(R.string.police_department),
                message = getString(R.string.police_department_explainer)
            )
        }

        // State Observers (Map<State, View Updates?>) ---------------------------------------------------
        viewModel.nextEnabled.observeContentIfNotHandled(viewLifecycleOwner) {
            // This keeps the button in step with later changes to nextEnabled, beyond the initial
            // value set above.
            binding.nextButton.isEnabled = it
        }

        // Navigation -----------------------------------------------------------------------------
        viewModel.handleBack.observeContentIfNotHandled(viewLifecycleOwner) {
            // Pops only this screen.
            findNavController().popBackStack()
        }

        viewModel.handleClose.observeContentIfNotHandled(viewLifecycleOwner) {
            // The inclusive flag pops the whole nav_claims graph as well, leaving the claims flow,
            // which also clears the graph-scoped view model.
            findNavController().popBackStack(R.id.nav_claims, true)
        }

        viewModel.handleNext.observeContentIfNotHandled(viewLifecycleOwner) {
            // An empty Bundle is passed, so the next screen receives no arguments.
            findNavController().navigate(
                R.id.action_policeReportFragment_to_claimInformationGatheringFragment,
                Bundle()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
