/*
 * Declares the single method through which a component injects a WebviewActivity.
 */
package com.lorroto.core.activity;

public interface WebviewActivity_GeneratedInjector {
  void injectWebviewActivity(WebviewActivity webviewActivity);
}
