package com.soltezo.app.ui.profile

// No-op result callback for the Microsoft connection flow
object CollectionsProfileFragmentSetupOAuthCallback: (String) -> Unit {
    /**
     * The connection result string is received and discarded.
     */
    override fun invoke(it: String) { }
}
