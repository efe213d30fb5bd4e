/*
 * Empty type that this fragment's Hilt component is cast to.
 */
package com.soltezo.app.ui.core;

public interface SessionManagerUIFragment_GeneratedInjector {
}
