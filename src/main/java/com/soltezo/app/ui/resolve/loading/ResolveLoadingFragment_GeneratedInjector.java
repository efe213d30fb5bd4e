/*
 * Declares the one method that injects dependencies into ResolveLoadingFragment.
 */
package com.soltezo.app.ui.resolve.loading;

public interface ResolveLoadingFragment_GeneratedInjector {
    void injectResolveLoadingFragment(ResolveLoadingFragment resolveLoadingFragment);
}
