/*
 * Injector type for the photo source sheet; it declares no methods.
 */
package com.soltezo.app.ui.resolve.web;

public interface ResolvePickPhotoSourceFragment_GeneratedInjector {
}
