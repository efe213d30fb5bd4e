/*
 * The fragment's component is cast to this type to inject a PersonalFragment.
 */
package com.soltezo.app.ui.profile.personal;

public interface PersonalFragment_GeneratedInjector {
  void injectPersonalFragment(PersonalFragment personalFragment);
}
