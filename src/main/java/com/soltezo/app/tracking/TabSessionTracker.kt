/*
 * Holds an optional MParticle instance and three mutable fields, starting as null, null and zero.
 */
package com.soltezo.app.tracking

import com.mparticle.MParticle
import com.soltezo.app.model.ApplicationTab

class TabSessionTracker(val mParticle: MParticle?) {
        var lastTab: ApplicationTab? = null
        var lastSessionId: Long? = null
        var lastTimestamp: Long = 0
}
