package com.soltezo.app.ui.poweredbyroute.domain

import commons.EventTracker

/**
 * Monitoring abstraction for the powered by route feature.
 */
interface PoweredByRouteMonitoring : EventTracker
