/*
 * Declares the single method that fills a LoginForgetPasswordTokenActivity's injected fields when
 * called.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface LoginForgetPasswordTokenActivity_GeneratedInjector {
  void injectLoginForgetPasswordTokenActivity(LoginForgetPasswordTokenActivity loginForgetPasswordTokenActivity);
}
