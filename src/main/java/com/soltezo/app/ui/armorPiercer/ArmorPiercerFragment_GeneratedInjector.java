/*
 * Declares the one method Hilt's component uses to inject ArmorPiercerFragment.
 */
package com.soltezo.app.ui.armorPiercer;

public interface ArmorPiercerFragment_GeneratedInjector {
  void injectArmorPiercerFragment(ArmorPiercerFragment armorPiercerFragment);
}
