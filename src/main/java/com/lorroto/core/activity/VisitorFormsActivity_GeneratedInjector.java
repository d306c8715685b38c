/*
 * Declares the single method a component implements to inject a VisitorFormsActivity.
 */
package com.lorroto.core.activity;

public interface VisitorFormsActivity_GeneratedInjector {
  void injectVisitorFormsActivity(VisitorFormsActivity visitorFormsActivity);
}
