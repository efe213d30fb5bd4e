package com.soltezo.app.tracking.trackers.mparticle

import com.mparticle.identity.MParticleUser

/**
 * Null values and unchanged values are skipped, so no redundant write happens and no attribute is
 * ever removed.
 */
fun MParticleUser.setAttributeIfDifferent(key: String, value: String?) {
    if (value != null && this.userAttributes[key] != value) {
        setUserAttribute(key, value)
    }
}

// Sets the attribute only if it has no value yet.
fun MParticleUser.setAttributeIfNull(key: String, value: String?) {
    if (value != null && this.userAttributes[key] == null) {
        setUserAttribute(key, value)
    }
}
