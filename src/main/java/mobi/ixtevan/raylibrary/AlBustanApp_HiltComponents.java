/*
 * Declares the dependency-injection component tree for the app with Dagger and Hilt: one root,
 * SingletonC, and six child components covering retained activity state, view-models, activities,
 * fragments, views with or without a fragment, and services. A parent reaches a child only through
 * a one-method builder module that it installs; the module lists the child under subcomponents and
 * binds the child's Builder to a Hilt builder interface. The resulting chain is SingletonC, then
 * ActivityRetainedC, then ActivityC, then FragmentC, then ViewWithFragmentC, with ViewModelC under
 * ActivityRetainedC, ViewC under ActivityC and ServiceC under SingletonC. A child sees every
 * binding of its ancestors but never the reverse, so the component a module is listed on decides
 * who can inject it. The injector interfaces each component implements decide which Android
 * classes it can inject.
 */
package mobi.ixtevan.raylibrary;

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

import mobi.ixtevan.raylibrary.activity.EditProfileActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel_HiltModules;
import mobi.ixtevan.raylibrary.authentication.ui.LoginActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.LoginCodeFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.LoginFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.RegisterFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.forgot_password.ForgotPasswordFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.forgot_password.RecoverCodeFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.otp.OtpFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.authentication.ui.referral.ReferralFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.BaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.RayBaseActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.RayBaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecentsRepositoryEntryPoint;
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController;
import mobi.ixtevan.raylibrary.di.AppModule;
import mobi.ixtevan.raylibrary.di.DatabaseModule;
import mobi.ixtevan.raylibrary.di.NetworkModule;
import mobi.ixtevan.raylibrary.di.PresenterModule;
import mobi.ixtevan.raylibrary.di.RepositoryModule;
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel_HiltModules;
import mobi.ixtevan.raylibrary.dynamic.ui_components.SelectLocationGoogleMapFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialPhoneView_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.analytics.AnalyticsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddEditBillingAddressFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.community.features.feed.FeedFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.companies.ui.billing.CompaniesBillingFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.general.CompaniesGeneralFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.general.CompanyManagerBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.general.details.CompanyDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.general.details.EditCompanyAddressDialogFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.companies.ui.general.details.EditCompanyDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterTabFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.control_center.ui.salto.SaltoDoorAccessBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.CalendarFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.CalendarViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.CoworkingConfigurationFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.CoworkingConfigurationViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddExternalInviteeFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingCategoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.subresource.MySubResourceFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminAllSubmissionsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminSelectCategoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminSelectFeatureFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminSelectSubCategoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.AllSubmissionsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.forms.ui.status_update.FormStatusUpdateBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.status_update.FormsStatusUpdateViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.home.ui.HomeViewModel_HiltModules;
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
import mobi.ixtevan.raylibrary.features.my_profile.ui.IdQrImageBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyLocationsBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileUnitsBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyRolesBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.my_profile.ui.settings.MyProfileSettingsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.myunits.ui.BalanceDueFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.myunits.ui.BalanceDueViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository;
import mobi.ixtevan.raylibrary.features.news.ui.NewsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.news.ui.pager.NewsViewPagerViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.news.ui.pager.NewsViewPager_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils;
import mobi.ixtevan.raylibrary.features.payment.OkHttpClientEntryPoint;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.printers.ui.PrintersFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.RedeemGiftsActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.schedule.ui.details.ScheduleDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.schedule.ui.details.SchedulesDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.schedule.ui.pager.PastSchedulesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.schedule.ui.pager.UpcomingSchedulesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.security.visits.ui.SecurityVisitsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.security.visits.ui.SecurityVisitsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.VisitActionsBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.tickets.TicketsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.tickets.TicketsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitManagementFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitorBottomSheet_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService_GeneratedInjector;
import mobi.ixtevan.raylibrary.whats_new.WhatsNewBottomSheet_GeneratedInjector;

/**
 * Holds the seven components and seven builder modules as static nested types and has no state or
 * behaviour of its own. Annotations elsewhere in the tree refer to these nested types by class
 * literal only, so the enclosing class itself is never needed as an object.
 */
