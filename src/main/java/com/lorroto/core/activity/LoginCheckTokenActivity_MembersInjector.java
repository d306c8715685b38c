/*
 * Supplies a LoginCheckTokenActivity with its IUserAccountService. The injector holds one
 * provider, and injectMembers fetches a value from it and stores it through the static setter.
 */
package com.lorroto.core.activity;

import com.lorroto.service.IUserAccountService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginCheckTokenActivity_MembersInjector implements MembersInjector<LoginCheckTokenActivity> {
  private final Provider<IUserAccountService> userAccountServiceProvider;

  public LoginCheckTokenActivity_MembersInjector(
      Provider<IUserAccountService> userAccountServiceProvider) {
    this.userAccountServiceProvider = userAccountServiceProvider;
  }

  public static MembersInjector<LoginCheckTokenActivity> create(
      Provider<IUserAccountService> userAccountServiceProvider) {
    return new LoginCheckTokenActivity_MembersInjector(userAccountServiceProvider);
  }

  // Adapts the javax.inject provider through Providers.asDaggerProvider before handing it to the
  // constructor.
  public static MembersInjector<LoginCheckTokenActivity> create(
      javax.inject.Provider<IUserAccountService> userAccountServiceProvider) {
    return new LoginCheckTokenActivity_MembersInjector(Providers.asDaggerProvider(userAccountServiceProvider));
  }

  @Override
  public void injectMembers(LoginCheckTokenActivity instance) {
    // If get throws, the field keeps whatever value it had before this call.
    injectUserAccountService(instance, userAccountServiceProvider.get());
  }

  public static void injectUserAccountService(LoginCheckTokenActivity instance,
      IUserAccountService userAccountService) {
    // Direct assignment that works without an injector. It requires the field to be visible within
    // the package.
    instance.userAccountService = userAccountService;
  }
}
