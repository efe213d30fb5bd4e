package com.soltezo.app.ui.core

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import com.soltezo.app.R
import com.soltezo.app.api.SessionManager
import com.soltezo.app.databinding.FragmentSessionManagerUiBinding
import com.soltezo.app.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Session UI holder: a dialog showing the plain session layout while the session is torn down, then welcome. */
@AndroidEntryPoint
class SessionManagerUIFragment : Hilt_SessionManagerUIFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentSessionManagerUiBinding>(inflater, R.layout.fragment_session_manager_ui, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MainActivity
        activity.sessionManager.onSessionManagerUIVisible()
        viewLifecycleOwner.lifecycleScope.launch {
            activity.sessionManager.events.first { it == SessionManager.Event.SESSION_DESTROYED }
            activity.navController.navigate(Uri.parse("route://launchScreen?destination=welcome"), navOptions { popUpTo(R.id.rootNavGraph) { inclusive = true } })
            dismiss()
        }
    }
}
