package com.soltezo.app.ui.profile.dev;

/**
 * Implemented by the component; fills MockDataSourceFragment's injected members.
 */
public interface MockDataSourceFragment_GeneratedInjector {
  void injectMockDataSourceFragment(MockDataSourceFragment mockDataSourceFragment);
}
