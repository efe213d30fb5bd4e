/*
 * Shows a menu sheet for one collection with edit, delete and close actions, each acting on the
 * CollectionsViewModel shared across the collections navigation graph. Edit sets the view model's
 * editing flag, refreshes its list and dismisses. Delete asks for confirmation first and only
 * calls the view model's delete handler on the positive button. Leaving after a delete is driven
 * by the view model: the sheet pops the back stack whenever navigateBack emits, not on the click
 * itself.
 */
package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.FragmentCollectionDetailsMenuBinding
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionDetailsBottomSheetDialog : Hilt_CollectionDetailsBottomSheetDialog() {

    /**
     * Scoped to collectionsNavGraph, so this sheet shares one view model instance with the other
     * destinations in that graph.
     */
    private val collectionsViewModel: CollectionsViewModel by hiltNavGraphViewModels(R.id.collectionsNavGraph)

    @Inject
    lateinit var eventManager: EventManager

    lateinit var binding: FragmentCollectionDetailsMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectionDetailsMenuBinding.inflate(inflater, container, false)

        binding.tvEditCollection.setOnClickListener {
            // postValue sets the flag asynchronously on the main thread, so it can take effect
            // after updateList(true) has already run.
            collectionsViewModel._isEditing.postValue(true)
            collectionsViewModel.updateList(true)
            dismiss()
        }

        binding.tvDeleteCollection.setOnClickListener {
            cdsConfirmationPopup(
                getString(R.string.are_you_sure),
                getString(R.string.remove_collection_warning),
                positiveButton = CdsPopupButton(text = getString(R.string.delete), callback = {
                    collectionsViewModel.handleDeleteClicked()
                }), negativeButton = CdsPopupButton(text = getString(R.string.cancel))
            )
        }

        binding.closeButton.setOnClickListener { dismiss() }

        collectionsViewModel.navigateBack.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        return binding.rootView
    }
}
