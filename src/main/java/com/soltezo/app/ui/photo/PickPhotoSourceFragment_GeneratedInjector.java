/*
 * Empty interface that PickPhotoSourceFragment's component is cast to during injection.
 */
package com.soltezo.app.ui.photo;

public interface PickPhotoSourceFragment_GeneratedInjector {
}
