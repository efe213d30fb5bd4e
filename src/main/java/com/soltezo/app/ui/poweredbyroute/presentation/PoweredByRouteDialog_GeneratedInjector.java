/*
 * Empty interface that PoweredByRouteDialog's component is cast to during injection.
 */
package com.soltezo.app.ui.poweredbyroute.presentation;

public interface PoweredByRouteDialog_GeneratedInjector {
}
