/*
 * Declares the single method that fills an InterestClassDetailActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface InterestClassDetailActivity_GeneratedInjector {
  void injectInterestClassDetailActivity(InterestClassDetailActivity interestClassDetailActivity);
}
