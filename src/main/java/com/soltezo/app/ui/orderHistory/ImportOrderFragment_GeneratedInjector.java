/*
 * Type the component is cast to when an ImportOrderFragment attaches.
 */
package com.soltezo.app.ui.orderHistory;

public interface ImportOrderFragment_GeneratedInjector {
}
