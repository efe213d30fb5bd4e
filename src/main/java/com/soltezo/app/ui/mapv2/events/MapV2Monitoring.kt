/*
 * Marker interface that gives map screens their own EventTracker type to inject.
 */
package com.soltezo.app.ui.mapv2.events

import commons.EventTracker

interface MapV2Monitoring : EventTracker
