package com.soltezo.app;

import com.soltezo.app.core.notifications.BrazeBroadcastReceiver_GeneratedInjector;
import com.soltezo.app.core.utils.ShareBroadcastReceiver_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component: the receiver injectors let the two listed broadcast receivers be injected, and
 * the builder entry points create the activity-retained and service components below it.
 */
public abstract class RouteApp_HiltComponents$SingletonC implements RouteApp_GeneratedInjector, BrazeBroadcastReceiver_GeneratedInjector, ShareBroadcastReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
