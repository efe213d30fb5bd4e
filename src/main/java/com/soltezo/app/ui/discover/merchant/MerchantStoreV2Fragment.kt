/*
 * Renders one merchant's store page and keeps it in step with a view model shared across the
 * merchant store navigation graph. In onViewCreated the merchant id from the navigation arguments
 * is written into the view model, and the view model's LiveData and flows are observed to fill the
 * header, tags, follow button and a products list. That list joins a recommendations section to
 * the product grid. Clicks mostly go back to the view model, which replies through one-shot
 * navigation, back and error events. The nested behaviour fades the toolbar in and retints its
 * icons as the header scrolls away.
 */
package com.soltezo.app.ui.discover.merchant

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.extensions.outageDialog
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.databinding.FragmentMerchantStoreV2Binding
import com.soltezo.app.discover.repositories.model.RecommendedDisplay
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.ui.extensions.addDrawableAtTheEnd
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class MerchantStoreV2Fragment : Hilt_MerchantStoreV2Fragment() {

    /**
     * Scoped to the merchant store nav graph, so other destinations in that graph get this same
     * view model instance.
     */
    private val viewModel by hiltNavGraphViewModels<MerchantStoreV2ViewModel>(R.id.merchantStoreV2NavGraph)
    private val args: MerchantStoreV2FragmentArgs by navArgs()
    private var _binding: FragmentMerchantStoreV2Binding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView; callbacks that can
     * fire later read _binding with a safe call.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var shareViewHelper: DiscoverShareViewHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMerchantStoreV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view tree while the fragment itself may stay on
        // the back stack.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the view model's loading indicator so it is not left showing while the screen is
        // paused.
        viewModel.loadingIndicator.hide()
    }
    override fun onResume() {
        super.onResume()
        // Passes an empty callback, so nothing extra runs here when handleDiscoverShareCopied
        // invokes it.
        handleDiscoverShareCopied { }
    }

    override val screenViewedEvent: ScreenViewed
        get() = ScreenViewed.DISCOVER_MERCHANT_STORE

    override val showBottomNavigation: Boolean get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attach the collapsing header behaviour to the shop layout
        val lp = (binding?.shopLayout?.layoutParams as CoordinatorLayout.LayoutParams)
        // The behaviour needs the binding to reach the toolbar, share and close views, and it
        // recomputes their alpha and tint each time the app bar moves.
        lp.behavior = HeaderCoordinatorLayoutBehavior(requireContext(), binding!!)
        binding!!.shopLayout.requestLayout()
        // Writes the id on every view creation, so a recreated view still targets the merchant
        // from the arguments.
        viewModel.merchantId.value = args.merchantId
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            _binding?.merchantRefresh?.isEnabled = verticalOffset == 0
        })

        binding.merchantRefresh.setOnRefreshListener {
            viewModel.refreshMerchantPage(refreshMerchantDetails = true)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Only an explicit false stops the spinner; true or null leaves it as it is.
            if (it == false) { binding.merchantRefresh.isRefreshing = false }
        }

        val productsAdapter = DiscoverMerchantProductAdapter(
            viewModel::handleProductClick,
            viewModel::handleMerchantClick,
            viewModel::handleSaveProductClick,
        )

        val recommendedProductsAdapter = RecommendedProductsAdapter(
            viewModel::handleSaveProductClick,
            { },
        )

        val recommendedOuterAdapter = RecommendedOuterAdapter(
            recommendedProductsAdapter,
            { },
            viewModel::handleMerchantClick,
        )

        // Order matters: the story and recommendations rows come before the merchant's own
        // products in one scrolling list.
        val concatenatedAdapter = ConcatAdapter(recommendedOuterAdapter, productsAdapter)
        val tagAdapter = MerchantStoreTagAdapter(eventManager) { tag ->
            viewModel.handleMoreMenuClick(tag)
        }

        viewModel.products.observe(viewLifecycleOwner) { products ->
            productsAdapter.submitList(products)
        }
        viewModel.merchantDetails.observe(viewLifecycleOwner) { merchantdetails ->
            // check if merchant has a follow button
            binding.buttonFollow.isVisible = merchantdetails?.isFollowable == true || viewModel.merchantIsFollowed.value != null

            // check if merchant has info icon
            binding.ibMore.isVisible = (merchantdetails?.contactEmail.isNullOrBlank().not() ||
                    merchantdetails?.contactPhone.isNullOrBlank().not() ||
                    merchantdetails?.contactLink.isNullOrBlank().not()) || (merchantdetails?.tags?.isNotEmpty() == true)

            // Set background image
            merchantdetails?.let {
                // The fallback image is set only when there is no hero image; it is never cleared
                // here if a later update brings one.
                if (it.storeHero == null) {
                    binding.fallbackHeroImage = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.default_route_merchant_background
                    )
                }
            }

            context?.let { ctx ->
                binding.tvMerchantName.setText(
                    merchantdetails?.let { merchant ->
                        if (merchant.routeVerified) {
                            // For a verified merchant a drawable is appended after the store name;
                            // with no details the text is set to null.
                            merchant.storeName?.addDrawableAtTheEnd(ctx)
                        } else merchant.storeName
                    },
                )
            }
            tagAdapter.submitList(merchantdetails?.tags.orEmpty())
        }

        // Uses the same visibility rule as the merchantDetails observer, so whichever of the two
        // LiveData emits last still gives a consistent result.
        fun onFollowRoutineUpdate(value: FollowMerchant?) {
            binding.buttonFollow.isVisible =
                viewModel.merchantDetails.value?.isFollowable == true || value != null
        }

        // Follow Button based on if Following or Unfollowing
        viewModel.merchantIsFollowed.observe(viewLifecycleOwner, ::onFollowRoutineUpdate)

        binding.productsRecyclerView.adapter = concatenatedAdapter
        binding.rvTags.adapter = tagAdapter

        viewModel.shopTabInfo.observe(viewLifecycleOwner, { shopInfo ->
            val displayList = mutableListOf<RecommendedDisplay>()
            // A null shop info leaves both adapters as they were.
            shopInfo?.let {
                val merchant = it.merchant
                // Only the first story is shown, placed above any recommendation rows.
                merchant.stories?.firstOrNull()?.let { story ->
                    displayList.add(DiscoverStoryDisplay(
                        imageUrl = story.imageUrl,
                        storyId = story.storyId,
                        storyPath = story.storyPath,
                        subtitle = story.subtitle,
                        title = story.title,
                        handleClick = {
                            viewModel.handleMerchantStoryClick(story.storyId, story.storyPath)
                        },
                    ))
                }
                val merchantName = merchant.storeName

                // Recommended products win over similar merchants; when neither list has items,
                // the section holds at most the story card.
                when {
                    // have recommended products (highest priority)
                    !it.recommendedProducts.isNullOrEmpty() -> {
                        val user = it.user
                        val firstName = user?.firstName
                        // A blank or missing first name falls back to the generic "you" string in
                        // the header.
                        val displayName = if (!firstName.isNullOrBlank()) {
                            firstName
                        } else {
                            getString(R.string.you)
                        }
                        displayList.add(
                            RecommendedHeader(
                                getString(R.string.discover_merchant_chosen_for, displayName)
                            )
                        )
                        // This row shows the recommended products adapter, which is given its
                        // items below.
                        displayList.add(RecommendedList())
                        displayList.add(
                            RecommendedHeader(
                                getString(
                                    R.string.discover_merchant_more_from,
                                    merchantName.orEmpty()
                                )
                            )
                        )
                        recommendedProductsAdapter.items = it.recommendedProducts
                        // A full rebind is used, since the whole items list is replaced.
                        recommendedProductsAdapter.notifyDataSetChanged()
                    }

                    // no recommended products, check for similar stores
                    !it.similarMerchants.isNullOrEmpty() -> {
                        displayList.add(
                            RecommendedHeader(
                                getString(
                                    R.string.discover_merchant_similar_to,
                                    merchantName.orEmpty()
                                )
                            )
                        )
                        displayList.addAll(it.similarMerchants)
                    }
                }
                // The display list is built fresh on each emission, so old headers and merchants
                // never pile up.
                recommendedOuterAdapter.items = displayList
                recommendedOuterAdapter.notifyDataSetChanged()

                // The concatenated adapter is set again after its content changes.
                binding.productsRecyclerView.adapter = concatenatedAdapter
            }
        })

        viewModel.connectivityError.observeContentIfNotHandled(viewLifecycleOwner) { error ->
            when {
                error.isNoConnectionError -> {
                    // Dismissing the dialog leaves the screen only when no merchant details were
                    // ever loaded; if content is already shown the user stays on it.
                    noConnectionDialog(eventManager) {
                        if (viewModel.merchantDetails.value == null) {
                            viewModel._navigateBack.postValue(Event(Unit))
                        }
                    }
                }

                // Error kinds other than no-connection and outage show nothing here.
                error.isOutageError -> {
                    outageDialog(eventManager) {
                        if (viewModel.merchantDetails.value == null) {
                            viewModel._navigateBack.postValue(Event(Unit))
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // collectLatest drops work for an older result when a newer share link arrives.
            viewModel.shareLinkFlow.collectLatest { result ->
                if (result is DataResult.Success) {
                    (Handler(Looper.getMainLooper()).post {
                        // The success branch is posted to the main looper so the tracking call and
                        // share sheet run on the main thread.
                        eventManager.track(
                            TrackEvent.DiscoverShareStarted(
                                "merchant"
                            )
                        )
                        val shareLink = result.value
                        // A success with a null link is tracked as a started share but shows no
                        // sheet.
                        if (shareLink != null) {
                            DiscoverShareViewHelper.displayShareSheet(
                                requireContext(),
                                shareLink,
                                "merchant"
                            )
                        }
                    })
                } else {
                    // Every non-success result is re-sent as a connectivity error, so the dialogs
                    // above handle share failures too.
                    viewModel._connectivityError.postValue(Event(result))
                }
            }
        }

        binding.ibOrderHistory.initButton(
            textResId = R.string.orders,
            iconResId = R.drawable.ic_cds_order_history_32
        ) {
            // Nothing happens until merchantId holds a value; it is set from the arguments earlier
            // in this method.
            viewModel.merchantId.value?.let { merchantId ->
                viewModel._navigation.value = Event(
                    MerchantStoreV2FragmentDirections.toMerchantOrderHistoryFragment(merchantId)
                )
            }
        }

        binding.ibMore.initButton(
            textResId = R.string.discover_merchant_tab_more,
            iconResId = R.drawable.ic_discover_merchant_more
        ) {
            // Null opens the more menu without a selected tag, while the tag adapter passes the
            // tapped tag.
            viewModel.handleMoreMenuClick(null)
        }

        binding.tvMerchantName.setOnClickListener {
            viewModel.merchantDetails.value?.let { merchant ->
                if (merchant.routeVerified) {
                    val title = getString(R.string.discover_merchant_verified_title)
                    val message = getString(R.string.discover_merchant_verified_subtitle)
                    val positiveBtn = CdsPopupButton(
                        text = getString(R.string.okay),
                    )

                    cdsConfirmationPopup(
                        title = title,
                        message = message,
                        positiveButton = positiveBtn,
                    )
                }
            }
        }

        binding.tvMerchantDescription.setOnClickListener { view ->
            (view as? TextView)?.let { tvDescription ->
                if (tvDescription.maxLines == Int.MAX_VALUE) {
                    tvDescription.maxLines = 2
                } else {
                    // The learn-more tap is tracked only when the text expands, not when it
                    // collapses.
                    eventManager.track(
                        TrackEvent.Tapped(
                            TappedAction.DISCOVER_MERCHANT_BIO_LEARN_MORE,
                            null,
                        ),
                    )
                    tvDescription.maxLines = Int.MAX_VALUE
                }
            }
        }

        // share
        binding.share.setOnClickListener {
            eventManager.track(
                TrackEvent.Tapped(
                    TappedAction.DISCOVER_SHARE_TAPPED,
                    mapOf(
                        Pair("target_id", args.merchantId),
                        Pair("type", "merchant"),
                        Pair(
                            "action",
                            TappedAction.DISCOVER_SHARE_TAPPED.value,
                        ),
                    ),
                ),
            )
            // The link comes back through shareLinkFlow, which opens the share sheet or raises an
            // error.
            viewModel.getMerchantShareLink(args.merchantId)
        }
        viewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) {
            // The event is consumed once, so a view recreated later does not pop the back stack
            // again.
            findNavController().popBackStack()
        }
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { findNavController().navigateSafe(it) }
        binding.closeBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Applied to the shop layout below the app bar; it keeps the scrolling-view layout and adds
     * the fade and retint effects.
     */
    class HeaderCoordinatorLayoutBehavior(
        private val context: Context,
        private val binding: FragmentMerchantStoreV2Binding,
    ): AppBarLayout.ScrollingViewBehavior(context, null) {

        /**
         * The header may move up this percentage of its height before the toolbar starts to fade
         * in.
         */
        private val percentageOfLayoutOffScreen = 20

        override fun onDependentViewChanged(
                parent: CoordinatorLayout,
                child: View,
                dependency: View,
        ): Boolean {
            // Example: a 600 px header at y = -300 gives 50. Only the magnitude counts, since y is
            // negative while collapsing.
            val percentageOfLayoutMovedUp =
                    abs(dependency.y) * 100 / dependency.height

            // Alpha grows once the header is past the off-screen threshold; the tint fraction is capped at 1
            val alpha = if (percentageOfLayoutMovedUp > percentageOfLayoutOffScreen) {
                val adjustedPercentage = (percentageOfLayoutMovedUp - percentageOfLayoutOffScreen).toFloat()
                // Adds about 1/30 per percentage point past 20, so alpha goes 0 at 20%, 0.5 at 35%
                // and reaches 1 at 50%. Past 50% the value goes above 1.
                adjustedPercentage * 0.033333335f
            } else {
                0f
            }
            binding.toolbarTitle.alpha = alpha
            binding.toolbarBackground.alpha = alpha

            val startColor = context.getColor(R.color.white)
            val endColor = context.getColor(R.color.text_primary)
            val tint = ColorStateList.valueOf(
                ArgbEvaluatorCompat.getInstance().evaluate(alpha.coerceAtMost(1f), startColor, endColor).toInt()
            )
            binding.share.imageTintList = tint
            binding.closeBtn.apply {
                imageTintList = tint
                // Removing the outline provider takes away the close button's outline, and its
                // shadow with it.
                outlineProvider = null
            }

            super.onDependentViewChanged(parent, child, dependency)
            // The behaviour only changes alpha and tint, not the child's size or position.
            return false
        }
    }
}
