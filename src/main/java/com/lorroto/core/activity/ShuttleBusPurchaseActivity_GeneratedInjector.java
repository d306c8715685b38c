/*
 * Declares the single method a component implements to inject a ShuttleBusPurchaseActivity.
 */
package com.lorroto.core.activity;

public interface ShuttleBusPurchaseActivity_GeneratedInjector {
  void injectShuttleBusPurchaseActivity(ShuttleBusPurchaseActivity shuttleBusPurchaseActivity);
}
