/*
 * Declares the single method a component implements to inject a PaymentActivity.
 */
package com.lorroto.core.activity;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
