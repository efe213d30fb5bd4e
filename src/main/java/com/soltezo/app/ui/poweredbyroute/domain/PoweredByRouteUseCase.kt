package com.soltezo.app.ui.poweredbyroute.domain

/**
 * Public interface for the powered-by-Route use case.
 */
interface PoweredByRouteUseCase
