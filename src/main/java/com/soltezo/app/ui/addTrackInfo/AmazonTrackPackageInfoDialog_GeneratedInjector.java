/*
 * Declares no methods; Hilt_AmazonTrackPackageInfoDialog only casts its component to it.
 */
package com.soltezo.app.ui.addTrackInfo;

public interface AmazonTrackPackageInfoDialog_GeneratedInjector {
}
