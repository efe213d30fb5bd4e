package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentDialogAddCollectionBinding
import com.soltezo.app.extensions.matchParentDimensions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddCollectionDialogFragment : Hilt_AddCollectionDialogFragment() {

    /**
     * Resolved lazily because the nav controller is only reachable once the fragment is attached.
     * getBackStackEntry throws if the collections graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.collectionsBottomSheetNavGraph)
    }

    // Scoped to the collections bottom sheet nav graph so it is shared with the sheet.
    private val viewModel: CollectionListBottomSheetViewModel by createViewModelLazy(
        CollectionListBottomSheetViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) },
    )

    @Inject lateinit var eventManager: EventManager

    private lateinit var _binding: FragmentDialogAddCollectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDialogAddCollectionBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onStart() {
        super.onStart()
        matchParentDimensions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialog is null when the fragment is not shown as a dialog, so the background is skipped
        // then.
        dialog?.window?.decorView?.setBackgroundColor(
            requireContext().getColor(R.color.background_primary)
        )
        _binding.saveButton.setOnClickListener {
            // An empty or whitespace-only name stops here and never reaches the view model.
            // Otherwise the raw text, untrimmed, is passed on.
            if (_binding.newCollectionNameText.text.toString().isBlank()) {
                Toast.makeText(
                    context,
                    R.string.collection_empty_name,
                    Toast.LENGTH_SHORT,
                ).show()
                return@setOnClickListener
            }

            viewModel.newCollectionNameSelected(_binding.newCollectionNameText.text.toString())
        }
        // Closing waits for the shared view model's signal rather than following the save click
        // directly.
        viewModel.navigateBack.observeContentIfNotHandled(this) {
            findNavController().popBackStack()
        }

        _binding.cancelButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
