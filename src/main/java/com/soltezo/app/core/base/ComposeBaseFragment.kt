/*
 * Base fragment whose view is a full-size ComposeView rendering the subclass's FragmentContent
 * inside RouteTheme, while inheriting screen tracking and popup handling from BaseRouteFragment.
 * onCreateView is final, so subclasses supply UI only through FragmentContent and may override
 * composeViewId to give the view an id.
 */
package com.soltezo.app.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.soltezo.app.ui.compose.theme.RouteTheme

abstract class ComposeBaseFragment : BaseRouteFragment() {
    open val composeViewId: Int = -1

    @Composable
    open fun FragmentContent() {
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(
            requireContext()
        ).apply {
            // Match-parent params make the view fill the fragment container rather than using the
            // container's default params.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            id = composeViewId

            setContent {
                RouteTheme {
                    FragmentContent()
                }
            }
        }
    }
}
