/*
 * Declares a marker interface with no members, implemented by OrderSummaryMonitoringImpl.
 */
package com.soltezo.app.ui.orderInfo.summary

interface OrderSummaryMonitoring
