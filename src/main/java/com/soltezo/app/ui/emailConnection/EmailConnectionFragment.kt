/*
 * Entry screen of the email connection flow, which hands its navigation arguments to a view model
 * shared across the email connection nav graph and follows the navigation events that view model
 * emits. The view model chooses the destination; the fragment only forwards those events and
 * handles the back press.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentEmailConnectionBinding
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailConnectionFragment : Hilt_EmailConnectionFragment() {

    // The view model is scoped to the email connection nav graph.
    private val backStackEntry by lazy {
        // Resolved lazily, so the lookup runs only when the view model is first used, once the
        // fragment is attached to a NavController; it throws if the graph is not on the back
        // stack.
        findNavController().getBackStackEntry(R.id.emailConnectionNavGraph)
    }
    /**
     * Storing the view model in the graph's back stack entry keeps one instance alive while the
     * graph stays on the back stack.
     */
    private val viewModel: EmailConnectionViewModel by createViewModelLazy(
        EmailConnectionViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
    private val args by navArgs<EmailConnectionFragmentArgs>()

    override val screenViewedEvent: ScreenViewed? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not kept; only its root view is returned.
        val binding = FragmentEmailConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.determineDestination(
            connectionSource = args.connectionSource,
            email = args.email,
            deeplinkVerificationCode = args.deeplinkVerificationCode,
            deeplinkEmailId = args.deeplinkEmailId,
            successSource = args.successSource,
            openVariableOnboardingOption = args.openVariableOnboarding,
        )

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (args.connectionSource == ConnectionSource.ONBOARDING) {
                // Only for onboarding is an "email_connected" result with an empty value set
                // before popping.
                findNavController().setResult("email_connected", "", null)
            }
            findNavController().popBackStack()
        }

        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }
    }
}
