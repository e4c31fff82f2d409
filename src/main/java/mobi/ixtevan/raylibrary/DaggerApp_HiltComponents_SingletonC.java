/*
 * Builds and connects the app's object graph for Hilt. One root component holds four modules and a
 * few cached objects. Nested component classes serve the activity-retained, activity, fragment,
 * view, view-with-fragment, ViewModel and service scopes; each keeps references to its parents and
 * builds what its scope injects. Control starts at Builder.build; Android entry points then ask
 * the root for a retained or service builder, and each built component hands out the builder for
 * the scope below it. Only Picasso, the database, four DAOs, FirebaseUtils and the retained
 * lifecycle are wrapped in DoubleCheck and so made once per owning component; every other service,
 * repository, presenter and ViewModel is assembled by a fresh method call each time it is
 * requested.
 */
package mobi.ixtevan.raylibrary;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity_MembersInjector;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity_MembersInjector;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService;
import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.di.AppModule;
import mobi.ixtevan.raylibrary.di.AppModule_ProvideCompositeDisposableFactory;
import mobi.ixtevan.raylibrary.di.AppModule_ProvideFirebaseUtilsFactory;
import mobi.ixtevan.raylibrary.di.AppModule_ProvidePicassoFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideDbFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideLeaseDaoFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideNotificationsDaoFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideRecentsDaoFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideVisitManagementDaoFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideAddVisitorServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideAuthenticationServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideBillingAddressServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideBlockUsersServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideCommentsServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideConnectServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideCoworkingServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideDiscussionsServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideEntitiesServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideFirebaseServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideFollowershipServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideGsonFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideHttpClientFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideIDCardServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideInvoiceServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideLeaseServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideLoggingInterceptorFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideModerationServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideMoreServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideNetworkInterceptorFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideNotificationsServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvidePowerStateServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideProfileServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideRecentsServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideRedeemGiftsServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideResponseInterceptorFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideRetrofitFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideVotesServiceFactory;
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment;
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity;
import mobi.ixtevan.raylibrary.features.authentication.api.AuthenticationService;
import mobi.ixtevan.raylibrary.features.authentication.model.AuthenticationRepository;
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpFragment;
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpPresenterImpl;
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationFragment;
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationPresenterImpl;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialPhoneView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialPhoneView_MembersInjector;
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralFragment;
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralPresenterImpl;
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService;
import mobi.ixtevan.raylibrary.features.billing_address.data.BillingAddressDataSource;
import mobi.ixtevan.raylibrary.features.billing_address.data.BillingAddressRepository;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddBillingAddressFragment;
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService;
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockUsersRepository;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersFragment;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersPresenterImpl;
import mobi.ixtevan.raylibrary.features.comments.api.CommentsService;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentPresenterImpl;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsPresenterImpl;
import mobi.ixtevan.raylibrary.features.connect.api.ConnectService;
import mobi.ixtevan.raylibrary.features.connect.model.ConnectRepository;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.ConnectFragment;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.ConnectFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.ConnectPresenterImpl;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.pending.ConnectPendingFragment;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.pending.ConnectPendingFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.pending.ConnectPendingPresenterImpl;
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingDataSource;
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository_Factory;
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository_MembersInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddExternalInviteeFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddInviteeFromMembersFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment;
import mobi.ixtevan.raylibrary.authentication.ui.RegisterFragment;
import mobi.ixtevan.raylibrary.features.my_profile.ui.IdQrImageBottomSheet;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingPresenterImpl;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingCategoryFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.discussions.api.DiscussionsService;
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionsRepository;
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionFragment;
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionPresenterImpl;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussions.DiscussionsFragment;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussions.DiscussionsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussions.DiscussionsPresenterImpl;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsFragment;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsPresenterImpl;
import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService;
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipPresenterImpl;
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService;
import mobi.ixtevan.raylibrary.features.idCard.model.IDCardRepository;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardPresenterImpl;
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesDataSource;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository_Factory;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository_MembersInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.RejectInvoiceFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.details.InvoiceDetailsPagerFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.InvoicePaymentsPagerFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseService;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeasePresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplacePresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeasePresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService;
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository;
import mobi.ixtevan.raylibrary.features.more.api.MoreService;
import mobi.ixtevan.raylibrary.features.more.model.MoreRepository;
import mobi.ixtevan.raylibrary.features.more.ui.more.MoreFragment;
import mobi.ixtevan.raylibrary.features.more.ui.more.MoreFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.more.ui.more.MorePresenterImpl;
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService;
import mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao;
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationsRepository;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsPresenterImpl;
import mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService;
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderDataSource;
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderRepository;
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderRepository_Factory;
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderRepository_MembersInjector;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel_HiltModules_KeyModule_ProvideFactory;
import mobi.ixtevan.raylibrary.features.profile.api.ProfileService;
import mobi.ixtevan.raylibrary.features.profile.model.ProfileRepository;
import mobi.ixtevan.raylibrary.features.profile.ui.ProfileFragment;
import mobi.ixtevan.raylibrary.features.profile.ui.ProfileFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.profile.ui.ProfilePresenterImpl;
import mobi.ixtevan.raylibrary.features.recents.api.RecentsService;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesPresenterImpl;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchPresenterImpl;
import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService;
import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.RedeemGiftsActivity;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsPresenterImpl;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsPresenterImpl;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorService;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorsFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.add_visit.AddVisitFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_visit.AddVisitFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao;
import mobi.ixtevan.raylibrary.features.visitor_management.history_visits.VisitsHistoryFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.history_visits.VisitsHistoryFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment_MembersInjector;
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment_MembersInjector;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityPresenterImpl;
import mobi.ixtevan.raylibrary.section.bot.BotFragment;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.section.chats.ChatFragment;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService_MembersInjector;
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the component tree and the only public entry besides its Builder. It keeps the modules
 * and the DoubleCheck-wrapped providers that every child scope reaches through its singletonC
 * field. Its private factory methods, such as retrofit() and the service methods, are called from
 * the nested classes. That works because nested classes share private access with this outer class
 * under the Java language rules.
 */
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {

      /**
       * Source of both the application Context and the Application object. Almost every presenter,
       * repository and ViewModel below that needs a Context gets it through this module, which is
       * why Builder.build refuses to run without it.
       */
      private final ApplicationContextModule applicationContextModule;

      /**
       * Self reference passed to every SwitchingProvider and child builder. Through it they reach
       * this instance's private factory methods and its cached providers, without each holding the
       * outer instance implicitly.
       */
      private final DaggerApp_HiltComponents_SingletonC singletonC = this;

      /**
       * Cached database provider. The first get() runs appDatabase() through SwitchingProvider
       * case 2; later calls return that same object. Every DAO method reads this provider rather
       * than calling appDatabase(), so all DAOs and all injected activities share one AppDatabase.
       */
      private Provider<AppDatabase> provideDbProvider;

      /**
       * Cached Picasso provider. Its only reader here is injectApp2, which puts the single
       * instance on the App object.
       */
      private Provider<Picasso> providePicassoProvider;

      /**
       * Cached RecentsDao. It is built from the shared database on first use, and every
       * RecentsRepository built by recentsRepository() receives this same DAO.
       */
      private Provider<RecentsDao> provideRecentsDaoProvider;

      /**
       * Cached NotificationsDao, shared by every NotificationsRepository that the root's
       * notificationsRepository() builds.
       */
      private Provider<NotificationsDao> provideNotificationsDaoProvider;

      /**
       * Cached LeaseDao. Each LeaseManagementRepository from leaseManagementRepo() gets a new
       * repository object but this one DAO.
       */
      private Provider<LeaseDao> provideLeaseDaoProvider;

      /**
       * Cached VisitManagementDao. It is the only argument visitManagementRepo() needs, so all
       * visitor fragments work against the same DAO.
       */
      private Provider<VisitManagementDao> provideVisitManagementDaoProvider;

      /**
       * Cached FirebaseUtils. Activities, PrintersFragment and the messaging service all read this
       * provider, so they receive one shared instance per root component.
       */
      private Provider<FirebaseUtils> provideFirebaseUtilsProvider;

      /**
       * Module instances are kept as fields because the factory methods below pass them to each
       * static provideX call. Builder.build fills in defaults for three of them before this class
       * is constructed, so none is null here.
       */
      private final AppModule appModule;

      private final NetworkModule networkModule;

      private final DatabaseModule databaseModule;

      /**
       * Only Builder.build calls this, after it has checked or defaulted every module. The module
       * fields are stored before initialize() runs. initialize() only creates lazy providers, and
       * those read the fields later when the first get() happens.
       */
      private DaggerApp_HiltComponents_SingletonC(AppModule appModuleParam,
          ApplicationContextModule applicationContextModuleParam,
          DatabaseModule databaseModuleParam, NetworkModule networkModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        this.appModule = appModuleParam;
        this.networkModule = networkModuleParam;
        this.databaseModule = databaseModuleParam;
        initialize(appModuleParam, applicationContextModuleParam, databaseModuleParam, networkModuleParam);

      }

      /**
       * Starts root construction; the caller must supply an ApplicationContextModule before
       * calling build().
       */
      public static Builder builder() {
        return new Builder();
      }

      /**
       * Reached only through SwitchingProvider case 0, so DoubleCheck keeps the first Picasso. It
       * is built from the application context and an OkHttpClient from okHttpClientEntryPoint(),
       * meaning Picasso goes through the same interceptor chain as the Retrofit services.
       */
      private Picasso picasso() {
        return AppModule_ProvidePicassoFactory.providePicasso(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), okHttpClientEntryPoint());
      }

      /**
       * The component holds no Retrofit. Each call goes back to the module with a client from
       * okHttpClientEntryPoint() and Gson from provideGson. Every Retrofit-backed service method
       * below therefore repeats that work whenever it is called.
       */
      private Retrofit retrofit() {
        return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, okHttpClientEntryPoint(), NetworkModule_ProvideGsonFactory.provideGson(networkModule));
      }

      /**
       * Called each time recentsRepository() runs, so each repository gets a service obtained
       * through a fresh retrofit() call.
       */
      private RecentsService recentsService() {
        return NetworkModule_ProvideRecentsServiceFactory.provideRecentsService(networkModule, retrofit());
      }

      /**
       * Takes the Application rather than a plain Context. It is reached only via
       * SwitchingProvider case 2, so the DoubleCheck around provideDbProvider limits it to one
       * call per root.
       */
      private AppDatabase appDatabase() {
        return DatabaseModule_ProvideDbFactory.provideDb(databaseModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      }

      /**
       * Reads provideDbProvider.get() rather than appDatabase(), so the DAO comes from the cached
       * database. Calling appDatabase() here would skip that cache. The result is itself cached by
       * provideRecentsDaoProvider.
       */
      private RecentsDao recentsDao() {
        return DatabaseModule_ProvideRecentsDaoFactory.provideRecentsDao(databaseModule, provideDbProvider.get());
      }

      /**
       * Used by the root's notificationsRepository() and by the ViewModel component's separate
       * notifications repository. Both go through retrofit() on each call.
       */
      private NotificationsService notificationsService() {
        return NetworkModule_ProvideNotificationsServiceFactory.provideNotificationsService(networkModule, retrofit());
      }

      /**
       * Only listItemsViewModel() in the ViewModel component asks for this service; it is referred
       * to by its fully qualified name because it is not imported.
       */
      private mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.ListService listService() {
        return mobi.ixtevan.raylibrary.di.NetworkModule_ProvideListServiceFactory.provideListService(networkModule, retrofit());
      }

      /**
       * Same pattern as recentsDao(): the DAO is taken from the cached database, and the result is
       * cached through provideNotificationsDaoProvider.
       */
      private NotificationsDao notificationsDao() {
        return DatabaseModule_ProvideNotificationsDaoFactory.provideNotificationsDao(databaseModule, provideDbProvider.get());
      }

      /**
       * Feeds leaseManagementRepo(); every lease or landlord presenter that calls that method
       * triggers this and a retrofit() call.
       */
      private LeaseService leaseService() {
        return NetworkModule_ProvideLeaseServiceFactory.provideLeaseService(networkModule, retrofit());
      }

      /**
       * Taken from the cached database; the result is held by provideLeaseDaoProvider, so
       * leaseManagementRepo() always pairs its new service with the same DAO.
       */
      private LeaseDao leaseDao() {
        return DatabaseModule_ProvideLeaseDaoFactory.provideLeaseDao(databaseModule, provideDbProvider.get());
      }

      /**
       * Same cached-database route as the other DAO methods. It has no network counterpart, since
       * VisitManagementRepository is built from this DAO alone.
       */
      private VisitManagementDao visitManagementDao() {
        return DatabaseModule_ProvideVisitManagementDaoFactory.provideVisitManagementDao(databaseModule, provideDbProvider.get());
      }

      /**
       * Its only caller is firebaseUtils(), so it runs at most once per root, because
       * FirebaseUtils is cached.
       */
      private FirebaseService firebaseService() {
        return NetworkModule_ProvideFirebaseServiceFactory.provideFirebaseService(networkModule, retrofit());
      }

      /**
       * Wraps a Retrofit service in FirebaseUtils through the AppModule. It is reached only via
       * SwitchingProvider case 6, so the DoubleCheck wrapper keeps the first result.
       */
      private FirebaseUtils firebaseUtils() {
        return AppModule_ProvideFirebaseUtilsFactory.provideFirebaseUtils(appModule, firebaseService());
      }

      /**
       * Each authenticationRepository() in ActivityCImpl calls this, so OTP, phone and referral
       * presenters each get their own service reference.
       */
      private AuthenticationService authenticationService() {
        return NetworkModule_ProvideAuthenticationServiceFactory.provideAuthenticationService(networkModule, retrofit());
      }

      /**
       * Called by both the fragment-level and the activity-level blockUsersRepository(); neither
       * caches it.
       */
      private BlockUsersService blockUsersService() {
        return NetworkModule_ProvideBlockUsersServiceFactory.provideBlockUsersService(networkModule, retrofit());
      }

      /**
       * Feeds commentsRepository(), which three comment presenters build separately.
       */
      private CommentsService commentsService() {
        return NetworkModule_ProvideCommentsServiceFactory.provideCommentsService(networkModule, retrofit());
      }

      /**
       * Used by discussionsRepository(), which the discussion presenters and CommentsPresenterImpl
       * each build on demand.
       */
      private DiscussionsService discussionsService() {
        return NetworkModule_ProvideDiscussionsServiceFactory.provideDiscussionsService(networkModule, retrofit());
      }

      /**
       * Moderation has no presenter of its own here; the service reaches the UI only through
       * moderationRepository() inside the comments, discussions and recents presenters.
       */
      private ModerationService moderationService() {
        return NetworkModule_ProvideModerationServiceFactory.provideModerationService(networkModule, retrofit());
      }

      /**
       * Both FragmentCImpl and ActivityCImpl wrap this in their own ConnectRepository methods.
       */
      private ConnectService connectService() {
        return NetworkModule_ProvideConnectServiceFactory.provideConnectService(networkModule, retrofit());
      }

      /**
       * Unlike the other services, this one is built straight from the OkHttpClient and Gson
       * instead of from retrofit(). Changes to retrofit() do not reach it, while changes to
       * okHttpClientEntryPoint() do. It is called both for CoworkingDataSource and for the member
       * injection of CoworkingRepository.
       */
      private CoworkingService coworkingService() {
        return NetworkModule_ProvideCoworkingServiceFactory.provideCoworkingService(networkModule, okHttpClientEntryPoint(), NetworkModule_ProvideGsonFactory.provideGson(networkModule));
      }

      /**
       * Used by FollowershipPresenterImpl and, through followershipRepository(), by
       * RecentsPresenterImpl.
       */
      private FollowershipService followershipService() {
        return NetworkModule_ProvideFollowershipServiceFactory.provideFollowershipService(networkModule, retrofit());
      }

      /**
       * Feeds the ID card repository, whose presenter takes no CompositeDisposable.
       */
      private IDCardService iDCardService() {
        return NetworkModule_ProvideIDCardServiceFactory.provideIDCardService(networkModule, retrofit());
      }

      /**
       * Read only by moreRepository() in ActivityCImpl.
       */
      private MoreService moreService() {
        return NetworkModule_ProvideMoreServiceFactory.provideMoreService(networkModule, retrofit());
      }

      /**
       * Read by profileRepository(), which both ProfilePresenterImpl and RecentsPresenterImpl use.
       */
      private ProfileService profileService() {
        return NetworkModule_ProvideProfileServiceFactory.provideProfileService(networkModule, retrofit());
      }

      /**
       * One service call per redeemGiftsRepository(), and both gift presenters build their own
       * repository.
       */
      private RedeemGiftsService redeemGiftsService() {
        return NetworkModule_ProvideRedeemGiftsServiceFactory.provideRedeemGiftsService(networkModule, retrofit());
      }

      /**
       * Passed directly to EntityPresenterImpl, with no repository in between.
       */
      private EntitiesService entitiesService() {
        return NetworkModule_ProvideEntitiesServiceFactory.provideEntitiesService(networkModule, retrofit());
      }

      /**
       * Only billingAddressDataSource() in the ViewModel component uses this.
       */
      private BillingAddressService billingAddressService() {
        return NetworkModule_ProvideBillingAddressServiceFactory.provideBillingAddressService(networkModule, retrofit());
      }

      /**
       * Wrapped by InvoicesDataSource in the ViewModel component.
       */
      private InvoiceService invoiceService() {
        return NetworkModule_ProvideInvoiceServiceFactory.provideInvoiceService(networkModule, retrofit());
      }

      /**
       * Fully qualified because it is not imported; only printersViewModel() uses it.
       */
      private mobi.ixtevan.raylibrary.features.printers.api.PrintersService printersService() {
        return mobi.ixtevan.raylibrary.di.NetworkModule_ProvidePrintersServiceFactory.providePrintersService(networkModule, retrofit());
      }

      /**
       * Each of the two delivery ViewModels builds its own DeliveryDataSource over a service
       * obtained here.
       */
      private mobi.ixtevan.raylibrary.features.delivery.api.DeliveryService deliveryService() {
        return mobi.ixtevan.raylibrary.di.NetworkModule_ProvideDeliveryServiceFactory.provideDeliveryService(networkModule, retrofit());
      }

      /**
       * Consumed only by controlCenterViewModel() through DoorAccessDataSource.
       */
      private mobi.ixtevan.raylibrary.features.control_center.api.DoorAccessService doorAccessService() {
        return mobi.ixtevan.raylibrary.di.NetworkModule_ProvideDoorAccessServiceFactory.provideDoorAccessService(networkModule, retrofit());
      }

      /**
       * Consumed only by lockerAccessViewModel() through LockerAccessDataSource.
       */
      private mobi.ixtevan.raylibrary.features.control_center.api.LockerAccessService lockerAccessService() {
        return mobi.ixtevan.raylibrary.di.NetworkModule_ProvideLockerAccessServiceFactory.provideLockerAccessService(networkModule, retrofit());
      }

      /**
       * Wrapped by PowerStateReaderDataSource for the power state ViewModel.
       */
      private PowerStateService powerStateService() {
        return NetworkModule_ProvidePowerStateServiceFactory.providePowerStateService(networkModule, retrofit());
      }

      /**
       * Used by analyticsViewModel(), which builds the data source and repository inline.
       */
      private mobi.ixtevan.raylibrary.features.analytics.api.AnalyticsService analyticsService() {
        return mobi.ixtevan.raylibrary.di.NetworkModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(networkModule, retrofit());
      }

      /**
       * Creates the lazy providers only; nothing is built until the first get(). Each
       * SwitchingProvider is wrapped in DoubleCheck, which caches its first result in a
       * thread-safe way. The ids need not follow assignment order (the database is id 2 but
       * assigned second). Order does not matter here because no get() runs during initialize. A
       * new cached binding needs both a field line here and a matching case in
       * SwitchingProvider.get.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final AppModule appModuleParam,
          final ApplicationContextModule applicationContextModuleParam,
          final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam) {
        this.providePicassoProvider = DoubleCheck.provider(new SwitchingProvider<Picasso>(singletonC, 0));
        this.provideDbProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 2));
        this.provideRecentsDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecentsDao>(singletonC, 1));
        this.provideNotificationsDaoProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsDao>(singletonC, 3));
        this.provideLeaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<LeaseDao>(singletonC, 4));
        this.provideVisitManagementDaoProvider = DoubleCheck.provider(new SwitchingProvider<VisitManagementDao>(singletonC, 5));
        this.provideFirebaseUtilsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseUtils>(singletonC, 6));
      }

      /**
       * Hilt calls this on the Application; all work is in injectApp2 so the public method has no
       * return value.
       */
      @Override
      public void injectApp(App app) {
        injectApp2(app);
      }

      /**
       * Entry to the activity chain: retained component, then activity, then fragment or view,
       * then view-with-fragment. Each call returns a new builder tied to this root.
       */
      @Override
      public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(singletonC);
      }

      /**
       * Each service gets its own builder and ServiceCImpl; they share only the root's cached
       * objects.
       */
      @Override
      public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(singletonC);
      }

      /**
       * Builds a new repository per call but always over the cached RecentsDao. Every presenter
       * that asks for it therefore has its own repository object while reading the same DAO.
       */
      @Override
      public RecentsRepository recentsRepository() {
        return new RecentsRepository(recentsService(), provideRecentsDaoProvider.get());
      }

      /**
       * Exposed for callers outside the component tree; like the other Retrofit services, it goes
       * through retrofit() each time.
       */
      @Override
      public VotesService votesService() {
        return NetworkModule_ProvideVotesServiceFactory.provideVotesService(networkModule, retrofit());
      }

      /**
       * Exposed on the root only; none of the fragment components here use it.
       */
      @Override
      public AddVisitorService addVisitorService() {
        return NetworkModule_ProvideAddVisitorServiceFactory.provideAddVisitorService(networkModule, retrofit());
      }

      /**
       * Returns whatever the NetworkModule provides on each call; the component keeps no Gson of
       * its own.
       */
      @Override
      public Gson gsonEntryPoint() {
        return NetworkModule_ProvideGsonFactory.provideGson(networkModule);
      }

      /**
       * New repository per call, combining a Retrofit service with the cached NotificationsDao. It
       * is a different class from the notifications repository that the ViewModel component
       * builds.
       */
      @Override
      public NotificationsRepository notificationsRepository() {
        return new NotificationsRepository(notificationsService(), provideNotificationsDaoProvider.get());
      }

      /**
       * Assembles a client from three interceptors, each fetched from the module on every call.
       * Picasso, retrofit() and coworkingService() all come through here, so an interceptor added
       * in the module reaches every one of them.
       */
      @Override
      public OkHttpClient okHttpClientEntryPoint() {
        return NetworkModule_ProvideHttpClientFactory.provideHttpClient(networkModule, NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(networkModule), NetworkModule_ProvideNetworkInterceptorFactory.provideNetworkInterceptor(networkModule), NetworkModule_ProvideResponseInterceptorFactory.provideResponseInterceptor(networkModule));
      }

      /**
       * Ten lease and landlord presenters call this. Each gets a new repository with a new
       * service, but all share the one cached LeaseDao.
       */
      @Override
      public LeaseManagementRepository leaseManagementRepo() {
        return new LeaseManagementRepository(leaseService(), provideLeaseDaoProvider.get());
      }

      /**
       * Visitor fragments call this on each injection; the repository is new each time, the DAO is
       * shared.
       */
      @Override
      public VisitManagementRepository visitManagementRepo() {
        return new VisitManagementRepository(provideVisitManagementDaoProvider.get());
      }

      /**
       * Returns the instance so the pattern matches the other injectX2 helpers; injectApp ignores
       * the return value.
       */
      private App injectApp2(App instance) {
        App_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        return instance;
      }

      /**
       * One provider class serves all seven cached root bindings, with the id choosing which
       * factory method get() runs. Each instance is wrapped in DoubleCheck in initialize, so each
       * case runs at most once per root.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        /**
         * Fixed at construction; it must equal a case label in get(), or get() throws
         * AssertionError.
         */
        private final int id;

        SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
          this.singletonC = singletonC;
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Example: provideRecentsDaoProvider holds id 1, so its first get() lands on case 1.
          // recentsDao() then calls provideDbProvider.get(), which runs case 2 once and caches the
          // database before the DAO is made.
          switch (id) {
            case 0: // com.squareup.picasso.Picasso 
            return (T) singletonC.picasso();

            case 1: // mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao 
            return (T) singletonC.recentsDao();

            case 2: // mobi.ixtevan.raylibrary.database.AppDatabase 
            return (T) singletonC.appDatabase();

            case 3: // mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao 
            return (T) singletonC.notificationsDao();

            case 4: // mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao 
            return (T) singletonC.leaseDao();

            case 5: // mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao 
            return (T) singletonC.visitManagementDao();

            case 6: // mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils 
            return (T) singletonC.firebaseUtils();

            // Unreachable for the seven ids assigned in initialize; it is hit only if a provider
            // is created with an unlisted id.
            default: throw new AssertionError(id);
          }
        }
      }

    /**
     * Made by FragmentCImpl.viewWithFragmentComponentBuilder with all three parent components
     * already fixed. The caller must still supply the View before build().
     */
    private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View view) {
        // Preconditions.checkNotNull throws NullPointerException at once, so a null view fails
        // here rather than at build().
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public App_HiltComponents.ViewWithFragmentC build() {
        // Throws IllegalStateException if view() was never called.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
    }

    /**
     * Holds references to its root, retained, activity and fragment components; it declares no
     * inject methods of its own.
     */
    private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }

    /**
     * One per fragment. Most presenters come from activityCImpl's private methods, which this
     * nested class may call directly. BlockedUsers, Connect, ConnectPending and RecentsSearch
     * presenters are built by methods on this class instead.
     */
    private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      /**
       * Fragment-level counterpart of the ActivityCImpl method of the same name. It is used only
       * by blockedUsersPresenterImpl here, and each call builds a new repository.
       */
      private BlockUsersRepository blockUsersRepository() {
        return new BlockUsersRepository(singletonC.blockUsersService());
      }

      /**
       * Every injection builds a new presenter with its own repository and its own
       * CompositeDisposable from AppModule.
       */
      private BlockedUsersPresenterImpl blockedUsersPresenterImpl() {
        return new BlockedUsersPresenterImpl(blockUsersRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Called once per presenter, so ConnectPresenterImpl and ConnectPendingPresenterImpl never
       * share a repository.
       */
      private ConnectRepository connectRepository() {
        return new ConnectRepository(singletonC.connectService());
      }

      private ConnectPresenterImpl connectPresenterImpl() {
        return new ConnectPresenterImpl(connectRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Same repository type as ConnectPresenterImpl but a separate instance from a separate
       * connectRepository() call.
       */
      private ConnectPendingPresenterImpl connectPendingPresenterImpl() {
        return new ConnectPendingPresenterImpl(connectRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Uses the root's recentsRepository(), so the search presenter sees the same cached
       * RecentsDao as the other recents screens.
       */
      private RecentsSearchPresenterImpl recentsSearchPresenterImpl() {
        return new RecentsSearchPresenterImpl(singletonC.recentsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Delegates to the activity, so a fragment resolves ViewModels with the same key set and
       * ViewModelCBuilder as its host activity.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      /**
       * Passes this fragment component down so a view created under it can reach fragment,
       * activity and root bindings.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * Like the other empty inject methods below, this registers the fragment type with the
       * component but sets no field on it; calling it has no effect.
       */
      @Override
      public void injectAddBillingAddressFragment(
          AddBillingAddressFragment addBillingAddressFragment) {
      }

      @Override
      public void injectAddExternalInviteeFragment(
          AddExternalInviteeFragment addExternalInviteeFragment) {
      }

      @Override
      public void injectAddInviteeFromMembersFragment(
          AddInviteeFromMembersFragment addInviteeFromMembersFragment) {
      }

      @Override
      public void injectAllRequestsFragment(AllRequestsFragment allRequestsFragment) {
      }

      /**
       * Nothing is set on BaseFragment here. In contrast, PrintersFragment receives FirebaseUtils
       * and AppDatabase through the base_mvvm BaseFragment injector.
       */
      @Override
      public void injectBaseFragment(BaseFragment baseFragment) {
      }

      @Override
      public void injectBillingAddressFragment(BillingAddressFragment billingAddressFragment) {
      }

      @Override
      public void injectBookFragment(BookFragment bookFragment) {
      }

      @Override
      public void injectBookingDetailsFragment(BookingDetailsFragment bookingDetailsFragment) {
      }

      @Override
      public void injectMyBookingDetailsFragment(MyBookingDetailsFragment myBookingDetailsFragment) {
      }

      @Override
      public void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
      }

      @Override
      public void injectBotFragment(BotFragment botFragment) {
      }

      @Override
      public void injectChatFragment(ChatFragment chatFragment) {
      }

      @Override
      public void injectDateRangePickerFragment(DateRangePickerFragment dateRangePickerFragment) {
      }

      @Override
      public void injectFloorPlanFragment(FloorPlanFragment floorPlanFragment) {
      }

      @Override
      public void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment) {
      }

      @Override
      public void injectInvoiceDetailsPagerFragment(
          InvoiceDetailsPagerFragment invoiceDetailsPagerFragment) {
      }

      @Override
      public void injectInvoicePaymentsPagerFragment(
          InvoicePaymentsPagerFragment invoicePaymentsPagerFragment) {
      }

      @Override
      public void injectInvoicesFragment(InvoicesFragment invoicesFragment) {
      }

      @Override
      public void injectMyBookingCategoryFragment(
          MyBookingCategoryFragment myBookingCategoryFragment) {
      }

      @Override
      public void injectMyBookingsFragment(MyBookingsFragment myBookingsFragment) {
      }

      @Override
      public void injectProofsOfPaymentFragment(ProofsOfPaymentFragment proofsOfPaymentFragment) {
      }

      /**
       * Unlike RayBaseActivity, which receives FirebaseUtils and AppDatabase, RayBaseFragment gets
       * nothing from this component.
       */
      @Override
      public void injectRayBaseFragment(RayBaseFragment rayBaseFragment) {
      }

      @Override
      public void injectRejectInvoiceFragment(RejectInvoiceFragment rejectInvoiceFragment) {
      }

      @Override
      public void injectSelectPaymentFragment(SelectPaymentFragment selectPaymentFragment) {
      }

      /**
       * Empty, so RegisterFragment gets no presenter from this component, unlike the other
       * authentication fragments.
       */
      @Override
      public void injectRegisterFragment(RegisterFragment registerFragment) {
      }

      /**
       * Empty inject for the bottom sheet; nothing is set.
       */
      @Override
      public void injectIdQrImageBottomSheet(IdQrImageBottomSheet idQrImageBottomSheet) {
      }

      @Override
      public void injectSubResourcesFragment(SubResourcesFragment subResourcesFragment) {
      }

      @Override
      public void injectTimePickerFragment(TimePickerFragment timePickerFragment) {
      }

      /**
       * Each non-empty inject method forwards to a private helper of the same name with a 2
       * suffix, which returns the instance.
       */
      @Override
      public void injectOtpFragment(OtpFragment otpFragment) {
        injectOtpFragment2(otpFragment);
      }

      @Override
      public void injectPhoneAuthenticationFragment(
          PhoneAuthenticationFragment phoneAuthenticationFragment) {
        injectPhoneAuthenticationFragment2(phoneAuthenticationFragment);
      }

      @Override
      public void injectReferralFragment(ReferralFragment referralFragment) {
        injectReferralFragment2(referralFragment);
      }

      /**
       * Uses FragmentCImpl's own presenter method rather than one on ActivityCImpl.
       */
      @Override
      public void injectBlockedUsersFragment(BlockedUsersFragment blockedUsersFragment) {
        injectBlockedUsersFragment2(blockedUsersFragment);
      }

      @Override
      public void injectAddEditCommentFragment(AddEditCommentFragment addEditCommentFragment) {
        injectAddEditCommentFragment2(addEditCommentFragment);
      }

      @Override
      public void injectCommentsFragment(CommentsFragment commentsFragment) {
        injectCommentsFragment2(commentsFragment);
      }

      @Override
      public void injectReportItemsFragment(ReportItemsFragment reportItemsFragment) {
        injectReportItemsFragment2(reportItemsFragment);
      }

      /**
       * Also served by FragmentCImpl's own presenter method.
       */
      @Override
      public void injectConnectFragment(ConnectFragment connectFragment) {
        injectConnectFragment2(connectFragment);
      }

      @Override
      public void injectConnectPendingFragment(ConnectPendingFragment connectPendingFragment) {
        injectConnectPendingFragment2(connectPendingFragment);
      }

      @Override
      public void injectCoworkingFragment(CoworkingFragment coworkingFragment) {
        injectCoworkingFragment2(coworkingFragment);
      }

      @Override
      public void injectAddDiscussionFragment(AddDiscussionFragment addDiscussionFragment) {
        injectAddDiscussionFragment2(addDiscussionFragment);
      }

      @Override
      public void injectDiscussionsFragment(DiscussionsFragment discussionsFragment) {
        injectDiscussionsFragment2(discussionsFragment);
      }

      @Override
      public void injectDiscussionTopicsFragment(DiscussionTopicsFragment discussionTopicsFragment) {
        injectDiscussionTopicsFragment2(discussionTopicsFragment);
      }

      @Override
      public void injectFollowershipFragment(FollowershipFragment followershipFragment) {
        injectFollowershipFragment2(followershipFragment);
      }

      @Override
      public void injectIDCardFragment(IDCardFragment iDCardFragment) {
        injectIDCardFragment2(iDCardFragment);
      }

      @Override
      public void injectLandlordFragment(LandlordFragment landlordFragment) {
        injectLandlordFragment2(landlordFragment);
      }

      @Override
      public void injectLandlordDuesFragment(LandlordDuesFragment landlordDuesFragment) {
        injectLandlordDuesFragment2(landlordDuesFragment);
      }

      @Override
      public void injectLandlordPaymentsFragment(
          LandlordPaymentsFragment landlordPaymentsFragment) {
        injectLandlordPaymentsFragment2(landlordPaymentsFragment);
      }

      @Override
      public void injectLandlordUnitsFragment(LandlordUnitsFragment landlordUnitsFragment) {
        injectLandlordUnitsFragment2(landlordUnitsFragment);
      }

      @Override
      public void injectLeaseFragment(LeaseFragment leaseFragment) {
        injectLeaseFragment2(leaseFragment);
      }

      @Override
      public void injectLeaseInvoicesFragment(LeaseInvoicesFragment leaseInvoicesFragment) {
        injectLeaseInvoicesFragment2(leaseInvoicesFragment);
      }

      @Override
      public void injectLeaseMembersFragment(LeaseMembersFragment leaseMembersFragment) {
        injectLeaseMembersFragment2(leaseMembersFragment);
      }

      @Override
      public void injectAddLeaseMemberFragment(AddLeaseMemberFragment addLeaseMemberFragment) {
        injectAddLeaseMemberFragment2(addLeaseMemberFragment);
      }

      @Override
      public void injectMarketplaceFragment(MarketplaceFragment marketplaceFragment) {
        injectMarketplaceFragment2(marketplaceFragment);
      }

      @Override
      public void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment) {
        injectPaymentDetailsFragment2(paymentDetailsFragment);
      }

      @Override
      public void injectSignLeaseFragment(SignLeaseFragment signLeaseFragment) {
        injectSignLeaseFragment2(signLeaseFragment);
      }

      @Override
      public void injectUnitBuildingFragment(UnitBuildingFragment unitBuildingFragment) {
        injectUnitBuildingFragment2(unitBuildingFragment);
      }

      @Override
      public void injectUploadDocumentsFragment(UploadDocumentsFragment uploadDocumentsFragment) {
        injectUploadDocumentsFragment2(uploadDocumentsFragment);
      }

      @Override
      public void injectUploadInvoiceDocumentsFragment(
          UploadInvoiceDocumentsFragment uploadInvoiceDocumentsFragment) {
        injectUploadInvoiceDocumentsFragment2(uploadInvoiceDocumentsFragment);
      }

      @Override
      public void injectMoreFragment(MoreFragment moreFragment) {
        injectMoreFragment2(moreFragment);
      }

      @Override
      public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
        injectNotificationsFragment2(notificationsFragment);
      }

      /**
       * The power state screen receives no presenter; its helper only applies toolbar
       * configuration.
       */
      @Override
      public void injectPowerStateFragment(PowerStateFragment powerStateFragment) {
        injectPowerStateFragment2(powerStateFragment);
      }

      @Override
      public void injectProfileFragment(ProfileFragment profileFragment) {
        injectProfileFragment2(profileFragment);
      }

      @Override
      public void injectFeedLikesFragment(FeedLikesFragment feedLikesFragment) {
        injectFeedLikesFragment2(feedLikesFragment);
      }

      @Override
      public void injectMyRecentsFragment(MyRecentsFragment myRecentsFragment) {
        injectMyRecentsFragment2(myRecentsFragment);
      }

      @Override
      public void injectRecentsFragment(RecentsFragment recentsFragment) {
        injectRecentsFragment2(recentsFragment);
      }

      @Override
      public void injectRecentsSearchFragment(RecentsSearchFragment recentsSearchFragment) {
        injectRecentsSearchFragment2(recentsSearchFragment);
      }

      @Override
      public void injectRedeemedGiftsFragment(RedeemedGiftsFragment redeemedGiftsFragment) {
        injectRedeemedGiftsFragment2(redeemedGiftsFragment);
      }

      @Override
      public void injectRedeemGiftsFragment(RedeemGiftsFragment redeemGiftsFragment) {
        injectRedeemGiftsFragment2(redeemGiftsFragment);
      }

      /**
       * Visitor fragments receive a repository rather than a presenter; each injection builds a
       * new VisitManagementRepository.
       */
      @Override
      public void injectAddVisitorsFragment(AddVisitorsFragment addVisitorsFragment) {
        injectAddVisitorsFragment2(addVisitorsFragment);
      }

      @Override
      public void injectAddVisitFragment(AddVisitFragment addVisitFragment) {
        injectAddVisitFragment2(addVisitFragment);
      }

      @Override
      public void injectVisitsHistoryFragment(VisitsHistoryFragment visitsHistoryFragment) {
        injectVisitsHistoryFragment2(visitsHistoryFragment);
      }

      @Override
      public void injectSubmittedVisitRequestFragment(
          SubmittedVisitRequestFragment submittedVisitRequestFragment) {
        injectSubmittedVisitRequestFragment2(submittedVisitRequestFragment);
      }

      @Override
      public void injectVisitsManagementFragment(
          VisitsManagementFragment visitsManagementFragment) {
        injectVisitsManagementFragment2(visitsManagementFragment);
      }

      @Override
      public void injectEntityFragment(EntityFragment entityFragment) {
        injectEntityFragment2(entityFragment);
      }

      /**
       * Empty, although this bottom sheet's ViewModel is in the ViewModel maps; such objects come
       * from the ViewModel component, not from this method.
       */
      @Override
      public void injectActionsBottomSheet(mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsBottomSheet actionsBottomSheet) {
      }

      @Override
      public void injectStarRatingBottomSheet(mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingBottomSheet starRatingBottomSheet) {
      }

      @Override
      public void injectAnalyticsFragment(mobi.ixtevan.raylibrary.features.analytics.AnalyticsFragment analyticsFragment) {
      }

      /**
       * Injected inline with no helper. It first sets the two base_mvvm BaseFragment fields from
       * the root's cached providers, the same FirebaseUtils and AppDatabase the activities get. It
       * then applies the fragment's own toolbar configuration.
       */
      @Override
      public void injectPrintersFragment(mobi.ixtevan.raylibrary.features.printers.ui.PrintersFragment printersFragment) {
        mobi.ixtevan.raylibrary.base_mvvm.BaseFragment_MembersInjector.injectFirebaseUtils(printersFragment, singletonC.provideFirebaseUtilsProvider.get());
        mobi.ixtevan.raylibrary.base_mvvm.BaseFragment_MembersInjector.injectAppDatabase(printersFragment, singletonC.provideDbProvider.get());
        // Receives only the fragment, so nothing from the graph is supplied for the toolbar
        // configuration.
        mobi.ixtevan.raylibrary.features.printers.ui.PrintersFragment_MembersInjector.injectToolbarConfig(printersFragment);
      }

      @Override
      public void injectDeliveryFragment(mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryFragment deliveryFragment) {
      }

      @Override
      public void injectDeliveryDetailsFragment(mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsFragment deliveryDetailsFragment) {
      }

      @Override
      public void injectControlCenterTabFragment(mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterTabFragment controlCenterFragment) {
      }

      @Override
      public void injectSaltoDoorAccessBottomSheet(mobi.ixtevan.raylibrary.features.control_center.ui.salto.SaltoDoorAccessBottomSheet saltoDoorAccessBottomSheet) {
      }

      @Override
      public void injectLockerAccessFragment(mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessFragment lockerAccessFragment) {
      }

      @Override
      public void injectListItemsWithSelectionFragment(
          mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment listItemsWithSelectionFragment) {
      }

      /**
       * Each call builds a new OtpPresenterImpl through activityCImpl. Nothing is cached on the
       * activity component, so two OTP fragments in one activity get separate presenters.
       */
      private OtpFragment injectOtpFragment2(OtpFragment instance) {
        OtpFragment_MembersInjector.injectPresenter(instance, activityCImpl.otpPresenterImpl());
        return instance;
      }

      /**
       * This presenter class is also injected into DynamicMaterialPhoneView by ViewCImpl. Each
       * injection creates a separate instance, so the fragment and the view never share one.
       */
      private PhoneAuthenticationFragment injectPhoneAuthenticationFragment2(
          PhoneAuthenticationFragment instance) {
        PhoneAuthenticationFragment_MembersInjector.injectPresenter(instance, activityCImpl.phoneAuthenticationPresenterImpl());
        return instance;
      }

      /**
       * Shares AuthenticationRepository construction with the OTP and phone presenters, but each
       * gets its own repository object.
       */
      private ReferralFragment injectReferralFragment2(ReferralFragment instance) {
        ReferralFragment_MembersInjector.injectPresenter(instance, activityCImpl.referralPresenterImpl());
        return instance;
      }

      /**
       * Presenter comes from FragmentCImpl, not activityCImpl, which is why a
       * blockUsersRepository() method exists on both classes.
       */
      private BlockedUsersFragment injectBlockedUsersFragment2(BlockedUsersFragment instance) {
        BlockedUsersFragment_MembersInjector.injectPresenter(instance, blockedUsersPresenterImpl());
        return instance;
      }

      private AddEditCommentFragment injectAddEditCommentFragment2(AddEditCommentFragment instance) {
        AddEditCommentFragment_MembersInjector.injectPresenter(instance, activityCImpl.addEditCommentPresenterImpl());
        return instance;
      }

      /**
       * CommentsPresenterImpl pulls in seven dependencies, including new comments, discussions,
       * block and moderation repositories on every injection.
       */
      private CommentsFragment injectCommentsFragment2(CommentsFragment instance) {
        CommentsFragment_MembersInjector.injectPresenter(instance, activityCImpl.commentsPresenterImpl());
        return instance;
      }

      private ReportItemsFragment injectReportItemsFragment2(ReportItemsFragment instance) {
        ReportItemsFragment_MembersInjector.injectPresenter(instance, activityCImpl.reportItemsPresenterImpl());
        return instance;
      }

      private ConnectFragment injectConnectFragment2(ConnectFragment instance) {
        ConnectFragment_MembersInjector.injectPresenter(instance, connectPresenterImpl());
        return instance;
      }

      private ConnectPendingFragment injectConnectPendingFragment2(ConnectPendingFragment instance) {
        ConnectPendingFragment_MembersInjector.injectPresenter(instance, connectPendingPresenterImpl());
        return instance;
      }

      /**
       * The presenter's CoworkingRepository is built and then member-injected inside ActivityCImpl
       * before the presenter receives it.
       */
      private CoworkingFragment injectCoworkingFragment2(CoworkingFragment instance) {
        CoworkingFragment_MembersInjector.injectPresenter(instance, activityCImpl.coworkingPresenterImpl());
        return instance;
      }

      private AddDiscussionFragment injectAddDiscussionFragment2(AddDiscussionFragment instance) {
        AddDiscussionFragment_MembersInjector.injectPresenter(instance, activityCImpl.addDiscussionPresenterImpl());
        return instance;
      }

      private DiscussionsFragment injectDiscussionsFragment2(DiscussionsFragment instance) {
        DiscussionsFragment_MembersInjector.injectPresenter(instance, activityCImpl.discussionsPresenterImpl());
        return instance;
      }

      private DiscussionTopicsFragment injectDiscussionTopicsFragment2(
          DiscussionTopicsFragment instance) {
        DiscussionTopicsFragment_MembersInjector.injectPresenter(instance, activityCImpl.discussionTopicsPresenterImpl());
        return instance;
      }

      private FollowershipFragment injectFollowershipFragment2(FollowershipFragment instance) {
        FollowershipFragment_MembersInjector.injectPresenter(instance, activityCImpl.followershipPresenterImpl());
        return instance;
      }

      private IDCardFragment injectIDCardFragment2(IDCardFragment instance) {
        IDCardFragment_MembersInjector.injectPresenter(instance, activityCImpl.iDCardPresenterImpl());
        return instance;
      }

      /**
       * All landlord and lease helpers below follow this pattern: the presenter comes from
       * activityCImpl and wraps a new LeaseManagementRepository over the shared LeaseDao.
       */
      private LandlordFragment injectLandlordFragment2(LandlordFragment instance) {
        LandlordFragment_MembersInjector.injectPresenter(instance, activityCImpl.landlordPresenterImpl());
        return instance;
      }

      private LandlordDuesFragment injectLandlordDuesFragment2(LandlordDuesFragment instance) {
        LandlordDuesFragment_MembersInjector.injectPresenter(instance, activityCImpl.landlordDuesPresenterImpl());
        return instance;
      }

      private LandlordPaymentsFragment injectLandlordPaymentsFragment2(
          LandlordPaymentsFragment instance) {
        LandlordPaymentsFragment_MembersInjector.injectPresenter(instance, activityCImpl.landlordPaymentsPresenterImpl());
        return instance;
      }

      private LandlordUnitsFragment injectLandlordUnitsFragment2(LandlordUnitsFragment instance) {
        LandlordUnitsFragment_MembersInjector.injectPresenter(instance, activityCImpl.landlordUnitsPresenterImpl());
        return instance;
      }

      private LeaseFragment injectLeaseFragment2(LeaseFragment instance) {
        LeaseFragment_MembersInjector.injectPresenter(instance, activityCImpl.leasePresenterImpl());
        return instance;
      }

      private LeaseInvoicesFragment injectLeaseInvoicesFragment2(LeaseInvoicesFragment instance) {
        LeaseInvoicesFragment_MembersInjector.injectPresenter(instance, activityCImpl.leaseInvoicesPresenterImpl());
        return instance;
      }

      /**
       * The presenter is built with its own new LeaseManagementViewModel.
       */
      private LeaseMembersFragment injectLeaseMembersFragment2(LeaseMembersFragment instance) {
        LeaseMembersFragment_MembersInjector.injectPresenter(instance, activityCImpl.leaseMembersPresenterImpl());
        return instance;
      }

      private AddLeaseMemberFragment injectAddLeaseMemberFragment2(AddLeaseMemberFragment instance) {
        AddLeaseMemberFragment_MembersInjector.injectPresenter(instance, activityCImpl.addLeaseMemberPresenterImpl());
        return instance;
      }

      private MarketplaceFragment injectMarketplaceFragment2(MarketplaceFragment instance) {
        MarketplaceFragment_MembersInjector.injectPresenter(instance, activityCImpl.marketplacePresenterImpl());
        return instance;
      }

      private PaymentDetailsFragment injectPaymentDetailsFragment2(PaymentDetailsFragment instance) {
        PaymentDetailsFragment_MembersInjector.injectPresenter(instance, activityCImpl.paymentDetailsPresenterImpl());
        return instance;
      }

      private SignLeaseFragment injectSignLeaseFragment2(SignLeaseFragment instance) {
        SignLeaseFragment_MembersInjector.injectPresenter(instance, activityCImpl.signLeasePresenterImpl());
        return instance;
      }

      private UnitBuildingFragment injectUnitBuildingFragment2(UnitBuildingFragment instance) {
        UnitBuildingFragment_MembersInjector.injectPresenter(instance, activityCImpl.unitBuildingPresenterImpl());
        return instance;
      }

      private UploadDocumentsFragment injectUploadDocumentsFragment2(UploadDocumentsFragment instance) {
        UploadDocumentsFragment_MembersInjector.injectPresenter(instance, activityCImpl.uploadDocumentsPresenterImpl());
        return instance;
      }

      private UploadInvoiceDocumentsFragment injectUploadInvoiceDocumentsFragment2(
          UploadInvoiceDocumentsFragment instance) {
        UploadInvoiceDocumentsFragment_MembersInjector.injectPresenter(instance, activityCImpl.uploadInvoiceDocumentsPresenterImpl());
        return instance;
      }

      private MoreFragment injectMoreFragment2(MoreFragment instance) {
        MoreFragment_MembersInjector.injectPresenter(instance, activityCImpl.morePresenterImpl());
        return instance;
      }

      /**
       * The presenter takes the root's notificationsRepository(), the DAO-backed one, not the
       * ViewModel component's data-source-backed one.
       */
      private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
        NotificationsFragment_MembersInjector.injectPresenter(instance, activityCImpl.notificationsPresenterImpl());
        return instance;
      }

      /**
       * Sets no presenter; the toolbar configuration call takes only the fragment.
       */
      private PowerStateFragment injectPowerStateFragment2(PowerStateFragment instance) {
        PowerStateFragment_MembersInjector.injectToolbarConfig(instance);
        return instance;
      }

      private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectPresenter(instance, activityCImpl.profilePresenterImpl());
        return instance;
      }

      private FeedLikesFragment injectFeedLikesFragment2(FeedLikesFragment instance) {
        FeedLikesFragment_MembersInjector.injectPresenter(instance, activityCImpl.feedLikesPresenterImpl());
        return instance;
      }

      private MyRecentsFragment injectMyRecentsFragment2(MyRecentsFragment instance) {
        MyRecentsFragment_MembersInjector.injectPresenter(instance, activityCImpl.myRecentsPresenterImpl());
        return instance;
      }

      /**
       * RecentsPresenterImpl is the widest presenter here, built from six repositories and three
       * CompositeDisposable objects on each injection.
       */
      private RecentsFragment injectRecentsFragment2(RecentsFragment instance) {
        RecentsFragment_MembersInjector.injectPresenter(instance, activityCImpl.recentsPresenterImpl());
        return instance;
      }

      /**
       * Uses FragmentCImpl's recentsSearchPresenterImpl, backed by the root's recentsRepository().
       */
      private RecentsSearchFragment injectRecentsSearchFragment2(RecentsSearchFragment instance) {
        RecentsSearchFragment_MembersInjector.injectPresenter(instance, recentsSearchPresenterImpl());
        return instance;
      }

      private RedeemedGiftsFragment injectRedeemedGiftsFragment2(RedeemedGiftsFragment instance) {
        RedeemedGiftsFragment_MembersInjector.injectPresenter(instance, activityCImpl.redeemedGiftsPresenterImpl());
        return instance;
      }

      private RedeemGiftsFragment injectRedeemGiftsFragment2(RedeemGiftsFragment instance) {
        RedeemGiftsFragment_MembersInjector.injectPresenter(instance, activityCImpl.redeemGiftsPresenterImpl());
        return instance;
      }

      /**
       * Each of the five visitor fragments calls visitManagementRepo() separately, so none shares
       * a repository object, but all share the cached VisitManagementDao.
       */
      private AddVisitorsFragment injectAddVisitorsFragment2(AddVisitorsFragment instance) {
        AddVisitorsFragment_MembersInjector.injectVisitRepo(instance, singletonC.visitManagementRepo());
        return instance;
      }

      private AddVisitFragment injectAddVisitFragment2(AddVisitFragment instance) {
        AddVisitFragment_MembersInjector.injectVisitRepo(instance, singletonC.visitManagementRepo());
        return instance;
      }

      private VisitsHistoryFragment injectVisitsHistoryFragment2(VisitsHistoryFragment instance) {
        VisitsHistoryFragment_MembersInjector.injectVisitRepo(instance, singletonC.visitManagementRepo());
        return instance;
      }

      private SubmittedVisitRequestFragment injectSubmittedVisitRequestFragment2(
          SubmittedVisitRequestFragment instance) {
        SubmittedVisitRequestFragment_MembersInjector.injectVisitRepo(instance, singletonC.visitManagementRepo());
        return instance;
      }

      private VisitsManagementFragment injectVisitsManagementFragment2(
          VisitsManagementFragment instance) {
        VisitsManagementFragment_MembersInjector.injectVisitRepo(instance, singletonC.visitManagementRepo());
        return instance;
      }

      /**
       * The presenter wraps EntitiesService directly.
       */
      private EntityFragment injectEntityFragment2(EntityFragment instance) {
        EntityFragment_MembersInjector.injectPresenter(instance, activityCImpl.entityPresenterImpl());
        return instance;
      }
    }

    /**
     * Made by ActivityCImpl.fragmentComponentBuilder; the fragment must be set before build().
     */
    private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        // Throws NullPointerException at once for a null fragment.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public App_HiltComponents.FragmentC build() {
        // Throws IllegalStateException if fragment() was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Builder for views hosted directly by an activity; it carries the activity's parents and
     * needs only the View.
     */
    private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public App_HiltComponents.ViewC build() {
        // Fails with IllegalStateException when view() was skipped.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * View-level component; its one injection draws its presenter from the activity component.
     */
    private static final class ViewCImpl extends App_HiltComponents.ViewC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      @Override
      public void injectDynamicMaterialPhoneView(DynamicMaterialPhoneView dynamicMaterialPhoneView) {
        injectDynamicMaterialPhoneView2(dynamicMaterialPhoneView);
      }

      /**
       * Builds a new PhoneAuthenticationPresenterImpl with its own AuthenticationRepository and
       * CompositeDisposable, separate from the one given to PhoneAuthenticationFragment.
       */
      private DynamicMaterialPhoneView injectDynamicMaterialPhoneView2(
          DynamicMaterialPhoneView instance) {
        DynamicMaterialPhoneView_MembersInjector.injectPresenter(instance, activityCImpl.phoneAuthenticationPresenterImpl());
        return instance;
      }
    }

    /**
     * Made by ActivityRetainedCImpl.activityComponentBuilder; the activity must be set before
     * build().
     */
    private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public App_HiltComponents.ActivityC build() {
        // Throws IllegalStateException if activity() was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
      }
    }

    /**
     * One per activity. It builds presenters for fragments, injects the activities and supplies
     * the ViewModel factory parts. None of its presenter or repository methods cache, so every
     * call assembles a new object graph from the root's services.
     */
    private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl = this;

      private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      /**
       * Each authentication presenter calls this once, getting its own repository over a fresh
       * service call.
       */
      private AuthenticationRepository authenticationRepository() {
        return new AuthenticationRepository(singletonC.authenticationService());
      }

      /**
       * The two trailing arguments come from two separate provideCompositeDisposable calls, so the
       * presenter receives two distinct disposable containers if the module returns a new one per
       * call.
       */
      private OtpPresenterImpl otpPresenterImpl() {
        return new OtpPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), authenticationRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private PhoneAuthenticationPresenterImpl phoneAuthenticationPresenterImpl() {
        return new PhoneAuthenticationPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), authenticationRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private ReferralPresenterImpl referralPresenterImpl() {
        return new ReferralPresenterImpl(authenticationRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Called separately by the add/edit, comments and report presenters, so none shares a
       * repository.
       */
      private CommentsRepository commentsRepository() {
        return new CommentsRepository(singletonC.commentsService());
      }

      private AddEditCommentPresenterImpl addEditCommentPresenterImpl() {
        return new AddEditCommentPresenterImpl(commentsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private DiscussionsRepository discussionsRepository() {
        return new DiscussionsRepository(singletonC.discussionsService());
      }

      /**
       * Activity-level duplicate of FragmentCImpl's method, used by the comments, discussions and
       * recents presenters.
       */
      private BlockUsersRepository blockUsersRepository() {
        return new BlockUsersRepository(singletonC.blockUsersService());
      }

      private ModerationRepository moderationRepository() {
        return new ModerationRepository(singletonC.moderationService());
      }

      /**
       * Argument order must match the presenter's constructor: context, comments repository,
       * disposable, recents, discussions, block users, moderation. Each repository is built anew
       * here, except recents, which comes from the root.
       */
      private CommentsPresenterImpl commentsPresenterImpl() {
        return new CommentsPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), commentsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), singletonC.recentsRepository(), discussionsRepository(), blockUsersRepository(), moderationRepository());
      }

      /**
       * Takes only the repository and no CompositeDisposable.
       */
      private ReportItemsPresenterImpl reportItemsPresenterImpl() {
        return new ReportItemsPresenterImpl(commentsRepository());
      }

      /**
       * Builds the data source on a fresh coworkingService(), the OkHttpClient and Gson route
       * rather than retrofit().
       */
      private CoworkingDataSource coworkingDataSource() {
        return new CoworkingDataSource(singletonC.coworkingService());
      }

      /**
       * Two steps: the factory constructs the repository from context and data source, then
       * injectCoworkingRepository sets its service field. The field is assigned after the
       * constructor returns, so the repository's constructor cannot rely on it.
       */
      private CoworkingRepository coworkingRepository() {
        return injectCoworkingRepository(CoworkingRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), coworkingDataSource()));
      }

      /**
       * Each CoworkingFragment injection runs the two-step repository build above.
       */
      private CoworkingPresenterImpl coworkingPresenterImpl() {
        return new CoworkingPresenterImpl(coworkingRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Needs the application context in addition to the repository and disposable.
       */
      private AddDiscussionPresenterImpl addDiscussionPresenterImpl() {
        return new AddDiscussionPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), discussionsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Combines a discussions repository with separately built block-users and moderation
       * repositories.
       */
      private DiscussionsPresenterImpl discussionsPresenterImpl() {
        return new DiscussionsPresenterImpl(discussionsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), blockUsersRepository(), moderationRepository());
      }

      private DiscussionTopicsPresenterImpl discussionTopicsPresenterImpl() {
        return new DiscussionTopicsPresenterImpl(discussionsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private FollowershipRepository followershipRepository() {
        return new FollowershipRepository(singletonC.followershipService());
      }

      /**
       * Each call builds a new FollowershipRepository.
       */
      private FollowershipPresenterImpl followershipPresenterImpl() {
        return new FollowershipPresenterImpl(followershipRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private IDCardRepository iDCardRepository() {
        return new IDCardRepository(singletonC.iDCardService());
      }

      /**
       * Takes just the repository; no CompositeDisposable is passed.
       */
      private IDCardPresenterImpl iDCardPresenterImpl() {
        return new IDCardPresenterImpl(iDCardRepository());
      }

      /**
       * Lease and landlord presenters from here down draw on singletonC.leaseManagementRepo(), so
       * each presenter has its own repository while all share the cached LeaseDao.
       */
      private LandlordPresenterImpl landlordPresenterImpl() {
        return new LandlordPresenterImpl(singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private LandlordDuesPresenterImpl landlordDuesPresenterImpl() {
        return new LandlordDuesPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private LandlordPaymentsPresenterImpl landlordPaymentsPresenterImpl() {
        return new LandlordPaymentsPresenterImpl(singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private LandlordUnitsPresenterImpl landlordUnitsPresenterImpl() {
        return new LandlordUnitsPresenterImpl(singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Receives two disposables from two provideCompositeDisposable calls, after the context and
       * repository.
       */
      private LeasePresenterImpl leasePresenterImpl() {
        return new LeasePresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private LeaseInvoicesPresenterImpl leaseInvoicesPresenterImpl() {
        return new LeaseInvoicesPresenterImpl(singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * The LeaseManagementViewModel is made with new here, outside the Hilt ViewModel maps. This
       * presenter and AddLeaseMemberPresenterImpl therefore each hold their own instance.
       */
      private LeaseMembersPresenterImpl leaseMembersPresenterImpl() {
        return new LeaseMembersPresenterImpl(singletonC.leaseManagementRepo(), new LeaseManagementViewModel(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private AddLeaseMemberPresenterImpl addLeaseMemberPresenterImpl() {
        return new AddLeaseMemberPresenterImpl(singletonC.leaseManagementRepo(), new LeaseManagementViewModel(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private MarketplacePresenterImpl marketplacePresenterImpl() {
        return new MarketplacePresenterImpl(singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private PaymentDetailsPresenterImpl paymentDetailsPresenterImpl() {
        return new PaymentDetailsPresenterImpl(singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private SignLeasePresenterImpl signLeasePresenterImpl() {
        return new SignLeasePresenterImpl(singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Needs only the application context; no repository or disposable.
       */
      private UnitBuildingPresenterImpl unitBuildingPresenterImpl() {
        return new UnitBuildingPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * Both upload presenters take context, repository and disposable in that order.
       */
      private UploadDocumentsPresenterImpl uploadDocumentsPresenterImpl() {
        return new UploadDocumentsPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private UploadInvoiceDocumentsPresenterImpl uploadInvoiceDocumentsPresenterImpl() {
        return new UploadInvoiceDocumentsPresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.leaseManagementRepo(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private MoreRepository moreRepository() {
        return new MoreRepository(singletonC.moreService());
      }

      /**
       * Builds a new MoreRepository over a fresh service call each time.
       */
      private MorePresenterImpl morePresenterImpl() {
        return new MorePresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), moreRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Uses the root's DAO-backed notifications repository.
       */
      private NotificationsPresenterImpl notificationsPresenterImpl() {
        return new NotificationsPresenterImpl(singletonC.notificationsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private ProfileRepository profileRepository() {
        return new ProfileRepository(singletonC.profileService());
      }

      /**
       * The context comes first, then three separate disposables, then the repository last; the
       * order matches the constructor's parameter list.
       */
      private ProfilePresenterImpl profilePresenterImpl() {
        return new ProfilePresenterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), profileRepository());
      }

      private FeedLikesPresenterImpl feedLikesPresenterImpl() {
        return new FeedLikesPresenterImpl(singletonC.recentsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private MyRecentsPresenterImpl myRecentsPresenterImpl() {
        return new MyRecentsPresenterImpl(singletonC.recentsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Activity-level copy of FragmentCImpl's method; here only recentsPresenterImpl uses it.
       */
      private ConnectRepository connectRepository() {
        return new ConnectRepository(singletonC.connectService());
      }

      /**
       * Nine arguments: recents repository, two disposables, block users, moderation,
       * followership, connect and profile repositories, and a third disposable last. Every
       * repository except recents is built anew here.
       */
      private RecentsPresenterImpl recentsPresenterImpl() {
        return new RecentsPresenterImpl(singletonC.recentsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule), blockUsersRepository(), moderationRepository(), followershipRepository(), connectRepository(), profileRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private RedeemGiftsRepository redeemGiftsRepository() {
        return new RedeemGiftsRepository(singletonC.redeemGiftsService());
      }

      /**
       * The two gift presenters each call redeemGiftsRepository() and so never share one.
       */
      private RedeemedGiftsPresenterImpl redeemedGiftsPresenterImpl() {
        return new RedeemedGiftsPresenterImpl(redeemGiftsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      private RedeemGiftsPresenterImpl redeemGiftsPresenterImpl() {
        return new RedeemGiftsPresenterImpl(redeemGiftsRepository(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Skips a repository and hands the service straight to the presenter.
       */
      private EntityPresenterImpl entityPresenterImpl() {
        return new EntityPresenterImpl(singletonC.entitiesService(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(singletonC.appModule));
      }

      /**
       * Combines the ViewModel key set with a new ViewModelCBuilder on each call; FragmentCImpl
       * reuses this through delegation.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
      }

      /**
       * The values are the Boolean results of each KeyModule provide() call. Only the key names
       * matter for lookup, and they must match getHiltViewModelMap in ViewModelCImpl entry for
       * entry, or a ViewModel listed in one map but not the other cannot be created through the
       * ViewModel component.
       */
      @Override
      public Map<Class<?>, Boolean> getViewModelKeys() {
        // Keyed by class name; LazyClassKeyMap resolves the classes only when a ViewModel is asked
        // for. The 14 names must match those in ViewModelCImpl.getHiltViewModelMap().
        return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(24).put("mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel", BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel", BookViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel", BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel", MyBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel", BookmarksViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel", DateRangePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel", InviteeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel", InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel", InvoicesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel", MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel", PowerStateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel", ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel", SelectPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel", SubResourcesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel", TimePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel", mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel", mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel", mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel", mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel", mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel", mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel", mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel", mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put("mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel", mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build());
      }

      /**
       * Gives callers the same kind of builder that getHiltInternalFactoryFactory wraps, bound to
       * this activity's retained component.
       */
      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
      }

      /**
       * Each fragment gets a builder tied to this activity component and its retained parent.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
      }

      /**
       * For views attached to the activity directly; views under a fragment use the
       * view-with-fragment builder instead.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
      }

      /**
       * Every activity inject method forwards to a private helper returning the instance.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      @Override
      public void injectRayBaseActivity(RayBaseActivity rayBaseActivity) {
        injectRayBaseActivity2(rayBaseActivity);
      }

      @Override
      public void injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {
        injectAuthenticationActivity2(authenticationActivity);
      }

      @Override
      public void injectBlockedUsersActivity(BlockedUsersActivity blockedUsersActivity) {
        injectBlockedUsersActivity2(blockedUsersActivity);
      }

      @Override
      public void injectCommentsActivity(CommentsActivity commentsActivity) {
        injectCommentsActivity2(commentsActivity);
      }

      @Override
      public void injectLauncherActivity(LauncherActivity launcherActivity) {
        injectLauncherActivity2(launcherActivity);
      }

      @Override
      public void injectRedeemGiftsActivity(RedeemGiftsActivity redeemGiftsActivity) {
        injectRedeemGiftsActivity2(redeemGiftsActivity);
      }

      @Override
      public void injectChatActivity(ChatActivity chatActivity) {
        injectChatActivity2(chatActivity);
      }

      /**
       * Sets the two RayBaseActivity fields first, then MainActivity's own FirebaseUtils field.
       * Both FirebaseUtils fields receive the same cached object from the root's DoubleCheck
       * provider.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        MainActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        return instance;
      }

      /**
       * The common activity pattern: FirebaseUtils and AppDatabase, both from the root's cached
       * providers.
       */
      private RayBaseActivity injectRayBaseActivity2(RayBaseActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        return instance;
      }

      /**
       * This and the five helpers below set only the RayBaseActivity fields; these activities have
       * no extra members to inject.
       */
      private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        return instance;
      }

      private BlockedUsersActivity injectBlockedUsersActivity2(BlockedUsersActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        return instance;
      }

      private CommentsActivity injectCommentsActivity2(CommentsActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        return instance;
      }

      private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        return instance;
      }

      private RedeemGiftsActivity injectRedeemGiftsActivity2(RedeemGiftsActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        return instance;
      }

      private ChatActivity injectChatActivity2(ChatActivity instance) {
        RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        RayBaseActivity_MembersInjector.injectAppDatabase(instance, singletonC.provideDbProvider.get());
        return instance;
      }

      /**
       * The service set here comes from a second coworkingService() call, separate from the one
       * inside the CoworkingDataSource passed to the constructor.
       */
      private CoworkingRepository injectCoworkingRepository(CoworkingRepository instance) {
        CoworkingRepository_MembersInjector.injectService(instance, singletonC.coworkingService());
        return instance;
      }
    }

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle before build(); it keeps the retained
     * component so ViewModels can reach retained-scope bindings.
     */
    private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException immediately.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Same immediate null check for the lifecycle.
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }

      @Override
      public App_HiltComponents.ViewModelC build() {
        // Each requirement throws IllegalStateException if its setter was not called, so both
        // setters are mandatory even though only the SavedStateHandle is passed on.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * Component that creates ViewModels. It holds one uncached provider per ViewModel class, and
     * each builds its repositories and data sources from the root's services.
     */
    private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Each ViewModel provider field is assigned in initialize with a SwitchingProvider id, and
       * getHiltViewModelMap publishes it under the ViewModel's class name.
       */
      private Provider<BillingAddressViewModel> billingAddressViewModelProvider;

      private Provider<BookViewModel> bookViewModelProvider;

      private Provider<BookingDetailsViewModel> bookingDetailsViewModelProvider;

      private Provider<MyBookingDetailsViewModel> myBookingDetailsViewModelProvider;

      private Provider<BookmarksViewModel> bookmarksViewModelProvider;

      private Provider<DateRangePickerViewModel> dateRangePickerViewModelProvider;

      private Provider<InviteeViewModel> inviteeViewModelProvider;

      private Provider<InvoiceDetailsViewModel> invoiceDetailsViewModelProvider;

      private Provider<InvoicesViewModel> invoicesViewModelProvider;

      private Provider<MyBookingsViewModel> myBookingsViewModelProvider;

      private Provider<PowerStateViewModel> powerStateViewModelProvider;

      private Provider<ProofsOfPaymentViewModel> proofsOfPaymentViewModelProvider;

      private Provider<SelectPaymentViewModel> selectPaymentViewModelProvider;

      private Provider<SubResourcesViewModel> subResourcesViewModelProvider;

      private Provider<TimePickerViewModel> timePickerViewModelProvider;

      private Provider<mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel> actionsSheetViewModelProvider;

      private Provider<mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel> starRatingViewModelProvider;

      private Provider<mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel> listItemsViewModelProvider;

      private Provider<mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel> analyticsViewModelProvider;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * initialize runs inside the constructor, so all providers exist before getHiltViewModelMap
       * can be called.
       */
      private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;

        initialize(savedStateHandleParam);

      }

      /**
       * New data source per call over the root's Retrofit billing service.
       */
      private BillingAddressDataSource billingAddressDataSource() {
        return new BillingAddressDataSource(singletonC.billingAddressService());
      }

      /**
       * The repository takes the data source first and the context second, the reverse of the
       * coworking and invoices repositories.
       */
      private BillingAddressRepository billingAddressRepository() {
        return new BillingAddressRepository(billingAddressDataSource(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      private BillingAddressViewModel billingAddressViewModel() {
        return new BillingAddressViewModel(billingAddressRepository());
      }

      /**
       * Same as ActivityCImpl's method; each coworking ViewModel gets its own data source.
       */
      private CoworkingDataSource coworkingDataSource() {
        return new CoworkingDataSource(singletonC.coworkingService());
      }

      /**
       * Built by the factory and then member-injected through injectCoworkingRepository2, as in
       * ActivityCImpl. Every coworking ViewModel below calls this, so none shares a repository.
       */
      private CoworkingRepository coworkingRepository() {
        return injectCoworkingRepository2(CoworkingRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), coworkingDataSource()));
      }

      private BookViewModel bookViewModel() {
        return new BookViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), coworkingRepository());
      }

      private BookingDetailsViewModel bookingDetailsViewModel() {
        return new BookingDetailsViewModel(coworkingRepository());
      }

      /**
       * Needs both a coworking repository and an invoices repository, each built fresh.
       */
      private MyBookingDetailsViewModel myBookingDetailsViewModel() {
        return new MyBookingDetailsViewModel(coworkingRepository(), invoicesRepository());
      }

      private BookmarksViewModel bookmarksViewModel() {
        return new BookmarksViewModel(coworkingRepository());
      }

      /**
       * Context first, repository second, like BookViewModel and MyBookingsViewModel.
       */
      private DateRangePickerViewModel dateRangePickerViewModel() {
        return new DateRangePickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), coworkingRepository());
      }

      private InviteeViewModel inviteeViewModel() {
        return new InviteeViewModel(coworkingRepository());
      }

      /**
       * Wraps the root's invoice service; each invoices repository gets its own data source.
       */
      private InvoicesDataSource invoicesDataSource() {
        return new InvoicesDataSource(singletonC.invoiceService());
      }

      /**
       * Two-step build like the coworking repository: factory construction, then member injection
       * through injectInvoicesRepository2.
       */
      private InvoicesRepository invoicesRepository() {
        return injectInvoicesRepository2(InvoicesRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), invoicesDataSource()));
      }

      private InvoiceDetailsViewModel invoiceDetailsViewModel() {
        return new InvoiceDetailsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), invoicesRepository());
      }

      private InvoicesViewModel invoicesViewModel() {
        return new InvoicesViewModel(invoicesRepository());
      }

      private MyBookingsViewModel myBookingsViewModel() {
        return new MyBookingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), coworkingRepository());
      }

      /**
       * New data source per call over the power state Retrofit service.
       */
      private PowerStateReaderDataSource powerStateReaderDataSource() {
        return new PowerStateReaderDataSource(singletonC.powerStateService());
      }

      /**
       * Same factory-plus-member-injection pattern, finished by injectPowerStateReaderRepository2.
       */
      private PowerStateReaderRepository powerStateReaderRepository() {
        return injectPowerStateReaderRepository2(PowerStateReaderRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), powerStateReaderDataSource()));
      }

      private PowerStateViewModel powerStateViewModel() {
        return new PowerStateViewModel(powerStateReaderRepository());
      }

      /**
       * Shares the invoices repository construction with the other invoice ViewModels but gets its
       * own instance.
       */
      private ProofsOfPaymentViewModel proofsOfPaymentViewModel() {
        return new ProofsOfPaymentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), invoicesRepository());
      }

      private SelectPaymentViewModel selectPaymentViewModel() {
        return new SelectPaymentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), coworkingRepository());
      }

      private SubResourcesViewModel subResourcesViewModel() {
        return new SubResourcesViewModel(coworkingRepository());
      }

      private TimePickerViewModel timePickerViewModel() {
        return new TimePickerViewModel(coworkingRepository());
      }

      /**
       * A different class from the root's NotificationsRepository: this one is in the data
       * package, takes context and a NotificationsDataSource, and uses no DAO.
       */
      private mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository notificationsRepository() {
        return new mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.notifications.data.NotificationsDataSource(singletonC.notificationsService()));
      }

      /**
       * Both notification ViewModels call notificationsRepository(), so each gets its own
       * repository.
       */
      private mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel actionsSheetViewModel() {
        return new mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel(notificationsRepository());
      }

      private mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel starRatingViewModel() {
        return new mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel(notificationsRepository());
      }

      /**
       * The only ViewModel here that also receives a Gson instance, in addition to a
       * ListRepository built over context and a ListDataSource.
       */
      private mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel listItemsViewModel() {
        return new mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel(new mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data.ListRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data.ListDataSource(singletonC.listService())), NetworkModule_ProvideGsonFactory.provideGson(singletonC.networkModule));
      }

      /**
       * Repository and data source are built inline rather than in helper methods.
       */
      private mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel analyticsViewModel() {
        return new mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel(new mobi.ixtevan.raylibrary.features.analytics.data.AnalyticsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.analytics.data.AnalyticsDataSource(singletonC.analyticsService())));
      }

      /**
       * Declared among the methods rather than with the other provider fields; position does not
       * matter to Java. It is still assigned in initialize with id 18.
       */
      private Provider<mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel> printersViewModelProvider;

      private mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel printersViewModel() {
        return new mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel(new mobi.ixtevan.raylibrary.features.printers.data.PrintersRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.printers.data.PrintersDataSource(singletonC.printersService())));
      }

      private Provider<mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel> deliveryViewModelProvider;

      /**
       * DeliveryViewModel and DeliveryDetailsViewModel each build their own repository and data
       * source over separate deliveryService() calls.
       */
      private mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel deliveryViewModel() {
        return new mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel(new mobi.ixtevan.raylibrary.features.delivery.data.DeliveryRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.delivery.data.DeliveryDataSource(singletonC.deliveryService())));
      }

      private Provider<mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel> deliveryDetailsViewModelProvider;

      private mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel deliveryDetailsViewModel() {
        return new mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel(new mobi.ixtevan.raylibrary.features.delivery.data.DeliveryRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.delivery.data.DeliveryDataSource(singletonC.deliveryService())));
      }

      private Provider<mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel> controlCenterViewModelProvider;

      /**
       * The application context goes in twice: to the ViewModel itself and to its
       * DoorAccessRepository.
       */
      private mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel controlCenterViewModel() {
        return new mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.control_center.data.DoorAccessRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.control_center.data.DoorAccessDataSource(singletonC.doorAccessService())));
      }

      private Provider<mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel> lockerAccessViewModelProvider;

      /**
       * Same shape as the control center ViewModel, using the locker access data source and
       * LockerAcessRepository.
       */
      private mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel lockerAccessViewModel() {
        return new mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.control_center.data.LockerAcessRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new mobi.ixtevan.raylibrary.features.control_center.data.LockerAccessDataSource(singletonC.lockerAccessService())));
      }

      /**
       * These providers are not wrapped in DoubleCheck, so every get() builds a new ViewModel
       * graph. Each id must match a case in SwitchingProvider.get. For example,
       * myBookingDetailsViewModelProvider holds id 23 even though it sits fourth in the maps, so
       * its get() runs case 23.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam) {
        this.billingAddressViewModelProvider = new SwitchingProvider<BillingAddressViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
        this.bookViewModelProvider = new SwitchingProvider<BookViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
        this.bookingDetailsViewModelProvider = new SwitchingProvider<BookingDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
        this.bookmarksViewModelProvider = new SwitchingProvider<BookmarksViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
        this.dateRangePickerViewModelProvider = new SwitchingProvider<DateRangePickerViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
        this.inviteeViewModelProvider = new SwitchingProvider<InviteeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
        this.invoiceDetailsViewModelProvider = new SwitchingProvider<InvoiceDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
        this.invoicesViewModelProvider = new SwitchingProvider<InvoicesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
        this.myBookingsViewModelProvider = new SwitchingProvider<MyBookingsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
        this.powerStateViewModelProvider = new SwitchingProvider<PowerStateViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
        this.proofsOfPaymentViewModelProvider = new SwitchingProvider<ProofsOfPaymentViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
        this.selectPaymentViewModelProvider = new SwitchingProvider<SelectPaymentViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
        this.subResourcesViewModelProvider = new SwitchingProvider<SubResourcesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
        this.timePickerViewModelProvider = new SwitchingProvider<TimePickerViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
        this.actionsSheetViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
        this.starRatingViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
        this.listItemsViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
        this.analyticsViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
        this.printersViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
        this.deliveryViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
        this.deliveryDetailsViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
        this.lockerAccessViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
        this.controlCenterViewModelProvider = new SwitchingProvider<mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
        this.myBookingDetailsViewModelProvider = new SwitchingProvider<MyBookingDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      }

      /**
       * Holds 24 entries keyed by class name, the same names as ActivityCImpl.getViewModelKeys.
       * Each typed provider is cast to a raw Provider because a Provider of a specific ViewModel
       * class is not a Provider<ViewModel> under Java generics.
       */
      @Override
      public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(24).put("mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel", ((Provider) billingAddressViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel", ((Provider) bookViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel", ((Provider) bookingDetailsViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel", ((Provider) myBookingDetailsViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel", ((Provider) bookmarksViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel", ((Provider) dateRangePickerViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel", ((Provider) inviteeViewModelProvider)).put("mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel", ((Provider) invoiceDetailsViewModelProvider)).put("mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel", ((Provider) invoicesViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel", ((Provider) myBookingsViewModelProvider)).put("mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel", ((Provider) powerStateViewModelProvider)).put("mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel", ((Provider) proofsOfPaymentViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel", ((Provider) selectPaymentViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel", ((Provider) subResourcesViewModelProvider)).put("mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel", ((Provider) timePickerViewModelProvider)).put("mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel", ((Provider) actionsSheetViewModelProvider)).put("mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel", ((Provider) starRatingViewModelProvider)).put("mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel", ((Provider) listItemsViewModelProvider)).put("mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel", ((Provider) analyticsViewModelProvider)).put("mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel", ((Provider) printersViewModelProvider)).put("mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel", ((Provider) deliveryViewModelProvider)).put("mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel", ((Provider) deliveryDetailsViewModelProvider)).put("mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel", ((Provider) lockerAccessViewModelProvider)).put("mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel", ((Provider) controlCenterViewModelProvider)).build());
      }

      /**
       * Returns an empty immutable map, so any lookup in it finds nothing.
       */
      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No ViewModel here uses assisted injection.
        return ImmutableMap.<Class<?>, Object>of();
      }

      /**
       * Runs after CoworkingRepository_Factory.newInstance, so the service field is set only once
       * construction has finished.
       */
      private CoworkingRepository injectCoworkingRepository2(CoworkingRepository instance) {
        CoworkingRepository_MembersInjector.injectService(instance, singletonC.coworkingService());
        return instance;
      }

      private InvoicesRepository injectInvoicesRepository2(InvoicesRepository instance) {
        InvoicesRepository_MembersInjector.injectService(instance, singletonC.coworkingService());
        return instance;
      }

      private PowerStateReaderRepository injectPowerStateReaderRepository2(
          PowerStateReaderRepository instance) {
        PowerStateReaderRepository_MembersInjector.injectService(instance, singletonC.coworkingService());
        return instance;
      }

      /**
       * One provider class serves all 24 ViewModel bindings. It keeps the ViewModel component so
       * get() can call that instance's private builder methods.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Chosen in initialize; it decides which builder method get() calls.
         */
        private final int id;

        SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Example: invoicesViewModelProvider was created with id 7, so get() runs case 7. That
          // calls invoicesViewModel(), which builds an InvoicesDataSource, an injected
          // InvoicesRepository and then the ViewModel.
          switch (id) {
            case 0: // mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel 
            return (T) viewModelCImpl.billingAddressViewModel();

            case 1: // mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel 
            return (T) viewModelCImpl.bookViewModel();

            case 2: // mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel 
            return (T) viewModelCImpl.bookingDetailsViewModel();

            case 3: // mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel 
            return (T) viewModelCImpl.bookmarksViewModel();

            case 4: // mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel 
            return (T) viewModelCImpl.dateRangePickerViewModel();

            case 5: // mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel 
            return (T) viewModelCImpl.inviteeViewModel();

            case 6: // mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel 
            return (T) viewModelCImpl.invoiceDetailsViewModel();

            case 7: // mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel 
            return (T) viewModelCImpl.invoicesViewModel();

            case 8: // mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel 
            return (T) viewModelCImpl.myBookingsViewModel();

            case 9: // mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel 
            return (T) viewModelCImpl.powerStateViewModel();

            case 10: // mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel 
            return (T) viewModelCImpl.proofsOfPaymentViewModel();

            case 11: // mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel 
            return (T) viewModelCImpl.selectPaymentViewModel();

            case 12: // mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel 
            return (T) viewModelCImpl.subResourcesViewModel();

            case 13: // mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel 
            return (T) viewModelCImpl.timePickerViewModel();

            case 14: // mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel 
            return (T) viewModelCImpl.actionsSheetViewModel();

            case 15: // mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel 
            return (T) viewModelCImpl.starRatingViewModel();

            case 16: // mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel 
            return (T) viewModelCImpl.listItemsViewModel();

            case 17: // mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel 
            return (T) viewModelCImpl.analyticsViewModel();

            case 18: // mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel 
            return (T) viewModelCImpl.printersViewModel();

            case 19: // mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel 
            return (T) viewModelCImpl.deliveryViewModel();

            case 20: // mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel 
            return (T) viewModelCImpl.deliveryDetailsViewModel();

            case 21: // mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel 
            return (T) viewModelCImpl.lockerAccessViewModel();

            case 22: // mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel 
            return (T) viewModelCImpl.controlCenterViewModel();

            case 23: // mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel 
            return (T) viewModelCImpl.myBookingDetailsViewModel();

            // Reached only for an id outside 0 to 23.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Made by the root's retainedComponentBuilder; it needs a SavedStateHandleHolder before
     * build().
     */
    private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private SavedStateHandleHolder savedStateHandleHolder;

      private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
        this.singletonC = singletonC;
      }

      @Override
      public ActivityRetainedCBuilder savedStateHandleHolder(
          SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder throws NullPointerException right away.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
      }

      @Override
      public App_HiltComponents.ActivityRetainedC build() {
        // Throws IllegalStateException if savedStateHandleHolder() was never called; the retained
        // component itself is built from the root alone.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedCImpl(singletonC);
      }
    }

    /**
     * Retained-scope component that holds a cached lifecycle and hands out activity builders bound
     * to itself and the root.
     */
    private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl = this;

      /**
       * Made in initialize and wrapped in DoubleCheck, so one lifecycle object serves this
       * retained component for its whole life.
       */
      private Provider<ActivityRetainedLifecycle> lifecycleProvider;

      private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
        this.singletonC = singletonC;

        initialize();

      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Id 0 is the only case the nested SwitchingProvider handles.
        this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
        // Each activity component built from this shares the retained component, and so shares the
        // cached lifecycle.
        return new ActivityCBuilder(singletonC, activityRetainedCImpl);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call creates the lifecycle through the module factory; later calls return the
        // cached object.
        return lifecycleProvider.get();
      }

      /**
       * Single-case provider for the retained scope, built the same way as the root's
       * SwitchingProvider.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final int id;

        SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Case 0 calls a static factory that takes no arguments, so the stored components are
          // not needed to build it.
          switch (id) {
            case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

            // Any id other than 0 ends here.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Made by the root's serviceComponentBuilder; the Service must be set before build().
     */
    private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private Service service;

      private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
        this.singletonC = singletonC;
      }

      @Override
      public ServiceCBuilder service(Service service) {
        // A null service throws NullPointerException at once.
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public App_HiltComponents.ServiceC build() {
        // Throws IllegalStateException if service() was never called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(singletonC, service);
      }
    }

    /**
     * Service-scope component. Its only injection draws on the root's cached FirebaseUtils.
     */
    private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ServiceCImpl serviceCImpl = this;

      private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
        this.singletonC = singletonC;


      }

      @Override
      public void injectMyFirebaseMessagingService(
          MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService2(myFirebaseMessagingService);
      }

      /**
       * The messaging service receives the same cached FirebaseUtils as the activities and
       * PrintersFragment.
       */
      private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
          MyFirebaseMessagingService instance) {
        MyFirebaseMessagingService_MembersInjector.injectFirebaseUtils(instance, singletonC.provideFirebaseUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Collects the four modules. Only ApplicationContextModule has no default, so it alone must be
     * set before build().
     */
    public static final class Builder {
      private AppModule appModule;

      private ApplicationContextModule applicationContextModule;

      private DatabaseModule databaseModule;

      private NetworkModule networkModule;

      private Builder() {
      }

      /**
       * Each setter rejects null with NullPointerException, so a missing module can be left unset
       * but never set to null.
       */
      public Builder appModule(AppModule appModule) {
        this.appModule = Preconditions.checkNotNull(appModule);
        return this;
      }

      /**
       * Required: build() has no fallback for this module.
       */
      public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
        return this;
      }

      /**
       * Optional; build() creates a default DatabaseModule when this is not called.
       */
      public Builder databaseModule(DatabaseModule databaseModule) {
        this.databaseModule = Preconditions.checkNotNull(databaseModule);
        return this;
      }

      /**
       * Optional; a default NetworkModule is made when this is not called.
       */
      public Builder networkModule(NetworkModule networkModule) {
        this.networkModule = Preconditions.checkNotNull(networkModule);
        return this;
      }

      /**
       * Fills the three optional modules with no-argument instances when they were not set. It
       * then checks the context module, which throws IllegalStateException if missing, and
       * constructs the root. That in turn runs initialize and creates the lazy providers.
       */
      public App_HiltComponents.SingletonC build() {
        if (appModule == null) {
          this.appModule = new AppModule();
        }
        // Checked after appModule is defaulted but before the other two defaults; nothing is built
        // until every module is present.
        Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
        if (databaseModule == null) {
          this.databaseModule = new DatabaseModule();
        }
        if (networkModule == null) {
          this.networkModule = new NetworkModule();
        }
        // The argument order here differs from the order of the setters and must match the private
        // constructor's parameter list.
        return new DaggerApp_HiltComponents_SingletonC(appModule, applicationContextModule, databaseModule, networkModule);
      }
    }
}
