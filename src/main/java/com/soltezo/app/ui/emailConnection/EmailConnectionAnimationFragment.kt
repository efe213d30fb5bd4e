/*
 * Plays a two-stage Lottie sequence after an email connection: the importing animation runs first,
 * its end starts the success animation, and the success animation's end reveals the next button.
 * Navigation arguments seed the screen's view model with the email and onboarding flags. Each
 * non-null email from the view model's checkEmail flow goes to an activity-scoped parser status
 * view model. A popBackNavigation event stores the variable onboarding option and pops the back
 * stack. When the screen is opened from onboarding, back presses and onboarding actions are routed
 * through the view model.
 */
package com.soltezo.app.ui.emailConnection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentEmailConnectionAnimationBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.onboarding.setOnboardingAction
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class EmailConnectionAnimationFragment : Hilt_EmailConnectionAnimationFragment() {

    override val screenViewedEvent: ScreenViewed? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the listeners and collectors below
     * dereference it with !!, so they must not fire outside that window.
     */
    private var _binding: FragmentEmailConnectionAnimationBinding? = null
    private val viewModel: EmailConnectionAnimationViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val epViewModel: EmailParserStatusViewModel by activityViewModels()
    private val args: EmailConnectionAnimationFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailConnectionAnimationBinding.inflate(inflater, container, false)
        // Binding the view model with the view lifecycle owner lets layout expressions observe its
        // LiveData only while the view exists.
        _binding!!.viewModel = viewModel
        _binding!!.lifecycleOwner = viewLifecycleOwner
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before the binding is nulled so a late onAnimationEnd cannot
        // dereference a null binding.
        _binding!!.importingAnimation.removeAllAnimatorListeners()
        _binding!!.successAnimation.removeAllAnimatorListeners()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // postValue applies the email asynchronously, so a read immediately after this line may
        // not see it yet.
        viewModel._email.postValue(args.email)
        viewModel.fromOnboarding = args.fromOnboarding
        viewModel.openVariableOnboardingOption = args.openVariableOnboarding

        // Only an explicit night-yes value selects the dark assets; an undefined night mode falls
        // back to the light ones.
        val isDark = (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES

        _binding!!.importingAnimation.apply {
            val animationJsonName = if (isDark) {
                "lottie-animations/connection_successful/importing_dark.json"
            } else {
                "lottie-animations/connection_successful/importing.json"
            }
            setAnimation(animationJsonName)
            // Once importing finishes, the success animation takes over
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewModel._importAnimationPlaying.postValue(false)
                    // The success animation is configured below but only started here, so it never
                    // plays before importing ends.
                    _binding!!.successAnimation.playAnimation()
                }
            })
            playAnimation()
        }

        _binding!!.successAnimation.apply {

            val animationJsonName = if (isDark) {
                "lottie-animations/connection_successful/success_dark.json"
            } else {
                "lottie-animations/connection_successful/success.json"
            }
            setAnimation(animationJsonName)

            val imageAssetsFolder = if (isDark) {
                "lottie-animations/connection_successful/images_dark"
            } else {
                "lottie-animations/connection_successful/images"
            }
            // The success animation loads its bitmap images from this folder, matched to the
            // chosen theme.
            setImageAssetsFolder(imageAssetsFolder)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The next button becomes visible only after both animations have finished.
                    _binding!!.nextButton.visible(true)
                }
            })
        }

        viewLifecycleOwner.addRepeatingJob {
            // filterNotNull drops null emissions, so only actual emails reach the parser status
            // check.
            viewModel.checkEmail.filterNotNull().collect { email ->
                // The email goes to the email parser status view model shared at activity scope.
                epViewModel.checkOnEmail(email)
            }
        }

        viewModel.popBackNavigation.observeContentIfNotHandled(viewLifecycleOwner) { navDestination ->
            findNavController().setResult(
                "open_variable_onboarding",
                args.openVariableOnboarding.name,
                null
            )
            // Pops inclusively to the first back stack entry whose destination id equals
            // navDestination; if none matches, the whole connectionSuccessfulNavGraph is popped
            // instead.
            findNavController().popBackStack(
                inclusive = true,
                destinationId = findNavController().currentBackStack.value.find {
                    it.destination.id in listOf(navDestination)
                }?.destination?.id ?: R.id.connectionSuccessfulNavGraph
            )
        }

        if (args.fromOnboarding) {
            // Tied to the view lifecycle, so it is removed with the view; back presses ask the
            // view model for a destination instead of performing the default pop.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.determineDestination()
            }
            viewLifecycleOwner.addRepeatingJob {
                viewModel.onboardingAction.collect { action ->
                    setOnboardingAction(action)
                }
            }
        }

    }
}
