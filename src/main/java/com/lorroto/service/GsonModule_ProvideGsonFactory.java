package com.lorroto.service;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for GsonModule.provideGson, written by hand in the style of the generated ones.
 * It keeps no Gson of its own; the component's singleton scope holds the one instance.
 */
public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
    @Override
    public Gson get() {
        return provideGson();
    }

    public static GsonModule_ProvideGsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(GsonModule.INSTANCE.provideGson());
    }

    private static final class InstanceHolder {
        private static final GsonModule_ProvideGsonFactory INSTANCE = new GsonModule_ProvideGsonFactory();
    }
}
