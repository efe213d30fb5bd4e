/*
 * Adds Hilt wiring to AmazonTrackPackageInfoDialog, a DialogFragment. Attaching lazily creates a
 * fragment component and wraps the host context once. The component is cast to
 * AmazonTrackPackageInfoDialog_GeneratedInjector, but no injection method is called. The kept
 * wrapper backs getContext and the cloned layout inflater, so the dialog's code and views use one
 * component. ViewModels come from a Hilt factory wrapping the framework default. The manager,
 * wrapper and injected flag are each set once and then reused.
 */
package com.soltezo.app.ui.addTrackInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AmazonTrackPackageInfoDialog extends DialogFragment implements GeneratedComponentManager {
   /**
    * Volatile so readers that bypass the lock in generatedComponent never see a partly constructed
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   /**
    * Keeps the component cast to one run per instance, however often the dialog attaches.
    */
   public boolean injected = false;

   public Hilt_AmazonTrackPackageInfoDialog() {
   }

   /**
    * Passes the layout resource id to DialogFragment, which inflates it as the dialog's content
    * view.
    */
   public Hilt_AmazonTrackPackageInfoDialog(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * The lock is entered only while the manager is null, and the second check keeps a racing
    * thread from creating another.
    */
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The injector has no members to inject; only the casts and the null check remain.
         AmazonTrackPackageInfoDialog_GeneratedInjector injector = (AmazonTrackPackageInfoDialog_GeneratedInjector)this.generatedComponent();
         AmazonTrackPackageInfoDialog dialog = (AmazonTrackPackageInfoDialog)this;
         // The call throws NullPointerException if the component came back null, so a missing
         // component fails here on attach.
         injector.getClass();
      }
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrappedContext = this.componentContext;
      // Throws IllegalStateException when a wrapper kept from an earlier attach belongs to a
      // different activity; a first attach passes.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // Same cast-only step as in onAttach(Context), guarded by the same flag.
         AmazonTrackPackageInfoDialog_GeneratedInjector injector = (AmazonTrackPackageInfoDialog_GeneratedInjector)this.generatedComponent();
         AmazonTrackPackageInfoDialog dialog = (AmazonTrackPackageInfoDialog)this;
         injector.getClass();
      }
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         // Built only while no wrapper exists, together with reading the get-context flag, and
         // never replaced afterwards.
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final Context getContext() {
      // Example: with no host and the flag false this returns null; with the flag true it returns
      // the wrapper kept from attach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with the wrapped context lets the dialog's inflated views reach its component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the framework default factory so ViewModels for this dialog are created through
      // Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
