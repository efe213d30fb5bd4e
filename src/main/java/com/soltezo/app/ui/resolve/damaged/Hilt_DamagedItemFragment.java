/*
 * Adds Hilt injection to a BaseResolveFlowFragment subclass. The first attach builds a context
 * wrapper bound to this fragment and injects DamagedItemFragment through its injector, which is
 * fetched from a lazily created FragmentComponentManager. That same wrapper is what getContext
 * returns and what inflated views receive. The default ViewModel factory is routed through Hilt.
 */
package com.soltezo.app.ui.resolve.damaged;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DamagedItemFragment extends BaseResolveFlowFragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * Lock object for the one-time creation of componentManager.
    */
   public final Object componentManagerLock;
   public boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked first read in generatedComponent sees a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set before the inject call, so a second onAttach overload in the same attach skips injection.
    */
   public boolean injected;

   public Hilt_DamagedItemFragment() {
      super();
      componentManagerLock = new Object();
      injected = false;
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // Re-checked under the lock, since another thread may have created the manager while
            // this one waited.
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
      // A null super context means the fragment is detached. The flag decides between null and the
      // stale wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      // Covers getContext calls that arrive before onAttach has built the wrapper, such as from
      // inside super.onAttach.
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater's own context, so views inflated for this fragment can reach its
      // component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Sampled only when the wrapper is first made, so later context changes do not update it.
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The base factory is passed in as the delegate that Hilt's fragment factory wraps.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      // The host context must exist before the wrapper is built, hence super first.
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((DamagedItemFragment_GeneratedInjector)this.generatedComponent()).injectDamagedItemFragment((DamagedItemFragment)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      // Fails when an existing wrapper belongs to a different activity than the one now attaching,
      // which happens with a retained fragment reused across activities.
      Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((DamagedItemFragment_GeneratedInjector)this.generatedComponent()).injectDamagedItemFragment((DamagedItemFragment)this);
      }
   }
}
