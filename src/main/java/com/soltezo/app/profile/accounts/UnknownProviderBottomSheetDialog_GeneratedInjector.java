/*
 * Injector whose one method fills the members of an UnknownProviderBottomSheetDialog.
 */
package com.soltezo.app.profile.accounts;

public interface UnknownProviderBottomSheetDialog_GeneratedInjector {
	void injectUnknownProviderBottomSheetDialog(
			UnknownProviderBottomSheetDialog unknownProviderBottomSheetDialog);
}
