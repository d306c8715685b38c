/*
 * Injects ClubHouseActivity once its context exists. The constructor registers a listener that
 * calls inject(). inject() takes the component from componentManager(), which builds the manager
 * under a lock on first use, and hands the activity to its injector; a flag blocks repeats.
 */
package com.lorroto.core.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for ClubHouseActivity, written by hand in the style of Hilt's generated code: the activity
 * is injected through its component as soon as it has a context.
 */
public abstract class Hilt_ClubHouseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Written once, under the lock; volatile so a reader that finds it non-null outside the lock
   * sees a finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ClubHouseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Two threads that both read null here both take the lock, but only the first creates the
    // manager; the second finds it set and skips creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so later calls return at once even if that call throws.
      injected = true;
      ((ClubHouseActivity_GeneratedInjector) this.generatedComponent()).injectClubHouseActivity(UnsafeCasts.<ClubHouseActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
