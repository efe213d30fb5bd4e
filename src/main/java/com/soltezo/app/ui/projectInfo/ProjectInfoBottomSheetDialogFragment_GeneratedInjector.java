/*
 * Declares the method a component uses to inject a ProjectInfoBottomSheetDialogFragment.
 */
package com.soltezo.app.ui.projectInfo;

public interface ProjectInfoBottomSheetDialogFragment_GeneratedInjector {
	void injectProjectInfoBottomSheetDialogFragment(ProjectInfoBottomSheetDialogFragment projectInfoBottomSheetDialogFragment);
}
