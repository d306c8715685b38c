/*
 * Gives a LoginActivity its IUserAccountService. The injector holds one provider, and
 * injectMembers reads it and writes the activity field through injectUserAccountService.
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
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IUserAccountService> userAccountServiceProvider;

  public LoginActivity_MembersInjector(Provider<IUserAccountService> userAccountServiceProvider) {
    this.userAccountServiceProvider = userAccountServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IUserAccountService> userAccountServiceProvider) {
    return new LoginActivity_MembersInjector(userAccountServiceProvider);
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider, then builds the same injector
  // as the other overload.
  public static MembersInjector<LoginActivity> create(
      javax.inject.Provider<IUserAccountService> userAccountServiceProvider) {
    return new LoginActivity_MembersInjector(Providers.asDaggerProvider(userAccountServiceProvider));
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is queried on each call, and a null provider is only detected here.
    injectUserAccountService(instance, userAccountServiceProvider.get());
  }

  public static void injectUserAccountService(LoginActivity instance,
      IUserAccountService userAccountService) {
    instance.userAccountService = userAccountService;
  }
}
