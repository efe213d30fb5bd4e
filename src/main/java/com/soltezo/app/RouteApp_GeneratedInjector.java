/*
 * Contract the singleton component fulfils to inject members into a RouteApp.
 */
package com.soltezo.app;

public interface RouteApp_GeneratedInjector {
  void injectRouteApp(RouteApp routeApp);
}
