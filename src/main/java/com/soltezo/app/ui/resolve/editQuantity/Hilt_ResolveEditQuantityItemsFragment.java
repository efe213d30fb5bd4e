/*
 * Provides Hilt injection for a BaseRouteBottomSheetDialog subclass. The first attach wraps the
 * host context in a fragment-bound wrapper and lazily creates a FragmentComponentManager, then
 * injects ResolveEditQuantityItemsFragment through its injector. Afterwards getContext and the
 * layout inflater both supply the wrapper, and ViewModels are created through Hilt's wrapped
 * default factory.
 */
package com.soltezo.app.ui.resolve.editQuantity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ResolveEditQuantityItemsFragment extends BaseRouteBottomSheetDialog implements GeneratedComponentManager {
   /**
    * Holds the wrapper across detach, because nothing in this class resets it.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public final Object componentManagerLock;
   public boolean disableGetContextFix;
   /**
    * Volatile so that double-checked locking in generatedComponent never hands out a half-built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Stops a second injection when onAttach(Context) and onAttach(Activity) both run.
    */
   public boolean injected;

   public Hilt_ResolveEditQuantityItemsFragment() {
      super();
      componentManagerLock = new Object();
      injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked check lets calls after the first skip synchronization entirely.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               // Reached by only one thread, because the null check is repeated while holding the
               // lock.
               componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return componentManager.generatedComponent();
   }

   // While detached, returns null unless the getContext fix is disabled
   @Override
   public final Context getContext() {
      // Detached with the flag false gives null. Detached with the flag true falls through and
      // returns the earlier wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The fragment wrapper is built around the inflater's context and becomes the context of the
      // cloned inflater.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Captured with the wrapper on first init, so the value tracks the first attach context.
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Delegates to the base factory through Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      // Super first, so the wrapper is built from the now-attached host context.
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((ResolveEditQuantityItemsFragment_GeneratedInjector)this.generatedComponent()).injectResolveEditQuantityItemsFragment((ResolveEditQuantityItemsFragment)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      // A retained fragment whose wrapper points at activity A fails here when attached to
      // activity B, because findActivity returns A.
      Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((ResolveEditQuantityItemsFragment_GeneratedInjector)this.generatedComponent()).injectResolveEditQuantityItemsFragment((ResolveEditQuantityItemsFragment)this);
      }
   }
}
