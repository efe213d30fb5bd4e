/*
 * Routes one incoming value by classId: 0 submits it as a list to a DataSourceAdapter target, and
 * any other id expects Unit and pops the back stack of a CollectionListBottomSheetDialogFragment
 * target.
 */
package com.soltezo.app.ui.profile.dev

import androidx.navigation.fragment.findNavController
import com.soltezo.app.ui.discover.collections.CollectionListBottomSheetDialogFragment

// Callback shared by several screens; classId selects the behaviour applied to target.
class DataSourceListOrCollectionListClose(val classId: Int, val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                (target as DataSourceAdapter).submitList(list)
            }
            else -> {
                // The cast throws for anything other than Unit, including null.
                value as Unit
                (target as CollectionListBottomSheetDialogFragment).findNavController().popBackStack()
            }
        }
    }
}
