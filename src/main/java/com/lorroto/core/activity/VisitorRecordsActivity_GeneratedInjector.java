/*
 * Declares the one method a component calls to inject a VisitorRecordsActivity.
 */
package com.lorroto.core.activity;

public interface VisitorRecordsActivity_GeneratedInjector {
  void injectVisitorRecordsActivity(VisitorRecordsActivity visitorRecordsActivity);
}
