/*
 * Supplies RetrofitAPIs to dependency injection. get() pulls a Gson from the stored provider and
 * hands it to getRetrofitAPIs, which delegates to the shared RetrofitAPIsModule INSTANCE.
 */
package com.lorroto.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RetrofitAPIsModule_GetRetrofitAPIsFactory implements Factory<RetrofitAPIs> {
    private final Provider<Gson> gsonProvider;

    public RetrofitAPIsModule_GetRetrofitAPIsFactory(Provider<Gson> provider) {
        this.gsonProvider = provider;
    }

    @Override
    public RetrofitAPIs get() {
        return getRetrofitAPIs(this.gsonProvider.get());
    }

    public static RetrofitAPIsModule_GetRetrofitAPIsFactory create(javax.inject.Provider<Gson> provider) {
        // Wrapping with Providers.asDaggerProvider lets both create overloads feed the same
        // constructor.
        return new RetrofitAPIsModule_GetRetrofitAPIsFactory(Providers.asDaggerProvider(provider));
    }

    public static RetrofitAPIsModule_GetRetrofitAPIsFactory create(Provider<Gson> provider) {
        return new RetrofitAPIsModule_GetRetrofitAPIsFactory(provider);
    }

    /**
     * A null result from the module becomes a NullPointerException here instead of being injected.
     */
    public static RetrofitAPIs getRetrofitAPIs(Gson gson) {
        return Preconditions.checkNotNullFromProvides(RetrofitAPIsModule.INSTANCE.getRetrofitAPIs(gson));
    }
}
