/*
 * Declares the single method a component implements to inject a LoginRegisterActivity.
 */
package com.lorroto.core.activity;

public interface LoginRegisterActivity_GeneratedInjector {
  void injectLoginRegisterActivity(LoginRegisterActivity loginRegisterActivity);
}
