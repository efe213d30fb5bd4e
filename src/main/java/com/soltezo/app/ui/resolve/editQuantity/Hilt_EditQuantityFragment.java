/*
 * Gives a BaseRouteBottomSheetDialog subclass Hilt injection. On attach it creates a context
 * wrapper tied to this fragment, obtains the component from a lazily built
 * FragmentComponentManager, and injects EditQuantityFragment exactly once. getContext and inflated
 * views then use the wrapper, and ViewModel creation goes through Hilt's wrapper around the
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

public abstract class Hilt_EditQuantityFragment extends BaseRouteBottomSheetDialog implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * Monitor for the double-checked creation of componentManager.
    */
   public final Object componentManagerLock;
   /**
    * When true, a detached fragment's getContext still returns the wrapper instead of null.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile is required for the unlocked fast-path read in generatedComponent to be safe across
    * threads.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Ensures one injection even if both onAttach overloads fire for the same attach.
    */
   public boolean injected;

   public Hilt_EditQuantityFragment() {
      super();
      componentManagerLock = new Object();
      injected = false;
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // The inner check prevents a duplicate manager when two threads pass the outer check
            // together.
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
      // Lazily builds the wrapper, in case getContext is called during super.onAttach before
      // onAttach initializes it.
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext gives a new inflater whose context is the fragment wrapper, leaving the
      // original inflater untouched.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeComponentContext() {
      // Only the first call does any work. Later calls keep the wrapper and flag from the first
      // attach.
      if (this.componentContext == null) {
         componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory is layered over the base factory from super.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      // The wrapper depends on super.getContext, which super.onAttach sets, so order matters.
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((EditQuantityFragment_GeneratedInjector)this.generatedComponent()).injectEditQuantityFragment((EditQuantityFragment)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      // Passes on a first attach, when the wrapper is null. On a later attach it requires the same
      // activity as before.
      Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((EditQuantityFragment_GeneratedInjector)this.generatedComponent()).injectEditQuantityFragment((EditQuantityFragment)this);
      }
   }
}
