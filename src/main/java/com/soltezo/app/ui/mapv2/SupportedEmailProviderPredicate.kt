/*
 * Wraps the view model's provider-status lookup as a predicate telling whether an email provider
 * is supported.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.api.model.EmailProvider

class SupportedEmailProviderPredicate(val model: MapV2ViewModel) :
    (EmailProvider) -> Boolean {
    override operator fun invoke(provider: EmailProvider): Boolean {
        return model.getEmailProviderStatus.invoke(provider).isSupported()
    }
}
