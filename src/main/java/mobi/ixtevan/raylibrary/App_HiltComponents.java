/*
 * Declares the application's dependency-injection graph as a tree of Dagger components that follow
 * the Android lifecycle. SingletonC is the root: it holds the application-wide modules and,
 * through the builder modules named in its annotation, owns ActivityRetainedC and ServiceC.
 * ActivityRetainedC owns ActivityC and ViewModelC, ActivityC owns FragmentC and ViewC, and
 * FragmentC owns ViewWithFragmentC. Each child sees every binding of its ancestors but not those
 * of its siblings. Each lifecycle-owning class gets its fields filled by the component whose
 * injector interface it is listed under. Hilt's managers reach each child's builder through an
 * entry-point interface on the parent, so parents must exist before their children.
 */
package mobi.ixtevan.raylibrary;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import mobi.ixtevan.raylibrary.activity.MainActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.BaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.RayBaseActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.RayBaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecentsRepositoryEntryPoint;
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.HiltWrapper_PostAddVisitApiAccess_AddVisitorServiceEntryPoint;
import mobi.ixtevan.raylibrary.di.AppModule;
import mobi.ixtevan.raylibrary.di.DatabaseModule;
import mobi.ixtevan.raylibrary.di.NetworkModule;
import mobi.ixtevan.raylibrary.di.PresenterModule;
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialPhoneView_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddBillingAddressFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.ConnectFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.pending.ConnectPendingFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddExternalInviteeFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddInviteeFromMembersFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.RegisterFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.my_profile.ui.IdQrImageBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingCategoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussions.DiscussionsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.RejectInvoiceFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.details.InvoiceDetailsPagerFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.InvoicePaymentsPagerFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.more.ui.more.MoreFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils;
import mobi.ixtevan.raylibrary.features.payment.OkHttpClientEntryPoint;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.profile.ui.ProfileFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.RedeemGiftsActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.add_visit.AddVisitFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.history_visits.VisitsHistoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.object.bot.HiltWrapper_BotMessageParser_LeaseManagementRepoEntryPoint;
import mobi.ixtevan.raylibrary.object.bot.HiltWrapper_BotMessageParser_VisitManagementRepoEntryPoint;
import mobi.ixtevan.raylibrary.section.bot.BotFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.section.chats.ChatFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService_GeneratedInjector;

