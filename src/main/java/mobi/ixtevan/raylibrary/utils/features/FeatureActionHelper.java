/*
 * Routes a Feature to the screen that serves it by switching on the feature's name. Most names
 * build a new fragment and pass it to FragmentContainerActivity.openFragment, a few start an
 * activity through an explicit Intent, and "marketplace" goes through
 * LeaseManagementActivity.openMode. A name with no case falls back on the feature's family:
 * "entity" opens an EntityFragment, "forms" opens either one form or a category picker, and "link"
 * with a non-empty link starts an ACTION_VIEW intent. Any other name and family combination does
 * nothing. The class keeps no state and offers only a static method.
 */
package mobi.ixtevan.raylibrary.utils.features;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import mobi.ixtevan.raylibrary.activity.RegisterVisitorActivity;
import mobi.ixtevan.raylibrary.activity.SubmitFormDynamicActivity;
import mobi.ixtevan.raylibrary.activity.tasks.TasksActivity;
import mobi.ixtevan.raylibrary.activity.visitRequest.VisitRequestActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment;
import mobi.ixtevan.raylibrary.features.attendance.view.AttendanceFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.forms.formscategories.selectcategory.SelectCategoryFragment;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.AvailableSubscriptionsActivity;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;
import mobi.ixtevan.raylibrary.fragment.AllContactsFragment;
import mobi.ixtevan.raylibrary.fragment.BookingCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.CorporateContactsFragment;
import mobi.ixtevan.raylibrary.fragment.DealsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.DuesCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.EventsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.ExternalLinksFragment;
import mobi.ixtevan.raylibrary.fragment.FrequentContactsFragment;
import mobi.ixtevan.raylibrary.fragment.NewsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.PollsSurveysFragment;
import mobi.ixtevan.raylibrary.fragment.RestaurantsFragment;
import mobi.ixtevan.raylibrary.fragment.SuggestionBoxFragment;
import mobi.ixtevan.raylibrary.fragment.WalletFragment;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment;
import mobi.ixtevan.raylibrary.leave_request.fragment.LeaveRequestFragment;
import mobi.ixtevan.raylibrary.object.Feature;

public class FeatureActionHelper {

    /**
     * The private constructor blocks instantiation, so callers reach the class only through
     * openFeature.
     */
    private FeatureActionHelper() {
    }

