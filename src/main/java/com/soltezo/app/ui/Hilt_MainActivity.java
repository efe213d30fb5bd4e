package com.soltezo.app.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.soltezo.app.DaggerRouteApp_HiltComponents_SingletonC;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$1;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import java.util.Map;

/**
 * Hilt base for MainActivity. It owns the activity component and injects MainActivity once, before
 * the subclass's onCreate body runs.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The volatile field lets a second thread see a fully built manager, so
   * only one ActivityComponentManager is ever created per instance.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes injection run at most once, even if the context-available callback fires
    // again.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory viewModelFactory = super.getDefaultViewModelProviderFactory();

    DefaultViewModelFactories.InternalFactoryFactory activityEntryPoint =
        ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.get(DefaultViewModelFactories.ActivityEntryPoint.class, this))
            .getHiltInternalFactoryFactory();
    DaggerRouteApp_HiltComponents_SingletonC.ViewModelCBuilder viewModelComponentBuilder = activityEntryPoint.viewModelComponentBuilder;

    Map keySet = activityEntryPoint.keySet;
    // Only ViewModel classes in keySet are built from the Hilt ViewModel component. Other classes
    // fall back to the default factory.
    return new HiltViewModelFactory(
        keySet, viewModelFactory, viewModelComponentBuilder
        );
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The retained holder is only set up when the application exposes a generated component.
    // Otherwise savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      // The holder lives in a ViewModel retained across configuration changes
      ActivityRetainedComponentManager retainedComponentManager = componentManager().activityRetainedComponentManager;
      ComponentActivity viewModelStoreOwner = retainedComponentManager.viewModelStoreOwner;
      ViewModelProvider.Factory retainedFactory = new ActivityRetainedComponentManager$1(retainedComponentManager.context);
      SavedStateHandleHolder holder =
          new ViewModelProvider(viewModelStoreOwner, retainedFactory)
              .get(ActivityRetainedComponentManager.ActivityRetainedComponentViewModel.class)
              .savedStateHandleHolder;
      this.savedStateHandleHolder = holder;
      // The holder outlives configuration changes, so extras are filled only if onDestroy cleared
      // them.
      if (holder.extras == null) {
        holder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers the case where onCreate skipped setup. Clearing stops the retained
    // holder from keeping this activity's extras.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.extras = null;
    }
  }

  {
    // ComponentActivity dispatches context availability inside its onCreate, so fields are
    // injected before subclass code that follows super.onCreate.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