public final class AlBustanApp_HiltComponents {
  /**
   * Kept private so the holder cannot be instantiated; every nested type is static and does not
   * depend on an enclosing instance.
   */
  private AlBustanApp_HiltComponents() {
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AlBustanApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      RecentsRepositoryEntryPoint,
      VotesController.VotesServiceEntryPoint,
      CommentsRepository.GsonEntryPoint,
      NewsRepository.GsonEntryPoint,
      NotificationsRepository.GsonEntryPoint,
      NotificationUtils.GsonEntryPoint,
      OkHttpClientEntryPoint {
  }

  /**
   * Child of ActivityRetainedC, reached through ViewModelCBuilderModule. It installs one
   * BindsModule per view-model plus RepositoryModule, so RepositoryModule's bindings exist only
   * here. For example, if a fragment requests a type that only RepositoryModule provides, Dagger
   * searches FragmentC, ActivityC, ActivityRetainedC and SingletonC, finds it in none of their
   * module lists, and fails the build with a missing binding. Every view-model with a BindsModule
   * here has its KeyModule on ActivityRetainedC, entry for entry, so adding a view-model means
   * adding one line to each list. ViewModelFactoriesEntryPoint exposes this component's view-model
   * bindings to HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          ActionsSheetViewModel_HiltModules.BindsModule.class,
          AddVehicleViewModel_HiltModules.BindsModule.class,
          AddVisitViewModel_HiltModules.BindsModule.class,
          AddVisitorViewModel_HiltModules.BindsModule.class,
          AnalyticsViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          BalanceDueViewModel_HiltModules.BindsModule.class,
          BillingAddressViewModel_HiltModules.BindsModule.class,
          BookViewModel_HiltModules.BindsModule.class,
          BookmarksViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          CompaniesViewModel_HiltModules.BindsModule.class,
          ControlCenterViewModel_HiltModules.BindsModule.class,
          CoworkingConfigurationViewModel_HiltModules.BindsModule.class,
          CoworkingViewModel_HiltModules.BindsModule.class,
          DeliveryDetailsViewModel_HiltModules.BindsModule.class,
          DeliveryViewModel_HiltModules.BindsModule.class,
          DynamicFieldViewModel_HiltModules.BindsModule.class,
          FloorPlanViewModel_HiltModules.BindsModule.class,
          FormDetailsViewModel_HiltModules.BindsModule.class,
          FormsCategoryViewModel_HiltModules.BindsModule.class,
          FormsStatusUpdateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InviteeViewModel_HiltModules.BindsModule.class,
          InvoiceDetailsViewModel_HiltModules.BindsModule.class,
          InvoicesViewModel_HiltModules.BindsModule.class,
          ListItemsViewModel_HiltModules.BindsModule.class,
          LockerAccessViewModel_HiltModules.BindsModule.class,
          MyBookingDetailsViewModel_HiltModules.BindsModule.class,
          MyBookingsViewModel_HiltModules.BindsModule.class,
          MyProfileViewModel_HiltModules.BindsModule.class,
          MySubmissionsViewModel_HiltModules.BindsModule.class,
          MyUnitsViewModel_HiltModules.BindsModule.class,
          NewsDetailsViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          NewsViewPagerViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PowerStateViewModel_HiltModules.BindsModule.class,
          PrintersViewModel_HiltModules.BindsModule.class,
          ProofsOfPaymentViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class,
          ScheduleDetailsViewModel_HiltModules.BindsModule.class,
          SchedulesViewModel_HiltModules.BindsModule.class,
          SecurityValetViewModel_HiltModules.BindsModule.class,
          SecurityVisitDetailsViewModel_HiltModules.BindsModule.class,
          SecurityVisitsViewModel_HiltModules.BindsModule.class,
          SelectPaymentViewModel_HiltModules.BindsModule.class,
          StarRatingViewModel_HiltModules.BindsModule.class,
          SubResourcesViewModel_HiltModules.BindsModule.class,
          SubmitFormViewModel_HiltModules.BindsModule.class,
          TicketsViewModel_HiltModules.BindsModule.class,
          TimePickerViewModel_HiltModules.BindsModule.class,
          VisitDetailsViewModel_HiltModules.BindsModule.class,
          VisitManagementViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own and inherits all of them from ViewModelComponentBuilder.
    // ViewModelCBuilderModule binds it on ActivityRetainedC, so a ViewModelC can only be created
    // from an existing ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views that are not created inside a fragment, reached through
   * ViewCBuilderModule. It installs no modules, so everything it injects comes from ActivityC and
   * the components above it; it never sees FragmentC bindings. DynamicMaterialPhoneView is the
   * only view class that has an injector interface on this component. Any other view that needs
   * injection without a host fragment must add its own injector interface to this list.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent,
      DynamicMaterialPhoneView_GeneratedInjector {
    /**
     * Empty apart from what it inherits from ViewComponentBuilder. ActivityC's ViewCBuilderModule
     * binds it, and ActivityC's ViewComponentBuilderEntryPoint exposes it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views built inside a fragment, reached through
   * ViewWithFragmentCBuilderModule. It therefore sees fragment-level bindings that ViewC cannot
   * reach. It lists no modules and no injector interfaces, so it adds no bindings and no view
   * class can be injected through it yet. A view needing fragment bindings must add its injector
   * interface to this class.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits everything from ViewWithFragmentComponentBuilder. FragmentC's
     * ViewWithFragmentCBuilderModule binds it, so a FragmentC must exist before one of these can
     * be built.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and
   * ViewC its children, and FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint
   * expose their builders. PresenterModule is installed here, so activities, fragments and views
   * can inject its bindings but view-models and services cannot. Each activity injector interface
   * supplies the inject method for one activity class; an activity missing from this list has no
   * inject method on this component. It carries no scope annotation here. The two Hilt activity
   * modules and the two view-model entry points give activities access to Hilt's default
   * view-model factories.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          PresenterModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      RayProfileActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      PhoneLoginActivity_GeneratedInjector,
      RayBaseActivity_GeneratedInjector,
      BlockedUsersActivity_GeneratedInjector,
      CommentsActivity_GeneratedInjector,
      PostFeedActivity_GeneratedInjector,
      MySubmissionsActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      RedeemGiftsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder on ActivityRetainedC, and ActivityRetainedC
    // exposes it through ActivityComponentBuilderEntryPoint. An ActivityC can therefore only be
    // created after the retained component for the same activity exists.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActionsSheetViewModel_HiltModules.KeyModule.class,
          AddVehicleViewModel_HiltModules.KeyModule.class,
          AddVisitViewModel_HiltModules.KeyModule.class,
          AddVisitorViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AnalyticsViewModel_HiltModules.KeyModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          BalanceDueViewModel_HiltModules.KeyModule.class,
          BillingAddressViewModel_HiltModules.KeyModule.class,
          BookViewModel_HiltModules.KeyModule.class,
          BookmarksViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          CompaniesViewModel_HiltModules.KeyModule.class,
          ControlCenterViewModel_HiltModules.KeyModule.class,
          CoworkingConfigurationViewModel_HiltModules.KeyModule.class,
          CoworkingViewModel_HiltModules.KeyModule.class,
          DeliveryDetailsViewModel_HiltModules.KeyModule.class,
          DeliveryViewModel_HiltModules.KeyModule.class,
          DynamicFieldViewModel_HiltModules.KeyModule.class,
          FloorPlanViewModel_HiltModules.KeyModule.class,
          FormDetailsViewModel_HiltModules.KeyModule.class,
          FormsCategoryViewModel_HiltModules.KeyModule.class,
          FormsStatusUpdateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InviteeViewModel_HiltModules.KeyModule.class,
          InvoiceDetailsViewModel_HiltModules.KeyModule.class,
          InvoicesViewModel_HiltModules.KeyModule.class,
          ListItemsViewModel_HiltModules.KeyModule.class,
          LockerAccessViewModel_HiltModules.KeyModule.class,
          MyBookingDetailsViewModel_HiltModules.KeyModule.class,
          MyBookingsViewModel_HiltModules.KeyModule.class,
          MyProfileViewModel_HiltModules.KeyModule.class,
          MySubmissionsViewModel_HiltModules.KeyModule.class,
          MyUnitsViewModel_HiltModules.KeyModule.class,
          NewsDetailsViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          NewsViewPagerViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PowerStateViewModel_HiltModules.KeyModule.class,
          PrintersViewModel_HiltModules.KeyModule.class,
          ProofsOfPaymentViewModel_HiltModules.KeyModule.class,
          ScheduleDetailsViewModel_HiltModules.KeyModule.class,
          SchedulesViewModel_HiltModules.KeyModule.class,
          SecurityValetViewModel_HiltModules.KeyModule.class,
          SecurityVisitDetailsViewModel_HiltModules.KeyModule.class,
          SecurityVisitsViewModel_HiltModules.KeyModule.class,
          SelectPaymentViewModel_HiltModules.KeyModule.class,
          StarRatingViewModel_HiltModules.KeyModule.class,
          SubResourcesViewModel_HiltModules.KeyModule.class,
          SubmitFormViewModel_HiltModules.KeyModule.class,
          TicketsViewModel_HiltModules.KeyModule.class,
          TimePickerViewModel_HiltModules.KeyModule.class,
          VisitDetailsViewModel_HiltModules.KeyModule.class,
          VisitManagementViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Inherits everything from ActivityRetainedComponentBuilder. SingletonC's
    // ActivityRetainedCBuilderModule binds it, and SingletonC's builder entry point makes it
    // reachable, so the singleton graph must exist first.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC, reached through ServiceCBuilderModule. It installs no modules, so a
   * service sees only the root's bindings. It does not see activity, retained, view-model or
   * presenter bindings. MyFirebaseMessagingService is the only service with an injector interface
   * on this component; any other injected service must add its own interface here.
   */
  @Subcomponent
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Inherits everything from ServiceComponentBuilder and is exposed through
     * ServiceComponentBuilderEntryPoint, which SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The subcomponents entry makes ActivityRetainedC a child of whichever component installs this
   * module, which here is SingletonC alone. Without this entry, ActivityRetainedC.Builder would
   * have no binding anywhere in the graph.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only on SingletonC, so ServiceC is a direct child of the root and shares no
   * component with activities or fragments.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code that asks for Hilt's ServiceComponentBuilder receive ServiceC.Builder. That is the
     * type SingletonC's ServiceComponentBuilderEntryPoint returns.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, which makes ActivityC a child of the retained component rather
   * than of SingletonC. ActivityC therefore sees retained-scoped instances.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder to ActivityComponentBuilder. Removing this binding would leave
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint with nothing to return.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed on ActivityRetainedC, next to ActivityCBuilderModule. This places ViewModelC
   * and ActivityC at the same depth, so neither sees the other's bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to Hilt's ViewModelComponentBuilder, the type requested when a
     * view-model component is needed.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only on ActivityC, so ViewC always has an activity parent and never a fragment
   * parent.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder, which ActivityC exposes through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes FragmentC a child of the activity component. Fragments
   * therefore see PresenterModule and every binding above it.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder to FragmentComponentBuilder. ActivityC returns that type through
     * FragmentComponentBuilderEntryPoint, so a fragment's component is always built from its host
     * activity's component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only on FragmentC, unlike the other builder modules, which sit on SingletonC,
   * ActivityRetainedC or ActivityC. ViewWithFragmentC is therefore the deepest component in the
   * tree.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder. FragmentC returns
     * that type through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of ActivityC and parent of ViewWithFragmentC through the one builder module it installs.
   * It adds no bindings of its own, so fragments resolve dependencies from ActivityC,
   * ActivityRetainedC and SingletonC; PresenterModule is reachable, RepositoryModule is not. Each
   * injector interface in the list, covering fragments, bottom sheets and dialog fragments,
   * supplies the inject method for one class. A class whose interface is absent cannot be injected
   * here. FragmentEntryPoint gives fragments Hilt's default view-model factories. It carries no
   * scope annotation here.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements LoginCodeFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      RecoverCodeFragment_GeneratedInjector,
      PhoneLoginFragment_GeneratedInjector,
      OtpFragment_GeneratedInjector,
      ReferralFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      RayBaseFragment_GeneratedInjector,
      SelectLocationGoogleMapFragment_GeneratedInjector,
      AnalyticsFragment_GeneratedInjector,
      BillingAddressFragment_GeneratedInjector,
      AddEditBillingAddressFragment_GeneratedInjector,
      BlockedUsersFragment_GeneratedInjector,
      AddEditCommentFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector,
      ReportItemsFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      CompaniesBottomSheet_GeneratedInjector,
      CompaniesFragment_GeneratedInjector,
      CompaniesBillingFragment_GeneratedInjector,
      CompaniesGeneralFragment_GeneratedInjector,
      CompanyManagerBottomSheet_GeneratedInjector,
      CompanyDetailsFragment_GeneratedInjector,
      EditCompanyAddressDialogFragment_GeneratedInjector,
      EditCompanyDetailsFragment_GeneratedInjector,
      ControlCenterTabFragment_GeneratedInjector,
      LockerAccessFragment_GeneratedInjector,
      SaltoDoorAccessBottomSheet_GeneratedInjector,
      BookFragment_GeneratedInjector,
      CalendarFragment_GeneratedInjector,
      TimePickerFragment_GeneratedInjector,
      CoworkingConfigurationFragment_GeneratedInjector,
      FloorPlanFragment_GeneratedInjector,
      AddExternalInviteeFragment_GeneratedInjector,
      SelectPaymentFragment_GeneratedInjector,
      SubResourcesFragment_GeneratedInjector,
      BookmarksFragment_GeneratedInjector,
      CoworkingFragment_GeneratedInjector,
      MyBookingCategoryFragment_GeneratedInjector,
      MyBookingsFragment_GeneratedInjector,
      MyBookingDetailsFragment_GeneratedInjector,
      MySubResourceFragment_GeneratedInjector,
      DeliveryFragment_GeneratedInjector,
      DeliveryDetailsFragment_GeneratedInjector,
      FollowershipFragment_GeneratedInjector,
      SubmitFormFragment_GeneratedInjector,
      AdminAllSubmissionsFragment_GeneratedInjector,
      AdminSelectCategoryFragment_GeneratedInjector,
      AdminSelectFeatureFragment_GeneratedInjector,
      AdminSelectSubCategoryFragment_GeneratedInjector,
      FormDetailsFragment_GeneratedInjector,
      SelectCategoryFragment_GeneratedInjector,
      AllSubmissionsFragment_GeneratedInjector,
      MySubmissionsFragment_GeneratedInjector,
      FormStatusUpdateBottomSheet_GeneratedInjector,
      HomeFragment_GeneratedInjector,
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
      IdQrImageBottomSheet_GeneratedInjector,
      MyLocationsBottomSheet_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      MyProfileUnitsBottomSheet_GeneratedInjector,
      MyRolesBottomSheet_GeneratedInjector,
      MyProfileSettingsFragment_GeneratedInjector,
      BalanceDueFragment_GeneratedInjector,
      MyUnitsFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NewsDetailsFragment_GeneratedInjector,
      NewsViewPager_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      ActionsBottomSheet_GeneratedInjector,
      StarRatingBottomSheet_GeneratedInjector,
      PowerStateFragment_GeneratedInjector,
      PrintersFragment_GeneratedInjector,
      FeedLikesFragment_GeneratedInjector,
      MyRecentsFragment_GeneratedInjector,
      RecentsFragment_GeneratedInjector,
      RecentsSearchFragment_GeneratedInjector,
      RedeemedGiftsFragment_GeneratedInjector,
      RedeemGiftsFragment_GeneratedInjector,
      ListItemsWithSelectionFragment_GeneratedInjector,
      SchedulesFragment_GeneratedInjector,
      SchedulesDetailsFragment_GeneratedInjector,
      PastSchedulesFragment_GeneratedInjector,
      UpcomingSchedulesFragment_GeneratedInjector,
      SecurityValetFragment_GeneratedInjector,
      SecurityVisitsFragment_GeneratedInjector,
      SecurityVisitDetailsFragment_GeneratedInjector,
      VisitActionsBottomSheet_GeneratedInjector,
      TicketsFragment_GeneratedInjector,
      VisitManagementFragment_GeneratedInjector,
      AddVisitFragment_GeneratedInjector,
      AddVehicleFragment_GeneratedInjector,
      AddVisitorFragment_GeneratedInjector,
      AdminVisitDetailsFragment_GeneratedInjector,
      AdminVisitManagementFragment_GeneratedInjector,
      AdminVisitorBottomSheet_GeneratedInjector,
      VisitDetailsFragment_GeneratedInjector,
      EntityFragment_GeneratedInjector,
      WhatsNewBottomSheet_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits everything from FragmentComponentBuilder. ActivityC's FragmentCBuilderModule binds
    // it, so a FragmentC can only be built once its host activity's ActivityC exists.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }
}
