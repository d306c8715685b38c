/*
 * Gives a FeedbackActivity its FeedbackService and LorroToPreference fields from two providers.
 * Either create overload builds the injector. injectMembers then asks each provider for a value
 * and passes it to the matching static setter, service first.
 */
package com.lorroto.core.activity;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.service.impl.FeedbackService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackService> feedbackServiceProvider;

  private final Provider<LorroToPreference> preferencesProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackService> feedbackServiceProvider,
      Provider<LorroToPreference> preferencesProvider) {
    this.feedbackServiceProvider = feedbackServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackService> feedbackServiceProvider,
      Provider<LorroToPreference> preferencesProvider) {
    return new FeedbackActivity_MembersInjector(feedbackServiceProvider, preferencesProvider);
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider and otherwise matches the other
  // create overload.
  public static MembersInjector<FeedbackActivity> create(
      javax.inject.Provider<FeedbackService> feedbackServiceProvider,
      javax.inject.Provider<LorroToPreference> preferencesProvider) {
    return new FeedbackActivity_MembersInjector(Providers.asDaggerProvider(feedbackServiceProvider),
        Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // If feedbackServiceProvider.get throws, preferences is never reached and stays unset. A null
    // provider fails only here, not when the injector is built.
    injectFeedbackService(instance, feedbackServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectFeedbackService(FeedbackActivity instance,
      FeedbackService feedbackService) {
    instance.feedbackService = feedbackService;
  }

  // Can also be used on its own to set the preferences field without any provider.
  public static void injectPreferences(FeedbackActivity instance,
      LorroToPreference preferences) {
    instance.preferences = preferences;
  }
}
