/*
 * Declares the single method a component implements to inject a NoticesListActivity.
 */
package com.lorroto.core.activity;

public interface NoticesListActivity_GeneratedInjector {
  void injectNoticesListActivity(NoticesListActivity noticesListActivity);
}
