/*
 * Declares the one method that injects dependencies into SelectEmailAppFragment.
 */
package com.soltezo.app.ui.resolve.email;

public interface SelectEmailAppFragment_GeneratedInjector {
    void injectSelectEmailAppFragment(SelectEmailAppFragment selectEmailAppFragment);
}
