/*
 * Sets the userAccountService field of a LoginForgetPasswordTokenActivity from a Dagger provider.
 * The provider is held from construction, and either create overload builds the injector.
 * injectMembers asks the provider for a value on each call and hands it to the static setter.
 */
package com.lorroto.core.activity;

import com.lorroto.service.IUserAccountService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginForgetPasswordTokenActivity_MembersInjector implements MembersInjector<LoginForgetPasswordTokenActivity> {
  // Consulted once per injectMembers call; whether it returns a shared or a fresh service depends
  // on how it was bound.
  private final Provider<IUserAccountService> userAccountServiceProvider;

  public LoginForgetPasswordTokenActivity_MembersInjector(
      Provider<IUserAccountService> userAccountServiceProvider) {
    this.userAccountServiceProvider = userAccountServiceProvider;
  }

  public static MembersInjector<LoginForgetPasswordTokenActivity> create(
      Provider<IUserAccountService> userAccountServiceProvider) {
    return new LoginForgetPasswordTokenActivity_MembersInjector(userAccountServiceProvider);
  }

  // Adapts a javax.inject provider to Dagger's provider type, so both overloads build the same
  // injector.
  public static MembersInjector<LoginForgetPasswordTokenActivity> create(
      javax.inject.Provider<IUserAccountService> userAccountServiceProvider) {
    return new LoginForgetPasswordTokenActivity_MembersInjector(Providers.asDaggerProvider(userAccountServiceProvider));
  }

  @Override
  public void injectMembers(LoginForgetPasswordTokenActivity instance) {
    injectUserAccountService(instance, userAccountServiceProvider.get());
  }

  public static void injectUserAccountService(LoginForgetPasswordTokenActivity instance,
      IUserAccountService userAccountService) {
    instance.userAccountService = userAccountService;
  }
}