    /**
     * Opens the screen for the given feature using the given activity as the Intent context and
     * fragment host. Each call starts or opens at most one screen and returns without reporting
     * whether anything was opened.
     */
    public static void openFeature(FragmentActivity activity, Feature features) {
        // A Java switch on a String matches exact, case-sensitive text. A null name throws
        // NullPointerException here, before any case or the default branch runs.
        switch (features.getName()) {
            case "room_booking":
                FragmentContainerActivity.openFragment(activity, BookingCategoriesFragment.newInstance(features));
                break;
            case "events":
                FragmentContainerActivity.openFragment(activity, new EventsCategoriesFragment());
                break;
            case "classes":
                // Unlike "group_profiles", which passes the whole feature, "classes" and the
                // similar "mentor_profiles" and "donations" cases build EntityFragment from two
                // fixed strings. For these cases, the feature's own settings and display name are
                // not passed on.
                FragmentContainerActivity.openFragment(activity, EntityFragment.newInstance("classes", "class"));
                break;
            case "dues":
                FragmentContainerActivity.openFragment(activity, new DuesCategoriesFragment());
                break;
            case "mentor_profiles":
                FragmentContainerActivity.openFragment(activity, EntityFragment.newInstance("mentor_profiles", "mentor"));
                break;
            case "external_links":
                FragmentContainerActivity.openFragment(activity, new ExternalLinksFragment());
                break;
            case "frequent_contacts":
                FragmentContainerActivity.openFragment(activity, new FrequentContactsFragment());
                break;
            case "news":
                FragmentContainerActivity.openFragment(activity, new NewsCategoriesFragment());
                break;
            // "food_delivery_2" has no break, so it falls through to "shops". Both open
            // RestaurantsFragment titled with the feature's display name.
            case "food_delivery_2":
            case "shops":
                FragmentContainerActivity.openFragment(activity, RestaurantsFragment.newInstance(features.getDisplayName()));
                break;
            case "visit_request":
                // Here an activity is started directly instead of hosting a fragment, so nothing
                // goes through FragmentContainerActivity. The same holds for the visitor
                // registration, tasks, subscriptions and lease management cases.
                activity.startActivity(new Intent(activity, VisitRequestActivity.class));
                break;
            case "visitor_registration":
                activity.startActivity(new Intent(activity, RegisterVisitorActivity.class));
                break;
            case "polls_surveys":
                FragmentContainerActivity.openFragment(activity, new PollsSurveysFragment());
                break;
            case "feedback":
                FragmentContainerActivity.openFragment(activity, new SuggestionBoxFragment());
                break;
            case "directory":
                FragmentContainerActivity.openFragment(activity, new CorporateContactsFragment());
                break;
            case "attendance":
                FragmentContainerActivity.openFragment(activity, new AttendanceFragment());
                break;
            case "group_profiles":
                FragmentContainerActivity.openFragment(activity, EntityFragment.newInstance(features));
                break;
            case "donations":
                FragmentContainerActivity.openFragment(activity, EntityFragment.newInstance("donations", "donation"));
                break;

            case "id_card":
                FragmentContainerActivity.openFragment(activity, new IDCardFragment());
                break;
            case "all_contacts":
                FragmentContainerActivity.openFragment(activity, new AllContactsFragment());
                break;
            case "leave_request":
                FragmentContainerActivity.openFragment(activity, new LeaveRequestFragment());
                break;
            case "all_requests":
                FragmentContainerActivity.openFragment(activity, new AllRequestsFragment());
                break;
            case "deals":
                FragmentContainerActivity.openFragment(activity, DealsCategoriesFragment.newInstance(features.getDisplayName()));
                break;
            case "tasks":
                activity.startActivity(new Intent(activity, TasksActivity.class));
                break;
            case "wallet":
                FragmentContainerActivity.openFragment(activity, new WalletFragment());
                break;
            case "feed":
                // The feed reuses RecentsFragment, built through openFeedMode with true rather
                // than a plain constructor.
                FragmentContainerActivity.openFragment(activity, RecentsFragment.openFeedMode(true));
                break;
            case "subscriptions":
                activity.startActivity(new Intent(activity, AvailableSubscriptionsActivity.class));
                break;
            case "visit_management":
                FragmentContainerActivity.openFragment(activity, VisitsManagementFragment.newInstance(true));
                break;
            case "lease_management":
                activity.startActivity(new Intent(activity, LeaseManagementActivity.class));
                break;
            case "coworking":
                FragmentContainerActivity.openFragment(activity, new CoworkingFragment());
                break;
            case "invoice":
                FragmentContainerActivity.openFragment(activity, new InvoicesFragment());
                break;


            case "marketplace":
                // Marketplace opens the lease management screen in its MARKETPLACE mode. The plain
                // "lease_management" case starts that activity with no mode.
                LeaseManagementActivity.openMode(activity, LeaseManagementActivity.MODE.MARKETPLACE);
                break;

            default:
                // The constant-first equals calls let a null family simply fail each test. A
                // feature with an unknown name and a null family then does nothing.
                if ("entity".equals(features.getFamily())) {
                    FragmentContainerActivity.openFragment(activity, EntityFragment.newInstance(features));
                } else if ("forms".equals(features.getFamily())) {
                    // When the settings mark a single-form feature, the form opens directly.
                    // Otherwise the user first picks a category in SelectCategoryFragment.
                    if (features.getSettings().isOneFormFeature()) {
                        SubmitFormDynamicActivity.openForm(activity, features);
                    } else {
                        FragmentContainerActivity.openFragment(activity, SelectCategoryFragment.newInstance(features));
                    }
                } else if ("link".equals(features.getFamily()) && !TextUtils.isEmpty(features.getLink())) {
                    // This is an implicit intent, so the system picks the handling app from the
                    // parsed URI. If no installed app can handle it, startActivity throws
                    // ActivityNotFoundException, and nothing here catches it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(features.getLink())));
                }
                break;
        }
    }
}
