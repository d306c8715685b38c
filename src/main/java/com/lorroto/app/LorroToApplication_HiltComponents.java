/*
 * Defines the Dagger component tree for the app: a singleton root, with subcomponents for
 * activity-retained, activity, view-model, fragment, view, view-with-fragment and service scopes.
 * Each builder module names one subcomponent and binds that subcomponent's Builder to the matching
 * Hilt builder interface, so the parent that installs the module can hand out builders for that
 * child. SingletonC installs the ActivityRetained and Service builder modules, ActivityRetainedC
 * installs the Activity and ViewModel ones, ActivityC installs Fragment and View, and FragmentC
 * installs ViewWithFragment. A child component can only be built from its parent and sees the
 * parent's bindings, so bindings flow downward from the root to the narrower scopes, never
 * sideways or upward.
 */
package com.lorroto.app;

import com.lorroto.core.activity.ClubHouseActivity_GeneratedInjector;
import com.lorroto.core.activity.ClubHouseBookingActivity_GeneratedInjector;
import com.lorroto.core.activity.ClubHouseBookingDetailActivity_GeneratedInjector;
import com.lorroto.core.activity.FeedbackActivity_GeneratedInjector;
import com.lorroto.core.activity.HomeActivity_GeneratedInjector;
import com.lorroto.core.activity.InterestClassDetailActivity_GeneratedInjector;
import com.lorroto.core.activity.InterestClassesListActivity_GeneratedInjector;
import com.lorroto.core.activity.LauncherActivity_GeneratedInjector;
import com.lorroto.core.activity.LoginActivity_GeneratedInjector;
import com.lorroto.core.activity.LoginCheckTokenActivity_GeneratedInjector;
import com.lorroto.core.activity.LoginForgetPasswordTokenActivity_GeneratedInjector;
import com.lorroto.core.activity.LoginRegisterActivity_GeneratedInjector;
import com.lorroto.core.activity.NoticeDetailActivity_GeneratedInjector;
import com.lorroto.core.activity.NoticesListActivity_GeneratedInjector;
import com.lorroto.core.activity.PaymentActivity_GeneratedInjector;
import com.lorroto.core.activity.SettingsActivity_GeneratedInjector;
import com.lorroto.core.activity.SettingsAddPropertyActivity_GeneratedInjector;
import com.lorroto.core.activity.SettingsPropertyListActivity_GeneratedInjector;
import com.lorroto.core.activity.ShuttleBusPurchaseActivity_GeneratedInjector;
import com.lorroto.core.activity.ShuttleBusTimeTableActivity_GeneratedInjector;
import com.lorroto.core.activity.VisitorFormsActivity_GeneratedInjector;
import com.lorroto.core.activity.VisitorRecordsActivity_GeneratedInjector;
import com.lorroto.core.activity.WebviewActivity_GeneratedInjector;
import com.lorroto.core.service.FirebaseMessagingService_GeneratedInjector;
import com.lorroto.database.AppDatabaseModule;
import com.lorroto.resource.BeverlyHillsResourcesProvider;
import com.lorroto.retrofit.RetrofitAPIsModule;
import com.lorroto.service.GsonModule;
import com.lorroto.service.ServicesModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class LorroToApplication_HiltComponents {
  /**
   * Private constructor, so the class only groups nested types and cannot be instantiated from
   * outside.
   */
  private LorroToApplication_HiltComponents() {
  }

  /**
   * Makes ServiceC a child of whichever component installs this module; SingletonC does, so
   * service components hang directly off the root.
   */
  @Module(
      subcomponents = LorroToApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(LorroToApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = LorroToApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Same pattern as the service binding: a request for ActivityRetainedComponentBuilder is
     * satisfied by the retained subcomponent's own Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        LorroToApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each activity component is built from a retained component
   * and can use its bindings.
   */
  @Module(
      subcomponents = LorroToApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Callers asking for ActivityComponentBuilder receive ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(LorroToApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, which makes view-model components siblings of activity
   * components rather than children of them.
   */
  @Module(
      subcomponents = LorroToApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(
        LorroToApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC; views built through it see activity bindings but nothing from fragment
   * components.
   */
  @Module(
      subcomponents = LorroToApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(LorroToApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, making each fragment component a child of an activity component.
   */
  @Module(
      subcomponents = LorroToApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(LorroToApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed only by FragmentC, so a view-with-fragment component can only be created under a
   * fragment component.
   */
  @Module(
      subcomponents = LorroToApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        LorroToApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppDatabaseModule.class,
          ApplicationContextModule.class,
          RetrofitAPIsModule.class,
          BeverlyHillsResourcesProvider.class,
          GsonModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LorroToApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          LorroToApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements LorroToApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Implements one injector interface per listed activity, so each of those activities is injected
   * from this component; an activity left off this list gets no injection method here. Because it
   * installs ServicesModule, those bindings reach activities and the fragment and view components
   * beneath them, but not view models, which sit beside activities under ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ServicesModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          LorroToApplication_HiltComponents.FragmentCBuilderModule.class,
          LorroToApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ClubHouseActivity_GeneratedInjector,
      ClubHouseBookingActivity_GeneratedInjector,
      ClubHouseBookingDetailActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      InterestClassDetailActivity_GeneratedInjector,
      InterestClassesListActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginCheckTokenActivity_GeneratedInjector,
      LoginForgetPasswordTokenActivity_GeneratedInjector,
      LoginRegisterActivity_GeneratedInjector,
      NoticeDetailActivity_GeneratedInjector,
      NoticesListActivity_GeneratedInjector,
      PaymentActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SettingsAddPropertyActivity_GeneratedInjector,
      SettingsPropertyListActivity_GeneratedInjector,
      ShuttleBusPurchaseActivity_GeneratedInjector,
      ShuttleBusTimeTableActivity_GeneratedInjector,
      VisitorFormsActivity_GeneratedInjector,
      VisitorRecordsActivity_GeneratedInjector,
      WebviewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The builder that ActivityCBuilderModule binds to ActivityComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC; it installs the view-with-fragment builder module so views inside
   * fragments can get their own child component. No per-fragment injector interfaces are listed
   * here.
   */
  @Subcomponent(
      modules = LorroToApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules; it only sees bindings inherited from FragmentC and its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf component under ActivityC for views not tied to a fragment; with no modules of its own it
   * sees only inherited bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that installs the view-model factory module and exposes it through
   * the HiltViewModelFactory entry point, so view models resolve from here plus retained and
   * singleton bindings.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_SavedStateHandleModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LorroToApplication_HiltComponents.ActivityCBuilderModule.class,
          LorroToApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that implements the injector for FirebaseMessagingService, the one service
   * in this tree; it installs no modules, so that service sees only root-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements FirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }
}
