/*
 * Builds the navigation action to carbon offset project details, which passes the project id in
 * the arguments Bundle under the key "projectId".
 */
package com.soltezo.app.ui.projectInfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

object ProjectInfoBottomSheetDialogFragmentDirections {
    fun toCarbonOffsetProjectDetails(projectId: String): NavDirections = ToCarbonOffsetProjectDetails(projectId)

    data class ToCarbonOffsetProjectDetails(val projectId: String) : NavDirections {
        override val actionId: Int = R.id.to_carbonOffsetProjectDetails

        override val arguments: Bundle
            get() {
                // A new Bundle is created on each read of arguments.
                val result = Bundle()
                result.putString("projectId", this.projectId)
                return result
            }
    }
}
