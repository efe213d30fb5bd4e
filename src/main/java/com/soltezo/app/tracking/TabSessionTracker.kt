package com.soltezo.app.tracking

import com.mparticle.MParticle
import com.soltezo.app.model.ApplicationTab

class TabSessionTracker(private val mParticle: MParticle) {
        private var lastTab: ApplicationTab? = null
        private var lastSessionId: Long? = null
        /**
         * Starts at 0, while the tab and session id start as null.
         */
        private var lastTimestamp: Long = 0
}
