/*
 * Key function that ignores the index and keys each entry by its email id.
 */
package com.soltezo.app.profile.accounts

object EmailKeyLambda : (Int, EmailEntry) -> Any {
    override fun invoke(index: Int, item: EmailEntry): Any {
        return item.email.id
    }
}