/**
 * Only a namespace for the nested components and builder modules; Dagger reads the annotations
 * here and builds the implementations. Moving a class's injector interface from one nested
 * component to another changes which bindings that class can receive.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; all useful members are nested static types.
   */
  private App_HiltComponents() {
  }

  /**
   * Naming ActivityRetainedC in subcomponents makes it a child of whichever component installs
   * this module, here SingletonC. The retained child can then use every binding from AppModule,
   * DatabaseModule, NetworkModule and ApplicationContextModule.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Hilt's retained-component manager asks for the library type
     * ActivityRetainedComponentBuilder, not this app's own Builder. The binding hands it
     * ActivityRetainedC.Builder instead, so the manager never needs to know the concrete class.
     * Without it, the entry point on SingletonC that returns this builder would have nothing bound
     * and the graph would not build.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, so each ActivityC is created from a retained component.
   * An activity therefore sees both singleton bindings and the retained bindings, including the
   * ViewModel key set.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager, through the ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC, get a builder typed as the library interface and receive
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than a
   * child of it. ViewModels can reach singleton and retained bindings but never activity-level
   * ones such as those from PresenterModule. This keeps a ViewModel from holding an activity
   * instance that it would outlive.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks for ViewModelComponentBuilder through the
     * ActivityCreatorEntryPoint on ActivityC. It is bound here, one level up, and ActivityC
     * inherits it. The factory then builds a fresh ViewModelC each time it creates a ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC can see activity bindings; views that live directly in an
   * activity are injected from there.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through the ViewComponentBuilderEntryPoint that
     * ActivityC implements, and gets ViewC.Builder under the library type.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, so every FragmentC is a child of its host activity's component.
   * Fragments can inject anything bound in PresenterModule or the other activity modules, as well
   * as all ancestor bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager asks the host ActivityC for this builder through
     * FragmentComponentBuilderEntryPoint. A fragment attached to an activity without an ActivityC
     * would have no parent to build from.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC sits under a specific fragment and can see
   * fragment-level bindings that ViewC cannot.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC, mirroring how
     * ViewC is reached from ActivityC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services skip the activity branch entirely. They only see
   * application-wide bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager obtains this through the ServiceComponentBuilderEntryPoint on
     * SingletonC and receives ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      RecentsRepositoryEntryPoint,
      VotesController.VotesServiceEntryPoint,
      HiltWrapper_PostAddVisitApiAccess_AddVisitorServiceEntryPoint,
      CommentsRepository.GsonEntryPoint,
      NotificationUtils.NotificationsRepositoryEntryPoint,
      OkHttpClientEntryPoint,
      HiltWrapper_BotMessageParser_LeaseManagementRepoEntryPoint,
      HiltWrapper_BotMessageParser_VisitManagementRepoEntryPoint {
  }

  /**
   * Lives across configuration changes of one activity, per Hilt's retained-component contract.
   * Its lifecycle module supplies the ActivityRetainedLifecycle that the lifecycle entry point
   * exposes. Each ViewModel KeyModule listed here adds that ViewModel's key to the set
   * HiltViewModelFactory checks to decide whether it should build a ViewModel. The matching
   * BindsModule in ViewModelC supplies the actual constructor binding. The two lists must stay in
   * step: both currently name the same twenty-one ViewModels. A ViewModel added to only one list
   * would not be created through this graph.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          BillingAddressViewModel_HiltModules.KeyModule.class,
          BookViewModel_HiltModules.KeyModule.class,
          BookingDetailsViewModel_HiltModules.KeyModule.class,
          MyBookingDetailsViewModel_HiltModules.KeyModule.class,
          BookmarksViewModel_HiltModules.KeyModule.class,
          DateRangePickerViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InviteeViewModel_HiltModules.KeyModule.class,
          InvoiceDetailsViewModel_HiltModules.KeyModule.class,
          InvoicesViewModel_HiltModules.KeyModule.class,
          MyBookingsViewModel_HiltModules.KeyModule.class,
          PowerStateViewModel_HiltModules.KeyModule.class,
          ProofsOfPaymentViewModel_HiltModules.KeyModule.class,
          SelectPaymentViewModel_HiltModules.KeyModule.class,
          SubResourcesViewModel_HiltModules.KeyModule.class,
          TimePickerViewModel_HiltModules.KeyModule.class,
          mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel_HiltModules.KeyModule.class,
          mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel_HiltModules.KeyModule.class,
          mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel_HiltModules.KeyModule.class,
          mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel_HiltModules.KeyModule.class,
          mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel_HiltModules.KeyModule.class,
          mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // The Builder ActivityRetainedCBuilderModule binds. It adds nothing to
    // ActivityRetainedComponentBuilder, so it takes no seed values of its own.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Only the messaging service's injector is listed. Any other Service that expects injection must
   * have its injector interface added here; otherwise no component would implement its inject
   * method. Bindings are limited to those SingletonC offers.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      MyFirebaseMessagingService_GeneratedInjector {
    /**
     * ServiceComponentBuilder takes the service instance as its seed, so each started service gets
     * its own ServiceC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One instance per activity, created after the activity's retained component exists.
   * PresenterModule is installed here, so presenters can depend on the activity and live as long
   * as it does. Fragments and views under this activity share those bindings. Two routes to a
   * default ViewModel factory are present: ViewModelFactoryModules.ActivityModule from
   * androidx.hilt.lifecycle, and DefaultViewModelFactories with the HiltViewModelFactory creator
   * entry point from Hilt. The injector interfaces list every activity class whose fields come
   * from this component, including the shared base activity.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          PresenterModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      RayBaseActivity_GeneratedInjector,
      AuthenticationActivity_GeneratedInjector,
      BlockedUsersActivity_GeneratedInjector,
      CommentsActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      RedeemGiftsActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ActivityComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Built by ActivityComponentManager with the activity instance as its seed, so bindings in
    // this scope can depend on that activity.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A new ViewModelC is built for each ViewModel the Hilt factory creates. Scoped bindings here
   * therefore last as long as one ViewModel, not as long as the activity. Each BindsModule maps a
   * ViewModel class to its provider. HiltViewModelFactory looks the requested class up in that map
   * through ViewModelFactoriesEntryPoint, after checking the key set from ActivityRetainedC.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the factory's own support bindings.
   */
  @Subcomponent(
      modules = {
          BillingAddressViewModel_HiltModules.BindsModule.class,
          BookViewModel_HiltModules.BindsModule.class,
          BookingDetailsViewModel_HiltModules.BindsModule.class,
          MyBookingDetailsViewModel_HiltModules.BindsModule.class,
          BookmarksViewModel_HiltModules.BindsModule.class,
          DateRangePickerViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InviteeViewModel_HiltModules.BindsModule.class,
          InvoiceDetailsViewModel_HiltModules.BindsModule.class,
          InvoicesViewModel_HiltModules.BindsModule.class,
          MyBookingsViewModel_HiltModules.BindsModule.class,
          PowerStateViewModel_HiltModules.BindsModule.class,
          ProofsOfPaymentViewModel_HiltModules.BindsModule.class,
          SelectPaymentViewModel_HiltModules.BindsModule.class,
          SubResourcesViewModel_HiltModules.BindsModule.class,
          TimePickerViewModel_HiltModules.BindsModule.class,
          mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel_HiltModules.BindsModule.class,
          mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel_HiltModules.BindsModule.class,
          mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel_HiltModules.BindsModule.class,
          mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel_HiltModules.BindsModule.class,
          mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel_HiltModules.BindsModule.class,
          mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // ViewModelComponentBuilder is seeded by the factory with the ViewModel's saved state, so
    // constructors in this scope can receive a SavedStateHandle.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Only one custom view is injected here. Since ViewC descends from ActivityC and not from
   * FragmentC, that view can use activity bindings but not fragment ones, even when it is placed
   * inside a fragment's layout.
   */
  @Subcomponent
  public abstract static class ViewC implements DynamicMaterialPhoneView_GeneratedInjector,
      ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager seeds this builder with the view instance before building.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      RayBaseFragment_GeneratedInjector,
      AllRequestsFragment_GeneratedInjector,
      OtpFragment_GeneratedInjector,
      PhoneAuthenticationFragment_GeneratedInjector,
      ReferralFragment_GeneratedInjector,
      BillingAddressFragment_GeneratedInjector,
      AddBillingAddressFragment_GeneratedInjector,
      BlockedUsersFragment_GeneratedInjector,
      AddEditCommentFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector,
      ReportItemsFragment_GeneratedInjector,
      ConnectFragment_GeneratedInjector,
      ConnectPendingFragment_GeneratedInjector,
      BookFragment_GeneratedInjector,
      DateRangePickerFragment_GeneratedInjector,
      TimePickerFragment_GeneratedInjector,
      FloorPlanFragment_GeneratedInjector,
      AddExternalInviteeFragment_GeneratedInjector,
      AddInviteeFromMembersFragment_GeneratedInjector,
      SelectPaymentFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      IdQrImageBottomSheet_GeneratedInjector,
      SubResourcesFragment_GeneratedInjector,
      BookmarksFragment_GeneratedInjector,
      CoworkingFragment_GeneratedInjector,
      MyBookingCategoryFragment_GeneratedInjector,
      MyBookingsFragment_GeneratedInjector,
      BookingDetailsFragment_GeneratedInjector,
      MyBookingDetailsFragment_GeneratedInjector,
      AddDiscussionFragment_GeneratedInjector,
      DiscussionsFragment_GeneratedInjector,
      DiscussionTopicsFragment_GeneratedInjector,
      FollowershipFragment_GeneratedInjector,
      IDCardFragment_GeneratedInjector,
      InvoicesFragment_GeneratedInjector,
      InvoiceDetailsFragment_GeneratedInjector,
      RejectInvoiceFragment_GeneratedInjector,
      InvoiceDetailsPagerFragment_GeneratedInjector,
      InvoicePaymentsPagerFragment_GeneratedInjector,
      ProofsOfPaymentFragment_GeneratedInjector,
      LandlordFragment_GeneratedInjector,
      LandlordDuesFragment_GeneratedInjector,
      LandlordPaymentsFragment_GeneratedInjector,
      LandlordUnitsFragment_GeneratedInjector,
      LeaseFragment_GeneratedInjector,
      LeaseInvoicesFragment_GeneratedInjector,
      LeaseMembersFragment_GeneratedInjector,
      AddLeaseMemberFragment_GeneratedInjector,
      MarketplaceFragment_GeneratedInjector,
      PaymentDetailsFragment_GeneratedInjector,
      SignLeaseFragment_GeneratedInjector,
      UnitBuildingFragment_GeneratedInjector,
      UploadDocumentsFragment_GeneratedInjector,
      UploadInvoiceDocumentsFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      PowerStateFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      FeedLikesFragment_GeneratedInjector,
      MyRecentsFragment_GeneratedInjector,
      RecentsFragment_GeneratedInjector,
      RecentsSearchFragment_GeneratedInjector,
      RedeemedGiftsFragment_GeneratedInjector,
      RedeemGiftsFragment_GeneratedInjector,
      AddVisitorsFragment_GeneratedInjector,
      AddVisitFragment_GeneratedInjector,
      VisitsHistoryFragment_GeneratedInjector,
      SubmittedVisitRequestFragment_GeneratedInjector,
      VisitsManagementFragment_GeneratedInjector,
      EntityFragment_GeneratedInjector,
      BotFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsBottomSheet_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingBottomSheet_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessFragment_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterTabFragment_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.control_center.ui.salto.SaltoDoorAccessBottomSheet_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsFragment_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryFragment_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.printers.ui.PrintersFragment_GeneratedInjector,
      mobi.ixtevan.raylibrary.features.analytics.AnalyticsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager seeds this builder with the fragment instance, so fragment-scoped
    // bindings can depend on it.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * No injector interfaces are listed, so no view is currently injected from this scope. It exists
   * so views inside fragments can have a component that sees fragment bindings, and
   * ViewComponentManager relies on the entry point from FragmentC to build one.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Seeded with the view by ViewComponentManager; the fragment bindings come from the parent
     * FragmentC it is built from.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
