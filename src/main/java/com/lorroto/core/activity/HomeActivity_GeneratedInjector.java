/*
 * Declares the hook that fills a HomeActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
