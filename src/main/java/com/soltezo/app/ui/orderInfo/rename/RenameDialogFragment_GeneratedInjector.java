/*
 * Empty injector type that the rename dialog's component is cast to during attach.
 */
package com.soltezo.app.ui.orderInfo.rename;

public interface RenameDialogFragment_GeneratedInjector {
}
