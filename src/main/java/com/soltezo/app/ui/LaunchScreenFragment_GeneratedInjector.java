/*
 * Declares the injection hook Hilt_LaunchScreenFragment calls once per instance.
 */
package com.soltezo.app.ui;

public interface LaunchScreenFragment_GeneratedInjector {
   void injectLaunchScreenFragment(LaunchScreenFragment fragment);
}
