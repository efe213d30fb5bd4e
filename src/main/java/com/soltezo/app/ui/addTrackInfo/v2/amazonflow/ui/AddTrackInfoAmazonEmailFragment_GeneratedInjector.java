/*
 * The fragment's generated component is cast to this type to inject
 * AddTrackInfoAmazonEmailFragment.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui;

public interface AddTrackInfoAmazonEmailFragment_GeneratedInjector {
  void injectAddTrackInfoAmazonEmailFragment(
      AddTrackInfoAmazonEmailFragment addTrackInfoAmazonEmailFragment);
}
