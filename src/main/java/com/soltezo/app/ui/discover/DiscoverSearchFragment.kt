/*
 * Runs the search screen: each edit of the search box goes to the view model, and its
 * querySuggestions output decides whether the suggestion list or the results list is shown.
 * Merchant and product results share one list through a ConcatAdapter. Result taps log an event
 * and set view-model navigation events, which the observers at the end of onViewCreated turn into
 * navigation. Binding is created in onCreateView and wired in onViewCreated; the text watcher and
 * suggestion list are attached in onResume, and the watcher is detached in onDestroyView before
 * the binding is dropped.
 */
package com.soltezo.app.ui.discover

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.extensions.outageDialog
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentDiscoverSearchBinding
import com.soltezo.app.extensions.onDrawableEndClicked
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.discover.search.MerchantsAdapter
import com.soltezo.app.ui.discover.search.SearchDiscoverProductPagedListAdapter
import com.soltezo.app.ui.discover.search.SearchSuggestionAdapter
import com.soltezo.app.ui.discover.search.SearchSuggestionDiffCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscoverSearchFragment : Hilt_DiscoverSearchFragment() {

    override val screenViewedEvent: ScreenViewed = ScreenViewed.DISCOVER_SEARCH

    val viewModel: DiscoverSearchViewModel by viewModels()

    val CLEAR_SEARCH_DRAWABLE_INDEX = 2

    /**
     * Non-null only between onCreateView and onDestroyView; every _binding!! below relies on
     * running inside that window.
     */
    var _binding: FragmentDiscoverSearchBinding? = null
    var clearSearchDrawable: Drawable? = null
    /**
     * Built once in init and reused by each LayoutAnimationController that onResume creates.
     */
    private val animSet: AnimationSet

    /**
     * Kept as a field so that onDestroyView can remove the same instance that onResume added; a
     * null Editable is ignored.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = editable?.let {
            viewModel.queryChanged(it.toString())
        } ?: Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    init {
        val fadeAnim = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 500.toLong()
        }

        // Moves each item down from one own height above to its final place in 100 ms, while the
        // fade runs for 500 ms.
        val slideAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        ).apply {
            duration = 100.toLong()
        }

        // Passing true makes both animations share the set's interpolator.
        animSet = AnimationSet(true).apply {
            addAnimation(fadeAnim)
            addAnimation(slideAnim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscoverSearchBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(_binding!!) {
            // Detach the watcher while the binding is still reachable, because the next line drops
            // the only reference to it.
            this.searchBox.removeTextChangedListener(textWatcher)
            _binding = null
        }
    }

    override fun onResume() {
        super.onResume()

        // A tapped suggestion is written into the box, which fires textWatcher and queryChanged,
        // and then it is searched directly.
        val searchSuggestionsAdapter = SearchSuggestionAdapter { suggestion ->
            _binding!!.searchBox.setText(suggestion)
            viewModel.search(suggestion)
        }

        _binding!!.searchBox.addTextChangedListener(textWatcher)

        _binding!!.searchSuggestionsRecyclerView.adapter = searchSuggestionsAdapter
        // Each item's start is delayed by 0.15 of the animation duration; with the 500 ms set that
        // is 75 ms, so the third row starts 150 ms in.
        val animController = LayoutAnimationController(animSet, 0.15f)
        _binding!!.searchSuggestionsRecyclerView.layoutAnimation = animController

        // onResume can run many times for one view, so old observers are dropped first to keep one
        // callback per resume.
        viewModel.querySuggestions.removeObservers(viewLifecycleOwner)
        viewModel.querySuggestions.observeContentIfNotHandled(viewLifecycleOwner) { display ->
            _binding!!.recyclerView.visible(!display.visibile)
            _binding!!.searchSuggestionsRecyclerView.visible(display.visibile)
            _binding!!.searchSuggestionsRecyclerView.scheduleLayoutAnimation()
            // The diff must compare the adapter's current list with the new one before the
            // adapter's list is replaced; it then sends precise insert, move and remove
            // notifications.
            val result = DiffUtil.calculateDiff(
                SearchSuggestionDiffCallback(searchSuggestionsAdapter.suggestions, display.suggestions)
            )
            searchSuggestionsAdapter.suggestions = display.suggestions
            result.dispatchUpdatesTo(AdapterListUpdateCallback(searchSuggestionsAdapter))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.viewModel = viewModel
        _binding!!.lifecycleOwner = viewLifecycleOwner

        val ctx = requireContext()
        clearSearchDrawable =
            ResourcesCompat.getDrawable(ctx.resources, R.drawable.ic_cds_close_search, ctx.theme)

        // VISIBLE shows the keyboard for the search box; any other value hides it using the root
        // view's window token.
        viewModel.keyboardVisibility.observe(viewLifecycleOwner) {
            val imm = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (it == View.VISIBLE) {
                imm.showSoftInput(_binding!!.searchBox, 0)
            } else {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // First callback logs the tap as a "merchant" result and emits the merchant id, which the
        // navigateToMerchantPage observer below opens.
        val merchantsAdapter = MerchantsAdapter(
            { merchantId,
              pos,
              merchantName ->
                viewModel.logSearchResultEvent(pos, merchantId, "merchant", merchantName)
                viewModel._navigateToMerchantPage.value = Event(merchantId)
            },
            { viewModel.postMerchantData(viewModel.allMerchants, false) }
        )

        val productsAdapter = SearchDiscoverProductPagedListAdapter(
            { productId,
              pos,
              productDesc ->
                viewModel.logSearchResultEvent(pos, productId, "product", productDesc)
                // The product page is reached through a path string that the navigateToProductPage
                // observer parses as a URI.
                viewModel._navigateToProductPage.value = Event("/discover/products/$productId")
            },
            { merchantId, pos, merchantName ->
                viewModel.logSearchResultEvent(pos, merchantId, "merchant", merchantName)
                viewModel._navigateToMerchantPage.value = Event(merchantId)
            },
            {
                // postValue delivers the bottom-sheet directions on the main thread later, and the
                // navigation observer performs them.
                viewModel._navigation.postValue(
                    Event(CollectionsBottomSheetNavGraphDirections.toCollectionListBottomSheetDialogFragment(it, null))
                )
            }
        )

        // Merchants are listed first and products follow, in one scrolling list.
        val concatAdapter = ConcatAdapter(merchantsAdapter, productsAdapter)
        _binding!!.recyclerView.adapter = concatAdapter

        // Any merchant data means results are showing, so the results list is revealed and
        // suggestions are hidden; the whole merchant section is redrawn.
        viewModel.merchants.observe(viewLifecycleOwner) { data ->
            _binding!!.recyclerView.visible(true)
            _binding!!.searchSuggestionsRecyclerView.visible(false)
            merchantsAdapter.items = data
            merchantsAdapter.notifyDataSetChanged()
        }

        viewModel.products.observe(viewLifecycleOwner) {
            productsAdapter.submitList(it)
        }

        _binding!!.searchBox.requestFocus()

        // Only a search action with a non-blank query is consumed; for "  " the trimmed query is
        // empty, false is returned and the IME keeps its default handling.
        _binding!!.searchBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = _binding!!.searchBox.text.toString().trim()
                if (query.isNotEmpty()) {
                    // Focus is cleared before searching, so the focus listener below does not
                    // react.
                    _binding!!.searchBox.clearFocus()
                    viewModel.search(query)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        // Regaining focus with no product and no merchant results (null or empty) resets the
        // search state.
        _binding!!.searchBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus &&
                viewModel.products.value.isNullOrEmpty() &&
                viewModel.merchants.value.isNullOrEmpty()
            ) {
                viewModel.resetSearch()
            }
        }

        val searchBox = _binding!!.searchBox
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text hides the clear icon; anything else shows it.
                viewModel._clearSearchButtonVisibility.value = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Tapping the clear icon at the end of the search box empties the query
        searchBox.onDrawableEndClicked {
            // Clearing the text also fires both watchers, sending an empty query and hiding the
            // clear icon.
            _binding!!.searchBox.text.clear()
        }

        viewModel.clearSearchButtonVisibility.observe(viewLifecycleOwner) { visibility ->
            _binding!!.searchBox.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (visibility == View.VISIBLE) clearSearchDrawable else null,
                null
            )
        }

        viewModel.clearQueryCommand.observeContentIfNotHandled(viewLifecycleOwner) {
            _binding!!.searchBox.text.clear()
        }

        // After either dialog the search box takes focus again; errors that are neither kind show
        // nothing.
        viewModel.connectivityError.observeContentIfNotHandled(viewLifecycleOwner) {
            if (it.isNoConnectionError) {
                noConnectionDialog(eventManager) { _binding!!.searchBox.requestFocus() }
            } else if (it.isOutageError) {
                outageDialog(eventManager) { _binding!!.searchBox.requestFocus() }
            }
        }

        viewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Receives the path built in the product click callback and opens it as a navigation URI.
        viewModel.navigateToProductPage.observeContentIfNotHandled(viewLifecycleOwner) { path ->
            findNavController().navigate(Uri.parse(path))
        }

        viewModel.navigateToMerchantPage.observeContentIfNotHandled(viewLifecycleOwner) { merchantId ->
            findNavController().navigate(
                DiscoverSearchFragmentDirections.actionDiscoverSearchFragmentToMerchantFragment(merchantId)
            )
        }

        // Handles arbitrary directions, such as the collection bottom sheet sent from the product
        // adapter.
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
    }
}
