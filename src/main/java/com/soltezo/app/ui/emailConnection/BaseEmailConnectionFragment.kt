/*
 * Base fragment that sets up Gmail and Microsoft account sign-in through an
 * EmailConnectionManager. In onCreate it builds the manager from the activity's result registry,
 * the injected error manager and four callbacks each subclass supplies, then registers the manager
 * as an observer of this fragment's lifecycle. Subclasses reach the Gmail launcher through a
 * property that reads the manager, and start Microsoft token requests through a method that passes
 * the host activity to the manager's static helper.
 */
package com.soltezo.app.ui.emailConnection

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.core.base.BaseRouteFragment
import javax.inject.Inject

abstract class BaseEmailConnectionFragment @JvmOverloads constructor(layoutId: Int? = null) : BaseRouteFragment(layoutId) {
    @Inject
    lateinit var errorManager: ErrorManager

    /**
     * Set only in onCreate; reading it, or the launcher getter below, any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emailConnectionManager: EmailConnectionManager
    val gmailPromptRegisterForActivityResult: ActivityResultLauncher<Intent> get() = emailConnectionManager.gmailPromptRegisterForActivityResult

    /* override in subclass */
    abstract val chooseGmailOnSuccess: (String) -> Unit
    /* override in subclass */
    abstract val chooseGmailOnFailure: (Boolean, String) -> Unit
    /* override in subclass */
    abstract val gmailPromptOnSuccess: (GoogleSignInResult?) -> Unit
    /* override in subclass */
    abstract val gmailPromptOnFailure: (Boolean, String) -> Unit

    /**
     * Final, so every subclass keeps this setup; errorManager and the four callback values are
     * read here, so they must already hold values when onCreate runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailConnectionManager = EmailConnectionManager(
            requireActivity().activityResultRegistry,
            errorManager,
            chooseGmailOnSuccess,
            chooseGmailOnFailure,
            gmailPromptOnSuccess,
            gmailPromptOnFailure
        )
        lifecycle.addObserver(emailConnectionManager)
    }

    fun acquireMicrosoftToken(
        accountPublicClientApplication: IMultipleAccountPublicClientApplication,
        scopes: Array<String>,
        onSuccess: (IAuthenticationResult) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: () -> Unit = {},
        emailAddress: String = ""
    ) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        EmailConnectionManager.acquireMicrosoftToken(requireActivity(), accountPublicClientApplication, scopes, onSuccess, onFailure, onCancel, emailAddress)
    }
}
