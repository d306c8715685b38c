/*
 * Declares the single method a component implements to inject a SettingsActivity.
 */
package com.lorroto.core.activity;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
