/*
 * Builds a Google sign-in client for the given context from the default options, extended to
 * request an ID token and the user's email address.
 */
package com.soltezo.app.api.inject

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.internal.Provider

abstract class ApiModule_ProvideGoogleSignClientFactory : Provider<GoogleSignInClient> {

  companion object {
    @JvmStatic
    fun provideGoogleSignClient(instance: ApiModule, context: Context): GoogleSignInClient {
      // DEFAULT_SIGN_IN already requests the user's ID and basic profile; the builder calls below
      // add to it.
      val requestIdToken = GoogleSignInOptions.DEFAULT_SIGN_IN
      val builder = GoogleSignInOptions.Builder(requestIdToken)
      builder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
      builder.requestEmail()
      val gso = builder.build()
      return GoogleSignIn.getClient(context, gso)
    }
  }
}
