/*
 * Lets the user attach photos of a damaged item and pick perishable items within the
 * issue-resolution flow. Three activity-result launchers (gallery, camera, cropper) are started
 * from view-model events, and their results go back into DamagedItemViewModel, whose loaded images
 * fill a RecyclerView. The perishable selection is mirrored into the nav-graph-scoped
 * ResolveFlowViewModel so other fragments in that graph can read it. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.resolve.damaged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentResolveFlowDamagedItemBinding
import com.soltezo.app.ui.resolve.BaseResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.ui.resolve.adapters.InstanceItemsImagesAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DamagedItemFragment : Hilt_DamagedItemFragment() {

    private var _binding: FragmentResolveFlowDamagedItemBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to issueResolutionNavGraph, so every fragment in that graph shares this instance,
     * while viewModel below belongs to this fragment alone.
     */
    override val resolveFlowViewModel by hiltNavGraphViewModels<ResolveFlowViewModel>(R.id.issueResolutionNavGraph)

    override val viewModel by viewModels<DamagedItemViewModel>()

    private val choosePhoto = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) {
        viewModel.handleSelectedPhoto(requireContext(), it)
    }

    private val takePicture = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) {
        // The captured image is read from viewModel.lastUri, not from the result. Nothing happens
        // when the capture returns false or lastUri is null.
        if (it)
            viewModel.lastUri?.let { uri ->
                viewModel.handleSelectedPhoto(requireContext(), uri)
            }
    }

    // Result of the photo cropper; cancellation is ignored, other failures surface as an app error
    private val cropPicture = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        result.data?.let { viewModel.handleResultFromUCrop(requireContext(), it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view from super is what gets returned. The inflated binding root goes to
        // loadCustomView instead.
        val res = super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentResolveFlowDamagedItemBinding.inflate(
            inflater,
            container,
            false,
        )

        loadCustomView(binding.root)

        return res
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val imageLoadedAdapter = InstanceItemsImagesAdapter()
        binding.itemPhotosRv.adapter = imageLoadedAdapter

        // Each emission replaces the whole list and redraws every row.
        viewModel.imageLoaded.observe(viewLifecycleOwner) {
            imageLoadedAdapter.models = it
            imageLoadedAdapter.notifyDataSetChanged()
        }

        viewModel.takePhoto.observeContentIfNotHandled(viewLifecycleOwner) {
            takePicture.launch(
                viewModel.generatePhotoUri(requireContext()),
            )
        }

        viewModel.choosePhoto.observeContentIfNotHandled(viewLifecycleOwner) {
            choosePhoto.launch("image/*")
        }

        viewModel.openPhotoCropper.observeContentIfNotHandled(viewLifecycleOwner) {
            cropPicture.launch(it)
        }

        // Clearing first makes the shared list hold only the latest selection, so repeated
        // emissions never append duplicates.
        viewModel.selectedPerishableItems.observe(viewLifecycleOwner) {
            resolveFlowViewModel.perishableItemsSelected.apply {
                clear()
                addAll(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        _binding = null
    }

}
