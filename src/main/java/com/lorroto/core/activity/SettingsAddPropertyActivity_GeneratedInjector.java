/*
 * Declares the single method a component implements to inject a SettingsAddPropertyActivity.
 */
package com.lorroto.core.activity;

public interface SettingsAddPropertyActivity_GeneratedInjector {
  void injectSettingsAddPropertyActivity(SettingsAddPropertyActivity settingsAddPropertyActivity);
}
