/*
 * Supplies RegurlarlyVisitorFormFragment instances to the Dagger graph, building each one around
 * an IVisitorGoService taken from the held provider. The two create overloads differ only in the
 * provider type they accept: a javax.inject provider is first wrapped with
 * Providers.asDaggerProvider, then both reach the same constructor.
 */
package com.lorroto.core.fragment;

import com.lorroto.service.IVisitorGoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RegurlarlyVisitorFormFragment_Factory implements Factory<RegurlarlyVisitorFormFragment> {
  private final Provider<IVisitorGoService> visitorGoServiceProvider;

  public RegurlarlyVisitorFormFragment_Factory(Provider<IVisitorGoService> visitorGoServiceProvider) {
    this.visitorGoServiceProvider = visitorGoServiceProvider;
  }

  @Override
  public RegurlarlyVisitorFormFragment get() {
    // The provider is asked for a service on every call, and newInstance always constructs a new
    // fragment, so no fragment is cached here.
    return newInstance(visitorGoServiceProvider.get());
  }

  public static RegurlarlyVisitorFormFragment_Factory create(
      javax.inject.Provider<IVisitorGoService> visitorGoServiceProvider) {
    return new RegurlarlyVisitorFormFragment_Factory(Providers.asDaggerProvider(visitorGoServiceProvider));
  }

  public static RegurlarlyVisitorFormFragment_Factory create(
      Provider<IVisitorGoService> visitorGoServiceProvider) {
    return new RegurlarlyVisitorFormFragment_Factory(visitorGoServiceProvider);
  }

  public static RegurlarlyVisitorFormFragment newInstance(IVisitorGoService visitorGoService) {
    return new RegurlarlyVisitorFormFragment(visitorGoService);
  }
}
