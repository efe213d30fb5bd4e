/*
 * Entry point that the fragment component implements, through which the dialog's base class
 * injects a thumbs-down dialog.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThumbsDownDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThumbsDownDialog_GeneratedInjector {
  void injectThumbsDownDialog(ThumbsDownDialog thumbsDownDialog);
}
