/*
 * Reports whether a given email provider can be reconnected.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.api.model.EmailProvider

interface VariableOnboardingMapCardFactory {
    fun canReconnect(provider: EmailProvider): Boolean
}
