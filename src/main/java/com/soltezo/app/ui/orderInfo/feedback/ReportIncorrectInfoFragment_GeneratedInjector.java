/*
 * Declares the one method the fragment component provides to inject ReportIncorrectInfoFragment.
 */
package com.soltezo.app.ui.orderInfo.feedback;

public interface ReportIncorrectInfoFragment_GeneratedInjector {
  void injectReportIncorrectInfoFragment(ReportIncorrectInfoFragment reportIncorrectInfoFragment);
}
