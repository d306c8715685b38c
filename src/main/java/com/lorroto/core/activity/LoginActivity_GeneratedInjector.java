/*
 * Declares the hook that fills a LoginActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
