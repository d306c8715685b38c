/*
 * Supplies SingleVisitorFormFragment instances, each built by newInstance around an
 * IVisitorGoService taken from the held provider. A javax.inject provider passed to create is
 * first adapted with Providers.asDaggerProvider, so one constructor serves both provider types.
 */
package com.lorroto.core.fragment;

import com.lorroto.service.IVisitorGoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SingleVisitorFormFragment_Factory implements Factory<SingleVisitorFormFragment> {
  private final Provider<IVisitorGoService> visitorGoServiceProvider;

  public SingleVisitorFormFragment_Factory(Provider<IVisitorGoService> visitorGoServiceProvider) {
    this.visitorGoServiceProvider = visitorGoServiceProvider;
  }

  @Override
  public SingleVisitorFormFragment get() {
    // Each call builds a fresh fragment; the service is fetched anew from the provider rather than
    // kept in this factory.
    return newInstance(visitorGoServiceProvider.get());
  }

  public static SingleVisitorFormFragment_Factory create(
      javax.inject.Provider<IVisitorGoService> visitorGoServiceProvider) {
    return new SingleVisitorFormFragment_Factory(Providers.asDaggerProvider(visitorGoServiceProvider));
  }

  public static SingleVisitorFormFragment_Factory create(
      Provider<IVisitorGoService> visitorGoServiceProvider) {
    return new SingleVisitorFormFragment_Factory(visitorGoServiceProvider);
  }

  public static SingleVisitorFormFragment newInstance(IVisitorGoService visitorGoService) {
    return new SingleVisitorFormFragment(visitorGoService);
  }
}
