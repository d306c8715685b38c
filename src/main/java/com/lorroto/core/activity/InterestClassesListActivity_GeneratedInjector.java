/*
 * Declares the one method that fills an InterestClassesListActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface InterestClassesListActivity_GeneratedInjector {
  void injectInterestClassesListActivity(InterestClassesListActivity interestClassesListActivity);
}
