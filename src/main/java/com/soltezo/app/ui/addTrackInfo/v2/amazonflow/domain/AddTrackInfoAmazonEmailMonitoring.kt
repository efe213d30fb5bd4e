/*
 * An event tracker for the Amazon email flow, adding no members.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain

import commons.EventTracker

interface AddTrackInfoAmazonEmailMonitoring : EventTracker
