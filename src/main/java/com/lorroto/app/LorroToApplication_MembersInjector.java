/*
 * Injects a LanguageService into an application instance by assigning its languageService field
 * directly. The value is taken from the provider each time injectMembers runs, not at
 * construction. The two create overloads accept either a Dagger or a javax provider and end in the
 * same constructor.
 */
package com.lorroto.app;

import com.lorroto.service.LanguageService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LorroToApplication_MembersInjector implements MembersInjector<LorroToApplication> {
    // Queried on every injectMembers call, so the value is fetched lazily rather than when the
    // injector is built.
    private final Provider<LanguageService> languageServiceProvider;

    public LorroToApplication_MembersInjector(final Provider<LanguageService> languageServiceProvider) {
        super();
        this.languageServiceProvider = languageServiceProvider;
    }

    @Override
    public void injectMembers(final LorroToApplication instance) {
        // Fetches from the provider, then delegates to the static setter so that the component and
        // direct callers share one assignment path.
        injectLanguageService(instance, languageServiceProvider.get());
    }

    public static MembersInjector<LorroToApplication> create(final Provider<LanguageService> provider) {
        return new LorroToApplication_MembersInjector(provider);
    }

    public static MembersInjector<LorroToApplication> create(
            final javax.inject.Provider<LanguageService> provider) {
        // Wraps the javax.inject provider in Dagger's Provider type so both overloads build the
        // injector the same way.
        return new LorroToApplication_MembersInjector(Providers.asDaggerProvider(provider));
    }

    /**
     * Sets the value of the {@code languageService} field.
     */
    public static void injectLanguageService(final LorroToApplication instance, final LanguageService languageService) {
        // Assigns the field directly, so languageService cannot be private in LorroToApplication;
        // the value is stored as given, with no null check.
        instance.languageService = languageService;
    }
}
