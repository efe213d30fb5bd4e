package com.soltezo.app.api.featureFlag

import com.soltezo.app.extensions.titlize

/**
 * The sort option to use in the feature flag list
 */
enum class SortOption {
    NAME,
    NAME_DESCENDING,
    TREATMENT,
    TREATMENT_DESCENDING,
    ORDINAL,
    OVERRIDDEN;

    /** name cleaned up for display */
    val readableName: String
        get() {
            // NAME_DESCENDING becomes "name descending", then each word is passed through titlize.
            return this.name
                .lowercase()
                .replace("_", " ")
                .split(" ")
                .joinToString(" ") { it.titlize() }
        }
}
