/*
 * Shows one product collection as a list and turns the list's row callbacks into navigation,
 * marking products for removal, or opening a rename dialog. All state lives in a view model shared
 * across the collections nav graph. The fragment copies the navigation arguments into that view
 * model and starts loading on its io dispatcher. It then observes the list, the editing flag and
 * the navigation streams. Rename results come back through a fragment result listener and are
 * applied to the view model before the list is rebuilt.
 */
package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentDiscoverCollectionsFragmentBinding
import com.soltezo.app.extensions.showAndReplace
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CollectionsFragment : Hilt_CollectionsFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so reading binding outside that
     * window throws.
     */
    private var _binding: FragmentDiscoverCollectionsFragmentBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var bugReportTool: BugReportTool

    override val screenViewedEvent = ScreenViewed.COLLECTION_DETAILS

    /**
     * Scoped to collectionsNavGraph, so the pending deletions and temporary name survive trips to
     * other destinations in that graph, such as the collection bottom sheet.
     */
    val viewModel: CollectionsViewModel by hiltNavGraphViewModels(R.id.collectionsNavGraph)

    private val args: CollectionsFragmentArgs by navArgs()

    override val showBottomNavigation: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscoverCollectionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here so it does not keep
        // the old view tree alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Result of the rename dialog
        setFragmentResultListener("collectionNameEditRequestKey") { _, result ->
            result.getString("collectionNameEditResult")?.let {
                // Runs only when the result carries a string under the key; a result without it is
                // ignored.
                viewModel.temporaryName = it
                viewModel.updateList(true)
            }
        }

        // Callbacks that navigate post an Event through the view model instead of navigating
        // directly, so every destination change goes through the single observer below. postValue
        // also accepts calls from threads other than the main one.
        val adapter = CollectionDetailsAdapter(
            { productId ->
                viewModel._navigation.postValue(
                    Event(
                        CollectionsFragmentDirections.actionCollectionsFragmentToDiscoverPage(
                            "/discover/products/$productId"
                        )
                    )
                )
            },
            { merchantId ->
                viewModel._navigation.postValue(
                    Event(MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchantId))
                )
            },
            { id ->
                // Marks the product for removal from the collection
                viewModel.productsToDelete.add(id)
                // The id is only collected here; the list is rebuilt so the row reflects the
                // change.
                viewModel.updateList(true)
            },
            { productId ->
                viewModel._navigation.postValue(
                    Event(
                        CollectionsBottomSheetNavGraphDirections.toCollectionListBottomSheetDialogFragment(
                            productId,
                            viewModel.collection?.id
                        )
                    )
                )
            },
            {
                CollectionNameEditDialogFragment().apply {
                    // When the collection or its title is null, the dialog is shown with no
                    // arguments.
                    viewModel.collection?.title?.let {
                        arguments = bundleOf("previousName" to it)
                    }
                }.showAndReplace(parentFragmentManager)
            },
            bugReportTool
        )

        binding.rvCollection.setAdapter(adapter)

        val collectionId = args.collectionId
        val profileUrl = args.profileUrl
        val fullName = args.fullName

        viewModel.image = profileUrl
        viewModel.name = fullName
        // Runs on every view creation, including a return from the back stack. It is launched in
        // the view model's scope, so it is not cancelled when this view is destroyed.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.init(collectionId)
        }

        viewModel.collectionDetailsDisplays.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.isEditing.observe(viewLifecycleOwner) {
            adapter.isEditing = it
            // The items themselves do not change when editing is toggled, so every row is rebound
            // explicitly to pick up the new mode.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        viewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
