/*
 * Injects the messaging service's dependencies through a Hilt service component before the
 * service's onCreate logic runs. componentManager creates the manager once, generatedComponent
 * reads the component from it, and inject uses that component to fill the subclass's fields.
 */
package com.lorroto.core.service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for the app's FirebaseMessagingService, written by hand in the style of Hilt's
 * generated code: the service is injected through its component before its onCreate runs.
 */
public abstract class Hilt_FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile, together with the lock below, so that componentManager creates the manager only once
   * even when first calls happen concurrently.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes repeated calls to inject no-ops, so fields are injected once.
   */
  private boolean injected = false;

  Hilt_FirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so fields are set before super.onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectFirebaseMessagingService(UnsafeCasts.<FirebaseMessagingService>unsafeCast(this));
    }
  }
}
