/*
 * Assigns LoginRegisterActivity.userAccountService from a Dagger provider, asking the provider for
 * the value again every time injectMembers runs.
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
public final class LoginRegisterActivity_MembersInjector implements MembersInjector<LoginRegisterActivity> {
  // Stays fixed for the injector's life; the service instance itself comes from whatever scope the
  // provider was bound with.
  private final Provider<IUserAccountService> userAccountServiceProvider;

  public LoginRegisterActivity_MembersInjector(
      Provider<IUserAccountService> userAccountServiceProvider) {
    this.userAccountServiceProvider = userAccountServiceProvider;
  }

  public static MembersInjector<LoginRegisterActivity> create(
      Provider<IUserAccountService> userAccountServiceProvider) {
    return new LoginRegisterActivity_MembersInjector(userAccountServiceProvider);
  }

  public static MembersInjector<LoginRegisterActivity> create(
      javax.inject.Provider<IUserAccountService> userAccountServiceProvider) {
    // Wraps the javax.inject provider so it matches the field type.
    return new LoginRegisterActivity_MembersInjector(Providers.asDaggerProvider(userAccountServiceProvider));
  }

  @Override
  public void injectMembers(LoginRegisterActivity instance) {
    injectUserAccountService(instance, userAccountServiceProvider.get());
  }

  // Can be called on its own to set the field with a given service; injectMembers calls it after
  // resolving the provider.
  public static void injectUserAccountService(LoginRegisterActivity instance,
      IUserAccountService userAccountService) {
    instance.userAccountService = userAccountService;
  }
}
