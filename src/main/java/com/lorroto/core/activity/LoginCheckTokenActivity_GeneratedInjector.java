/*
 * Declares the single method that fills a LoginCheckTokenActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface LoginCheckTokenActivity_GeneratedInjector {
  void injectLoginCheckTokenActivity(LoginCheckTokenActivity loginCheckTokenActivity);
}
