package com.soltezo.app.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentSessionManagerUiBinding
import dagger.hilt.android.AndroidEntryPoint

/** Session UI holder: a dialog showing the plain session layout. */
@AndroidEntryPoint
class SessionManagerUIFragment : Hilt_SessionManagerUIFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentSessionManagerUiBinding>(inflater, R.layout.fragment_session_manager_ui, container, false).root
}
