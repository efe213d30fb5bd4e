/*
 * Declares the one method that injects dependencies into IssueSelectionFragment.
 */
package com.soltezo.app.ui.resolve.issueSelection;

public interface IssueSelectionFragment_GeneratedInjector {
    void injectIssueSelectionFragment(IssueSelectionFragment issueSelectionFragment);
}
