/*
 * Fills three fields of a NoticeDetailActivity (noticeService, db and gson) from Dagger providers
 * held since construction. injectMembers resolves each provider in turn and passes the result to
 * the matching static setter. Each field can also be set on its own through its setter.
 */
package com.lorroto.core.activity;

import com.google.gson.Gson;
import com.lorroto.database.AppDatabase;
import com.lorroto.service.INoticeService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoticeDetailActivity_MembersInjector implements MembersInjector<NoticeDetailActivity> {
  // Each of the three providers is queried once per injectMembers call.
  private final Provider<INoticeService> noticeServiceProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  public NoticeDetailActivity_MembersInjector(Provider<INoticeService> noticeServiceProvider,
      Provider<AppDatabase> dbProvider, Provider<Gson> gsonProvider) {
    this.noticeServiceProvider = noticeServiceProvider;
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<NoticeDetailActivity> create(
      Provider<INoticeService> noticeServiceProvider, Provider<AppDatabase> dbProvider,
      Provider<Gson> gsonProvider) {
    return new NoticeDetailActivity_MembersInjector(noticeServiceProvider, dbProvider, gsonProvider);
  }

  // Converts all three javax.inject providers with Providers.asDaggerProvider, keeping the
  // constructor's argument order: notice service, database, Gson.
  public static MembersInjector<NoticeDetailActivity> create(
      javax.inject.Provider<INoticeService> noticeServiceProvider,
      javax.inject.Provider<AppDatabase> dbProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new NoticeDetailActivity_MembersInjector(Providers.asDaggerProvider(noticeServiceProvider), Providers.asDaggerProvider(dbProvider), Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(NoticeDetailActivity instance) {
    // Fields are set in this order; a provider that throws stops injection and leaves the later
    // fields unset.
    injectNoticeService(instance, noticeServiceProvider.get());
    injectDb(instance, dbProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectNoticeService(NoticeDetailActivity instance,
      INoticeService noticeService) {
    instance.noticeService = noticeService;
  }

  // Sets the database reference the activity uses; no null check is made.
  public static void injectDb(NoticeDetailActivity instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectGson(NoticeDetailActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
