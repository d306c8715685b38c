/*
 * Declares the hook through which a FirebaseMessagingService receives its injected fields.
 */
package com.lorroto.core.service;

public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
