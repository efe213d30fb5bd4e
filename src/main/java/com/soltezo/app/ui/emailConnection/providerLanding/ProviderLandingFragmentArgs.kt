/*
 * Rebuilds the arguments of the provider landing screen from either a Bundle or a SavedStateHandle
 * into one immutable value. Both factory methods read the same four keys in the same order and
 * apply identical rules: the two required values must be present and non-null, and the two
 * optional values fall back to the constructor defaults only when their key is absent. A key that
 * is present but mapped to null is rejected with IllegalArgumentException, never replaced by a
 * default. The two factories share no state, so they must be kept in step by hand when an argument
 * is added or changed.
 */
package com.soltezo.app.ui.emailConnection.providerLanding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption.DONT_OPEN
import java.io.Serializable

/**
 * connectionSource and providerConnectionInfo have no default and must come from the caller, while
 * successSource defaults to the empty string and openVariableOnboarding to DONT_OPEN.
 */
data class ProviderLandingFragmentArgs(
    val connectionSource: ConnectionSource,
    val providerConnectionInfo: ProviderConnectionInfo,
    val successSource: String = "",
    val openVariableOnboarding: OpenVariableOnboardingOption = DONT_OPEN,
) : NavArgs {
    /**
     * fromBundle and fromSavedStateHandle must give the same result for the same key-value pairs;
     * any change to keys, defaults or null rules has to be made in both.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProviderLandingFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes instead of failing with ClassNotFoundException.
            bundle.setClassLoader(ProviderLandingFragmentArgs::class.java.classLoader)
            val __connectionSource: ConnectionSource?
            if (bundle.containsKey("connectionSource")) {
                // The check tests the declared class, not the stored value, so for a given build
                // it either always passes or always throws; Kotlin enums are Serializable and pass
                // it.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)
                ) {
                    // The cast only checks the type, so a value stored under this key with another
                    // type fails here with ClassCastException.
                    __connectionSource = bundle.get("connectionSource") as ConnectionSource?
                } else {
                    throw UnsupportedOperationException(
                        ConnectionSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A present key holding null is treated as an error, separately from the
                // missing-key case below.
                if (__connectionSource == null) {
                    throw IllegalArgumentException(
                        "Argument \"connectionSource\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            // Same three outcomes as connectionSource: missing key, unsupported type and null
            // value each throw.
            val __providerConnectionInfo: ProviderConnectionInfo?
            if (bundle.containsKey("providerConnectionInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)
                ) {
                    __providerConnectionInfo =
                        bundle.get("providerConnectionInfo") as ProviderConnectionInfo?
                } else {
                    throw UnsupportedOperationException(
                        ProviderConnectionInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__providerConnectionInfo == null) {
                    throw IllegalArgumentException(
                        "Argument \"providerConnectionInfo\" is marked as non-null but was " +
                                "passed a null value.",
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"providerConnectionInfo\" is missing " +
                            "and does not have an android:defaultValue",
                )
            }
            // For example, a Bundle holding only the two required keys yields successSource "" and
            // openVariableOnboarding DONT_OPEN.
            val __successSource: String
            if (bundle.containsKey("successSource")) {
                // getString returns null both for an absent key and for a key mapped to null, so
                // the containsKey test above is what tells the two apart.
                val _tmp = bundle.getString("successSource")
                if (_tmp == null) {
                    throw IllegalArgumentException(
                        "Argument \"successSource\" is marked as non-null but was " +
                                "passed a null value.",
                    )
                }
                __successSource = _tmp
            } else {
                // Must stay equal to the constructor default so both construction paths agree.
                __successSource = ""
            }
            // Optional like successSource, but it still goes through the same type check and cast
            // as the required values.
            val __openVariableOnboarding: OpenVariableOnboardingOption?
            if (bundle.containsKey("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(
                        OpenVariableOnboardingOption::class.java,
                    ) ||
                    Serializable::class.java.isAssignableFrom(
                        OpenVariableOnboardingOption::class.java,
                    )
                ) {
                    __openVariableOnboarding =
                        bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                } else {
                    throw UnsupportedOperationException(
                        OpenVariableOnboardingOption::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException(
                        "Argument \"openVariableOnboarding\" is marked as non-null but was " +
                                "passed a null value.",
                    )
                }
            } else {
                // Matches the constructor default, so omitting the key is the same as passing
                // DONT_OPEN.
                __openVariableOnboarding = DONT_OPEN
            }

            // Each local is definitely assigned and non-null on every path that reaches here,
            // because each other branch throws.
            return ProviderLandingFragmentArgs(
                connectionSource = __connectionSource,
                providerConnectionInfo = __providerConnectionInfo,
                successSource = __successSource,
                openVariableOnboarding = __openVariableOnboarding,
            )
        }

        /**
         * Used where only the saved state is at hand, such as a ViewModel. No class loader is set
         * here, and the key checks use contains instead of containsKey.
         */
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): ProviderLandingFragmentArgs {
            val __connectionSource: ConnectionSource?
            if (savedStateHandle.contains("connectionSource")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)
                ) {
                    // The indexed get is generic, so the declared type of the local decides the
                    // type being read.
                    __connectionSource = savedStateHandle["connectionSource"]
                } else {
                    throw UnsupportedOperationException(
                        ConnectionSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException(
                        "Argument \"connectionSource\" is marked as non-null but was passed a " +
                                "null value",
                    )
                }
            } else {
                // The same missing-key rule as fromBundle, so a handle without this key can never
                // produce arguments.
                throw IllegalArgumentException(
                    "Required argument \"connectionSource\" is missing " +
                            "and does not have an android:defaultValue",
                )
            }
            val __providerConnectionInfo: ProviderConnectionInfo?
            if (savedStateHandle.contains("providerConnectionInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)
                ) {
                    __providerConnectionInfo = savedStateHandle["providerConnectionInfo"]
                } else {
                    throw UnsupportedOperationException(
                        ProviderConnectionInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__providerConnectionInfo == null) {
                    throw IllegalArgumentException(
                        "Argument \"providerConnectionInfo\" is marked as " +
                                "non-null but was passed a null value",
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"providerConnectionInfo\" is missing and does not have " +
                            "an android:defaultValue",
                )
            }
            // Declared nullable because the handle may hold a null under this key, which the check
            // below rejects.
            val __successSource: String?
            if (savedStateHandle.contains("successSource")) {
                // Unlike fromBundle, this reads through the generic get rather than getString; the
                // null rule that follows is the same.
                __successSource = savedStateHandle["successSource"]
                if (__successSource == null) {
                    throw IllegalArgumentException(
                        "Argument \"successSource\" is marked as non-null but was passed a null " +
                                "value",
                    )
                }
            } else {
                // Same empty-string default as the constructor and fromBundle.
                __successSource = ""
            }
            val __openVariableOnboarding: OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(
                        OpenVariableOnboardingOption::class.java,
                    ) ||
                    Serializable::class.java.isAssignableFrom(
                        OpenVariableOnboardingOption::class.java,
                    )
                ) {
                    // Read the same generic way as the required values; only the fallback for a
                    // missing key differs.
                    __openVariableOnboarding = savedStateHandle["openVariableOnboarding"]
                } else {
                    throw UnsupportedOperationException(
                        OpenVariableOnboardingOption::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // An explicit null is still an error even though the argument itself is optional.
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException(
                        "Argument \"openVariableOnboarding\" is marked as non-null but was " +
                                "passed a null value",
                    )
                }
            } else {
                // Keeps the DONT_OPEN default identical to the other two paths.
                __openVariableOnboarding = DONT_OPEN
            }

            // Built exactly as in fromBundle, so the same key-value pairs give equal instances
            // under data-class equality.
            return ProviderLandingFragmentArgs(
                connectionSource = __connectionSource,
                providerConnectionInfo = __providerConnectionInfo,
                successSource = __successSource,
                openVariableOnboarding = __openVariableOnboarding,
            )
        }
    }
}
