/*
 * Hooks a fragment into Hilt injection. On attach it wraps the host context, lazily builds a
 * FragmentComponentManager, and injects the concrete fragment once through its injector interface.
 * getContext and the layout inflater both hand out that wrapper, so views and lookups resolve
 * against this fragment's component. ViewModels come from Hilt's wrapped default factory.
 */
package com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TransferringToClaimFragment extends BaseComposeResolveFlowFragment implements GeneratedComponentManager {
   /**
    * Built once by initializeComponentContext and never cleared in this class, so it outlives a
    * detach.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public final Object componentManagerLock;
   public boolean disableGetContextFix;
   /**
    * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Guards injection, because both onAttach overloads may run for a single attach.
    */
   public boolean injected;

   public Hilt_TransferringToClaimFragment() {
      super();
      componentManagerLock = new Object();
      injected = false;
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // The second check inside the lock stops two racing threads from each creating a
            // manager.
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return componentManager.generatedComponent();
   }

   // While detached, returns null unless the getContext fix is disabled
   @Override
   public final Context getContext() {
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      // Building the wrapper here too means a call made during super.onAttach, before onAttach's
      // own init, still gets it.
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries the fragment wrapper, so views it inflates see this fragment's
      // component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read once, together with the wrapper. When true, getContext keeps returning the old
         // wrapper after super.getContext turns null.
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      // Super runs first so that super.getContext is the host context the wrapper is built from.
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((TransferringToClaimFragment_GeneratedInjector)this.generatedComponent()).injectTransferringToClaimFragment((TransferringToClaimFragment)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      // Throws if the wrapper was built for another activity. For example, if the fragment was
      // attached to A and later re-attached to B, findActivity gives A, which is not B.
      Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((TransferringToClaimFragment_GeneratedInjector)this.generatedComponent()).injectTransferringToClaimFragment((TransferringToClaimFragment)this);
      }
   }
}
