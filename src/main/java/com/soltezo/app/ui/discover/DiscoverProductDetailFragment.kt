/*
 * Shows a product detail page as a list of discover items loaded from the productPath navigation
 * argument. onViewCreated binds the view model and the view lifecycle to the layout. It then
 * either requests a back navigation for an empty path or stores the path and starts a refresh, and
 * finally wires the adapter and the observers. Item clicks that open another product are pushed as
 * events into the view model, and their observer opens another instance of this same screen. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentDiscoverProductDetailBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.base.BaseRouteFragment

class DiscoverProductDetailFragment(
    viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {
    private val viewModel: DiscoverProductDetailViewModel by viewModels { viewModelFactory }
    private val args: DiscoverProductDetailFragmentArgs by navArgs()
    /**
     * Lazy, so resources are first read when onViewCreated builds the adapter, once the fragment
     * is attached.
     */
    private val pageSettings by lazy {
        DiscoverPageSettings(
            marginX = resources.getDimensionPixelSize(R.dimen.horiz_margin_discover_product_page_items),
            clickListener = { action ->
                when (action.actionType) {
                    // Only NAVIGATION actions with a non-null url and the PRODUCT_PAGE subtype
                    // produce an event; every other action is ignored.
                    DiscoverActionType.NAVIGATION ->
                        if (action.url != null && action.actionSubtype == DiscoverActionSubtype.PRODUCT_PAGE)
                            viewModel._navigateToProductDetailPage.value = Event(action.url)
                    else -> {}
                }
            }
        )
    }

    private var _binding: FragmentDiscoverProductDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only inside the view
     * lifecycle.
     */
    private val binding get() = _binding!!

    override val className: String = "Discover Product Detail"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscoverProductDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy while the fragment may stay on the back stack; a later
        // onCreateView inflates a fresh binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Lets data-binding expressions in the layout observe LiveData such as the loading flag.
        binding.lifecycleOwner = viewLifecycleOwner

        // An empty path pops this screen instead of loading. Otherwise productPath must be
        // assigned before onRefresh, because it is lateinit and read inside the load.
        if (args.productPath.isEmpty()) {
            viewModel._navigateBack.value = Event(Unit)
        } else {
            viewModel.productPath = args.productPath
            viewModel.onRefresh()
        }

        val adapter = DiscoverItemsAdapter(pageSettings)
        binding.rvPageItems.adapter = adapter
        binding.rvPageItems.addItemDecoration(
            EmptyItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_discover_product_page_items))
        )

        // Only non-null content reaches the adapter, so the current list is kept until a page is
        // published.
        viewModel.pageContent.observe(viewLifecycleOwner, Observer { content ->
            content?.let {
                adapter.setItems(content.items)
            }
        })

        viewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Navigates to this same destination with the clicked path under the key that fromBundle
        // reads. Each product therefore adds a back stack entry, and back returns to the previous
        // product.
        viewModel.navigateToProductDetailPage.observeContentIfNotHandled(viewLifecycleOwner) { productPath ->
            findNavController().navigate(
                R.id.action_discoverProductDetailFragment_to_discoverProductDetailFragment,
                Bundle().apply {
                    putString("productPath", productPath)
                }
            )
        }
    }
}
