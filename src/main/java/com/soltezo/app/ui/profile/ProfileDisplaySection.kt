/*
 * Sealed base of the profile section types, so a when over sections can be exhaustive.
 */
package com.soltezo.app.ui.profile

sealed class ProfileDisplaySection
