/*
 * Supplies the app's AppDatabase to dependency injection. get() asks the stored Application
 * provider for a context and passes it to provideDatabase, which delegates to the shared
 * AppDatabaseModule INSTANCE. The two create overloads differ only in whether they accept a
 * javax.inject or a Dagger provider.
 */
package com.lorroto.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppDatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
    private final Provider<Application> contextProvider;

    public AppDatabaseModule_ProvideDatabaseFactory(Provider<Application> provider) {
        this.contextProvider = provider;
    }

    @Override
    public AppDatabase get() {
        return provideDatabase(this.contextProvider.get());
    }

    public static AppDatabaseModule_ProvideDatabaseFactory create(javax.inject.Provider<Application> provider) {
        // The javax.inject provider is wrapped by Providers.asDaggerProvider so the constructor
        // only ever stores a Dagger provider.
        return new AppDatabaseModule_ProvideDatabaseFactory(Providers.asDaggerProvider(provider));
    }

    public static AppDatabaseModule_ProvideDatabaseFactory create(Provider<Application> provider) {
        return new AppDatabaseModule_ProvideDatabaseFactory(provider);
    }

    /**
     * Throws a NullPointerException if the module returns null, so a null database is never
     * injected.
     */
    public static AppDatabase provideDatabase(Application context) {
        return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideDatabase(context));
    }
}
