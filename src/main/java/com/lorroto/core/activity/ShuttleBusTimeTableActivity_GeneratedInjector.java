/*
 * Declares the single method a component implements to inject a ShuttleBusTimeTableActivity.
 */
package com.lorroto.core.activity;

public interface ShuttleBusTimeTableActivity_GeneratedInjector {
  void injectShuttleBusTimeTableActivity(ShuttleBusTimeTableActivity shuttleBusTimeTableActivity);
}
