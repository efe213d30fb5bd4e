/*
 * Exposes the version string for project-info API requests.
 */
package com.soltezo.app.tracker.repositories.provider

interface TrackerEndpointVersionProvider {
    val projectInfoApiVersion: String
}
