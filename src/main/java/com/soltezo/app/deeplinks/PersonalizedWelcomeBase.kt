/*
 * Shared parent that stores the email key for both personalized-welcome deep-link actions.
 */
package com.soltezo.app.deeplinks

abstract class PersonalizedWelcomeBase(urlString: String, val emailKey: String) : AppAction(urlString)
