/*
 * Maps each email provider to an integer image width for the compose button, such as 32 for AOL
 * and OUTLOOK, 24 for YAHOO, and 22 for GMAIL. The when has no else branch, so any new
 * EmailProvider constant must be added here.
 */
@file:JvmName("EmailKt")

package com.soltezo.app.api.model

fun com.soltezo.app.api.model.EmailProvider.imageWidthForComposeButton(): Int {
    return when (this) {
        com.soltezo.app.api.model.EmailProvider.EXCHANGE -> 25
        com.soltezo.app.api.model.EmailProvider.OFFICE -> 25
        com.soltezo.app.api.model.EmailProvider.HOTMAIL -> 25
        com.soltezo.app.api.model.EmailProvider.AOL -> 32
        com.soltezo.app.api.model.EmailProvider.OUTLOOK -> 32
        com.soltezo.app.api.model.EmailProvider.GMAIL -> 22
        com.soltezo.app.api.model.EmailProvider.IMAP -> 22
        com.soltezo.app.api.model.EmailProvider.ICLOUD -> 22
        com.soltezo.app.api.model.EmailProvider.MICROSOFT -> 22
        com.soltezo.app.api.model.EmailProvider.YAHOO -> 24
        com.soltezo.app.api.model.EmailProvider.UNKNOWN -> 22
    }
}
