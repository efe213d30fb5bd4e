/*
 * Declares no members, so implementing it requires nothing.
 */
package com.soltezo.app.ui.onboarding.emailEducation

interface EmailEducationMonitoring {
}
