/*
 * Declares the single method a component implements to inject a SettingsPropertyListActivity.
 */
package com.lorroto.core.activity;

public interface SettingsPropertyListActivity_GeneratedInjector {
  void injectSettingsPropertyListActivity(
      SettingsPropertyListActivity settingsPropertyListActivity);
}
