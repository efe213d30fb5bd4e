/*
 * Declares no methods, so casting a component to it only checks the component's type.
 */
package com.soltezo.app.ui.protect;

public interface ProtectBottomSheet_GeneratedInjector {
}
