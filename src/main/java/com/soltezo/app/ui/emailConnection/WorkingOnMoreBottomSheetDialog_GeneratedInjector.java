/*
 * Declares the method that injects WorkingOnMoreBottomSheetDialog's fields.
 */
package com.soltezo.app.ui.emailConnection;

public interface WorkingOnMoreBottomSheetDialog_GeneratedInjector {
    void injectWorkingOnMoreBottomSheetDialog(WorkingOnMoreBottomSheetDialog workingOnMoreBottomSheetDialog);
}
