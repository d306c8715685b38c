/*
 * Sets the LanguageService field of a WebviewActivity from the provider given at construction.
 * Each injectMembers call asks the provider anew and passes the result to the static setter, which
 * can also be called on its own.
 */
package com.lorroto.core.activity;

import com.lorroto.service.LanguageService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<LanguageService> languageServiceProvider;

  public WebviewActivity_MembersInjector(Provider<LanguageService> languageServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<LanguageService> languageServiceProvider) {
    return new WebviewActivity_MembersInjector(languageServiceProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so callers holding either
   * provider type reach the same constructor.
   */
  public static MembersInjector<WebviewActivity> create(
      javax.inject.Provider<LanguageService> languageServiceProvider) {
    return new WebviewActivity_MembersInjector(Providers.asDaggerProvider(languageServiceProvider));
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    injectLanguageService(instance, languageServiceProvider.get());
  }

  public static void injectLanguageService(WebviewActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }
}
