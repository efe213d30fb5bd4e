/*
 * Declares the injection method the component uses for ResolveWebViewFragment.
 */
package com.soltezo.app.ui.resolve.web;

public interface ResolveWebViewFragment_GeneratedInjector {
    void injectResolveWebViewFragment(ResolveWebViewFragment resolveWebViewFragment);
}
