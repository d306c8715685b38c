/*
 * Declares the single method a component implements to inject a NoticeDetailActivity.
 */
package com.lorroto.core.activity;

public interface NoticeDetailActivity_GeneratedInjector {
  void injectNoticeDetailActivity(NoticeDetailActivity noticeDetailActivity);
}
