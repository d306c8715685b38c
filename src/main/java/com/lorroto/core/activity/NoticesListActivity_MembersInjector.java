/*
 * Supplies a NoticesListActivity with its notice service and database, each drawn from a Dagger
 * provider kept since construction. injectMembers pulls both values on every call and assigns them
 * through the static setters, service first and database second.
 */
package com.lorroto.core.activity;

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
public final class NoticesListActivity_MembersInjector implements MembersInjector<NoticesListActivity> {
  // Both providers are final and shared by every activity this injector fills.
  private final Provider<INoticeService> noticeServiceProvider;

  private final Provider<AppDatabase> dbProvider;

  public NoticesListActivity_MembersInjector(Provider<INoticeService> noticeServiceProvider,
      Provider<AppDatabase> dbProvider) {
    this.noticeServiceProvider = noticeServiceProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<NoticesListActivity> create(
      Provider<INoticeService> noticeServiceProvider, Provider<AppDatabase> dbProvider) {
    return new NoticesListActivity_MembersInjector(noticeServiceProvider, dbProvider);
  }

  // Does the same as the other create after wrapping each javax.inject provider; the argument
  // order must match the constructor.
  public static MembersInjector<NoticesListActivity> create(
      javax.inject.Provider<INoticeService> noticeServiceProvider,
      javax.inject.Provider<AppDatabase> dbProvider) {
    return new NoticesListActivity_MembersInjector(Providers.asDaggerProvider(noticeServiceProvider), Providers.asDaggerProvider(dbProvider));
  }

  @Override
  public void injectMembers(NoticesListActivity instance) {
    // If this get throws, db stays unassigned.
    injectNoticeService(instance, noticeServiceProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectNoticeService(NoticesListActivity instance,
      INoticeService noticeService) {
    instance.noticeService = noticeService;
  }

  // Plain field assignment; injectMembers uses it, and other code can call it directly.
  public static void injectDb(NoticesListActivity instance, AppDatabase db) {
    instance.db = db;
  }
}
