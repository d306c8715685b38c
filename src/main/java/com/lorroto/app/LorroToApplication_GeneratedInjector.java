/*
 * Declares the single method that a component uses to inject the application instance.
 */
package com.lorroto.app;

public interface LorroToApplication_GeneratedInjector {
  void injectLorroToApplication(LorroToApplication lorroToApplication);
}
