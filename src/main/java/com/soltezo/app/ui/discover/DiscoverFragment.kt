/*
 * Hosts the discover screen. It takes one-off navigation arguments when its view is built, then
 * forwards them to the feed screen whenever the view model emits a navigate-to-feed event. The
 * view model is scoped to the discover navigation graph, so destinations in that graph share one
 * instance. The view model is told of every resume, and the navigation observer is tied to the
 * view lifecycle, so events are handled only while the view exists.
 */
package com.soltezo.app.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentDiscoverBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment() {

    private val viewModel: DiscoverViewModel by hiltNavGraphViewModels(R.id.discoverNavGraph)

    override val screenViewedEvent: ScreenViewed = ScreenViewed.DISCOVER
    override val showBottomNavigation: Boolean = true

    /**
     * This is set in onCreateView and cleared in onDestroyView. The non-null assertions below
     * depend on being called between those two points.
     */
    private var _binding: FragmentDiscoverBinding? = null

    // Fragment arguments, forwarded to the feed page
    var storyId = ""
        private set
    var productId = ""
        private set
    var featuredCollectionId = ""
        private set
    var merchantCollectionId = ""
        private set
    var merchantId = ""
        private set
    var pageDeepLink = ""
        private set
    var feedSearchString = ""
        private set

    override val isBlankFragment = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        storyId = arguments?.getString("storyId") ?: ""
        productId = arguments?.getString("productId") ?: ""
        merchantId = arguments?.getString("merchantId") ?: ""
        featuredCollectionId = arguments?.getString("featuredCollectionId") ?: ""
        merchantCollectionId = arguments?.getString("merchantCollectionId") ?: ""
        pageDeepLink = arguments?.getString("pageDeepLink") ?: ""
        feedSearchString = arguments?.getString("feedSearchString") ?: ""
        // Clearing makes the arguments one-shot. If the view is rebuilt on this instance, each
        // getString returns null and every field resets to an empty string. For example, a storyId
        // of 42 on first creation becomes empty after returning to this screen.
        arguments?.clear()

        _binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.setLifecycleOwner(viewLifecycleOwner)

        // Each event is handled once. The navigation uses the field values as they stand when the
        // event arrives, not as they were when the view was created.
        viewModel.navigateToFeedPage.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(
                DiscoverFragmentDirections.actionDiscoverFragmentToDiscoverFeedFragment(
                    storyId = storyId,
                    productId = productId,
                    merchantId = merchantId,
                    featuredCollectionId = featuredCollectionId,
                    merchantCollectionId = merchantCollectionId,
                    pageDeepLink = pageDeepLink,
                    feedSearchString = feedSearchString,
                )
            )
        }
    }
}
