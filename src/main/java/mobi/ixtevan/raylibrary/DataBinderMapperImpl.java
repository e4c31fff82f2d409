/*
 * Resolves Android data-binding layouts for this library. Given the tag string on an inflated root
 * view, it returns the R.layout id. Given that id and the root view, it builds the matching
 * binding class. getLayoutId reads the tag-to-id HashMap; getDataBinder turns the R.layout id into
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, switches on it, and constructs the
 * binding once the view's tag equals the expected string. convertBrIdToString turns integer BR ids
 * into property names, and collectDependencies hands back one further mapper. All lookup tables
 * are static, filled in static initializers, and only read afterwards.
 */
package mobi.ixtevan.raylibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.raylibrary.databinding.AddBillingAddressBindingImpl;
import mobi.ixtevan.raylibrary.databinding.AddInviteeFromMemberLayoutBindingImpl;
import mobi.ixtevan.raylibrary.databinding.DateRangePickerFragmentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentBillingAddressBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentBookingDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentBookingSuccessBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentFormSelectCategoryBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookmarksBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingMyBookingsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingTimePickBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsPagerBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicePaymentsPagerBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMyBookingCategoryBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentPowerStateBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentProofsOfPaymentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSelectPaymentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSubResourcesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemAmenityBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldTextExpandBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemCoworkingPastBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemDateHeaderBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsItemBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsPaymentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemPaymentMethodBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentComposeBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentListItemsWithSelectionBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemNotificationActionSheetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemWhatsNewBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ViewEventBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ViewEventGridBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentTicketsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemFeatureListBindingImpl;
import mobi.ixtevan.raylibrary.databinding.MultiFormBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ViewEventListBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ViewScaleListBindingImpl;

/**
 * Every public method overrides DataBinderMapper, so callers reach this class through that base
 * type. A null or 0 result means this mapper has no answer for the given id or tag, which leaves
 * the caller free to ask another mapper, such as the one returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids used as switch labels in getDataBinder. The code relies on two rules. Each
   * value is greater than 0, because a SparseIntArray miss returns 0 and getDataBinder treats 0 as
   * unknown. No two values are equal, since Java rejects duplicate case labels at compile time.
   * Their numeric order plays no part, because they are stored and matched by exact value.
   */
  private static final int LAYOUT_ADDBILLINGADDRESS = 1;

  private static final int LAYOUT_ADDINVITEEFROMMEMBERLAYOUT = 2;

  private static final int LAYOUT_DATERANGEPICKERFRAGMENT = 3;

  private static final int LAYOUT_FRAGMENTBILLINGADDRESS = 4;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILS = 5;

  private static final int LAYOUT_FRAGMENTBOOKINGSUCCESS = 6;

  private static final int LAYOUT_FRAGMENTCOWORKINGBOOK = 7;

  private static final int LAYOUT_FRAGMENTCOWORKINGBOOKMARKS = 8;

  private static final int LAYOUT_FRAGMENTCOWORKINGMYBOOKINGS = 9;

  private static final int LAYOUT_FRAGMENTCOWORKINGTIMEPICK = 10;

  private static final int LAYOUT_FRAGMENTINVOICEDETAILS = 11;

  private static final int LAYOUT_FRAGMENTINVOICEDETAILSPAGER = 12;

  private static final int LAYOUT_FRAGMENTINVOICEPAYMENTSPAGER = 13;

  private static final int LAYOUT_FRAGMENTINVOICES = 14;

  private static final int LAYOUT_FRAGMENTMYBOOKINGCATEGORY = 15;

  private static final int LAYOUT_FRAGMENTPOWERSTATE = 16;

  private static final int LAYOUT_FRAGMENTPROOFSOFPAYMENT = 17;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENT = 18;

  private static final int LAYOUT_FRAGMENTSUBRESOURCES = 19;

  private static final int LAYOUT_ITEMAMENITY = 20;

  private static final int LAYOUT_ITEMBOOKINGFIELDTEXTEXPAND = 21;

  private static final int LAYOUT_ITEMCOWORKINGPAST = 22;

  private static final int LAYOUT_ITEMDATEHEADER = 23;

  private static final int LAYOUT_ITEMINVOICE = 24;

  private static final int LAYOUT_ITEMINVOICEDETAILSITEM = 25;

  private static final int LAYOUT_ITEMINVOICEDETAILSPAYMENT = 26;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 27;

  private static final int LAYOUT_FRAGMENTFORMSELECTCATEGORY = 28;

  private static final int LAYOUT_FRAGMENTCOMPOSE = 29;

  private static final int LAYOUT_FRAGMENTLISTITEMSWITHSELECTION = 30;

  private static final int LAYOUT_ITEMNOTIFICATIONACTIONSHEET = 31;

  /**
   * The values jump from 31 to 1010 here and drop back to 32 a few constants later. Gaps and
   * out-of-order values are harmless because both the SparseIntArray and the switch match exact
   * values.
   */
  private static final int LAYOUT_ITEMWHATSNEW = 1010;

  private static final int LAYOUT_VIEWEVENT = 1011;

  private static final int LAYOUT_VIEWEVENTGRID = 1012;

  private static final int LAYOUT_VIEWEVENTLIST = 1013;

  private static final int LAYOUT_VIEWSCALELIST = 1014;

  /**
   * Continues the run that stopped at 31; 32 through 42 stay distinct from the 1010 to 1014 block
   * declared just above.
   */
  private static final int LAYOUT_FRAGMENTANALYTICS = 32;

  private static final int LAYOUT_FRAGMENTPRINTERS = 33;

  private static final int LAYOUT_ITEMPENDINGPRINTERJOB = 34;

  private static final int LAYOUT_FRAGMENTDELIVERY = 35;

  private static final int LAYOUT_ITEMDELIVERY = 36;

  private static final int LAYOUT_FRAGMENTDELIVERYDETAILS = 37;

  private static final int LAYOUT_LOCKERACCESSFRAGMENT = 38;

  private static final int LAYOUT_FRAGMENTACTIONCENTER = 39;

  private static final int LAYOUT_FRAGMENTCONTROLCENTER = 40;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 41;

  private static final int LAYOUT_FRAGMENTRECOVERYCODE = 42;

  /**
   * The 400s are split over two places: 401 and 402 here, 403 to 405 after the 1400 group. A new
   * constant must therefore be checked against every declared value, not just its neighbours.
   */
  private static final int LAYOUT_FRAGMENTTICKETS = 401;

  private static final int LAYOUT_MULTIFORM = 402;

  /**
   * 1400 is also a key in InnerBrLookup. That causes no clash, since the BR table and the layout
   * tables are separate maps indexed by different kinds of id.
   */
  private static final int LAYOUT_ACTIVITYMYSUBMISSIONS = 1400;

  private static final int LAYOUT_FRAGMENTMYSUBMISSIONS = 1401;

  private static final int LAYOUT_FRAGMENTFORMDETAILS = 1402;

  private static final int LAYOUT_ITEMFORM = 1403;

  /**
   * 403 to 405 continue the 401 and 402 pair declared before the 1400 group, so values in one
   * numeric run need not sit together in the source.
   */
  private static final int LAYOUT_ITEMFEATURELIST = 403;

  private static final int LAYOUT_FRAGMENTSUBMITFORM = 404;

  private static final int LAYOUT_FRAGMENTADMINALLSUBMISSIONS = 405;
  private static final int LAYOUT_FRAGMENTCOWORKING2 = 501;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILS2 = 502;

  private static final int LAYOUT_FRAGMENTMYBOOKINGDETAILS = 503;

  private static final int LAYOUT_ITEMBOOKINGFIELDMESSAGE = 504;

  private static final int LAYOUT_ITEMBOOKINGFIELDMAPLOCATION = 505;

  private static final int LAYOUT_ITEMBOOKINGFIELDPAYMENT = 506;
  /**
   * 1301 to 1303 form a run that continues with 1304 further down; 1300 is not used by any
   * constant in this class.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 1301;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 1302;

  private static final int LAYOUT_ITEMNEWSBANNER = 1303;
  /**
   * 701 to 710 start here and continue with 711 and 712 at the end of the list, so all twelve must
   * stay distinct from the rest.
   */
  private static final int LAYOUT_BOTTOMSHEETCOMPANYMANAGER = 701;

  private static final int LAYOUT_FRAGMENTCOMPANIESBILLING = 702;

  private static final int LAYOUT_FRAGMENTCOMPANIES = 703;

  private static final int LAYOUT_FRAGMENTCOMPANIESGENERAL = 704;

  private static final int LAYOUT_FRAGMENTCOMPANYDETAILS = 705;

  private static final int LAYOUT_FRAGMENTEDITCOMPANYADDRESS = 706;

  private static final int LAYOUT_FRAGMENTEDITCOMPANYDETAILS = 707;

  private static final int LAYOUT_ITEMCOMPANYMEMBER = 708;

  private static final int LAYOUT_USERUNITVIEWITEM = 709;

  private static final int LAYOUT_FRAGMENTMYUNITS = 710;
  /**
   * These values run backwards against source order: login 1202, register 1201, forgot password
   * 1200, then my profile 1203. Only uniqueness matters, so this ordering changes nothing in the
   * lookup or the switch.
   */
  private static final int LAYOUT_LOGINFRAGMENT = 1202;

  private static final int LAYOUT_REGISTERFRAGMENT = 1201;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 1200;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 1203;

  /**
   * 1304 extends the 1301 to 1303 group declared earlier, although it is placed after the 1200
   * group. Its put in the static block likewise sits between the news and company entries.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITY = 1304;
  /**
   * 711 and 712 continue the 701 to 710 run; 713 is not taken by any constant in this class.
   */
  private static final int LAYOUT_FRAGMENTBALANCEDUE = 711;

  private static final int LAYOUT_PAYMENTVIEW = 712;

  /**
   * Maps each R.layout resource id to a dense local id from 1 to 28. R ids are large and not
   * contiguous, so the switch in getDataBinder works on these small ids instead. A layout added
   * here needs its own constant, a put in the static block, a case in the switch and an entry in
   * InnerLayoutIdLookup, or it will never be bound.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when this class is initialized, before any method can read the table. Each key is
    // an R.layout id and each value one of the local constants above, so
    // INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.item_invoice) yields 24. A layout put here without a
    // matching case falls out of the switch, and getDataBinder then returns null for it rather
    // than throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_billing_address, LAYOUT_ADDBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_invitee_from_member_layout, LAYOUT_ADDINVITEEFROMMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_range_picker_fragment, LAYOUT_DATERANGEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_address, LAYOUT_FRAGMENTBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_details, LAYOUT_FRAGMENTBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_success, LAYOUT_FRAGMENTBOOKINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_book, LAYOUT_FRAGMENTCOWORKINGBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_bookmarks, LAYOUT_FRAGMENTCOWORKINGBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_my_bookings, LAYOUT_FRAGMENTCOWORKINGMYBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_time_pick, LAYOUT_FRAGMENTCOWORKINGTIMEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_details, LAYOUT_FRAGMENTINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_details_pager, LAYOUT_FRAGMENTINVOICEDETAILSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_payments_pager, LAYOUT_FRAGMENTINVOICEPAYMENTSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_booking_category, LAYOUT_FRAGMENTMYBOOKINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_state, LAYOUT_FRAGMENTPOWERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proofs_of_payment, LAYOUT_FRAGMENTPROOFSOFPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment, LAYOUT_FRAGMENTSELECTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_resources, LAYOUT_FRAGMENTSUBRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenity, LAYOUT_ITEMAMENITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_text_expand, LAYOUT_ITEMBOOKINGFIELDTEXTEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coworking_past, LAYOUT_ITEMCOWORKINGPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_header, LAYOUT_ITEMDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_details_item, LAYOUT_ITEMINVOICEDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_details_payment, LAYOUT_ITEMINVOICEDETAILSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_select_category, LAYOUT_FRAGMENTFORMSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose, LAYOUT_FRAGMENTCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_items_with_selection, LAYOUT_FRAGMENTLISTITEMSWITHSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_action_sheet, LAYOUT_ITEMNOTIFICATIONACTIONSHEET);
    // The stored values need not follow the 1, 2, 3 pattern: item_whats_new maps to 1010, while
    // the put after the view_ entries goes back to 32. SparseIntArray keeps its keys sorted
    // internally, so the insertion order in this block has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whats_new, LAYOUT_ITEMWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event, LAYOUT_VIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event_grid, LAYOUT_VIEWEVENTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event_list, LAYOUT_VIEWEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scale_list, LAYOUT_VIEWSCALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics, LAYOUT_FRAGMENTANALYTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printers, LAYOUT_FRAGMENTPRINTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_printer_job, LAYOUT_ITEMPENDINGPRINTERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery, LAYOUT_FRAGMENTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery, LAYOUT_ITEMDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_details, LAYOUT_FRAGMENTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_access_fragment, LAYOUT_LOCKERACCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_center, LAYOUT_FRAGMENTACTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_center, LAYOUT_FRAGMENTCONTROLCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_code, LAYOUT_FRAGMENTRECOVERYCODE);
    // fragment_tickets and multi_form get 401 and 402, matching the LAYOUT_FRAGMENTTICKETS and
    // LAYOUT_MULTIFORM cases in getDataBinder. If a put paired a layout with another layout's
    // constant, the wrong case would run, and its tag comparison would then throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets, LAYOUT_FRAGMENTTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_form, LAYOUT_MULTIFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_submissions, LAYOUT_ACTIVITYMYSUBMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_submissions, LAYOUT_FRAGMENTMYSUBMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_details, LAYOUT_FRAGMENTFORMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form, LAYOUT_ITEMFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_list, LAYOUT_ITEMFEATURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_form, LAYOUT_FRAGMENTSUBMITFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_all_submissions, LAYOUT_FRAGMENTADMINALLSUBMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_2, LAYOUT_FRAGMENTCOWORKING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_details_2, LAYOUT_FRAGMENTBOOKINGDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_booking_details, LAYOUT_FRAGMENTMYBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_message, LAYOUT_ITEMBOOKINGFIELDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_map_location, LAYOUT_ITEMBOOKINGFIELDMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_payment, LAYOUT_ITEMBOOKINGFIELDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_banner, LAYOUT_ITEMNEWSBANNER);
    // fragment_community is put between the news and company layouts, while its constant is
    // declared after the login group. The position of a put is irrelevant as long as the key and
    // the value name the same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_company_manager, LAYOUT_BOTTOMSHEETCOMPANYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies_billing, LAYOUT_FRAGMENTCOMPANIESBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies, LAYOUT_FRAGMENTCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies_general, LAYOUT_FRAGMENTCOMPANIESGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_details, LAYOUT_FRAGMENTCOMPANYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_company_address, LAYOUT_FRAGMENTEDITCOMPANYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_company_details, LAYOUT_FRAGMENTEDITCOMPANYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_member, LAYOUT_ITEMCOMPANYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_unit_view_item, LAYOUT_USERUNITVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_units, LAYOUT_FRAGMENTMYUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_due, LAYOUT_FRAGMENTBALANCEDUE);
    // Last entry. A repeated R.layout key anywhere in this block would overwrite the earlier
    // value, because SparseIntArray.put replaces an existing mapping, so each layout must appear
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_view, LAYOUT_PAYMENTVIEW);
  }

  /**
   * Builds the binding for a single root view, given the R.layout id, which getLayoutId can
   * supply, and the root view whose tag identifies the inflated layout. It returns null for a
   * layout this mapper does not know. It throws RuntimeException when a known layout's root has no
   * tag, and IllegalArgumentException when the tag differs from the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an R.layout id from another
    // module, or any id not put above, yields 0 here instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every local constant is positive, so 0 can only mean a miss. Such ids skip the tag check and
    // reach the final return null, which means an untagged view from an unknown layout does not
    // throw.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, which is why
      // the null check below applies only to layouts handled here.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched against the expected string, so
      // the call fails with a plain RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string stored for that layout, then constructs the
      // binding, passing the component and view on. Every case either returns or throws, so
      // control never falls through into the next case.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDBILLINGADDRESS: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // compares false and leads to the IllegalArgumentException below, never to a
          // ClassCastException.
          if ("layout/add_billing_address_0".equals(tag)) {
            return new AddBillingAddressBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls the tag's toString. The tag is known to be non-null at this
          // point.
          throw new IllegalArgumentException("The tag for add_billing_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDINVITEEFROMMEMBERLAYOUT: {
          if ("layout/add_invitee_from_member_layout_0".equals(tag)) {
            return new AddInviteeFromMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_invitee_from_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DATERANGEPICKERFRAGMENT: {
          if ("layout/date_range_picker_fragment_0".equals(tag)) {
            return new DateRangePickerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_range_picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGADDRESS: {
          if ("layout/fragment_billing_address_0".equals(tag)) {
            return new FragmentBillingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGDETAILS: {
          if ("layout/fragment_booking_details_0".equals(tag)) {
            return new FragmentBookingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGSUCCESS: {
          if ("layout/fragment_booking_success_0".equals(tag)) {
            return new FragmentBookingSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOWORKINGBOOK: {
          if ("layout/fragment_coworking_book_0".equals(tag)) {
            return new FragmentCoworkingBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coworking_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOWORKINGBOOKMARKS: {
          if ("layout/fragment_coworking_bookmarks_0".equals(tag)) {
            return new FragmentCoworkingBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coworking_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOWORKINGMYBOOKINGS: {
          if ("layout/fragment_coworking_my_bookings_0".equals(tag)) {
            return new FragmentCoworkingMyBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coworking_my_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOWORKINGTIMEPICK: {
          if ("layout/fragment_coworking_time_pick_0".equals(tag)) {
            return new FragmentCoworkingTimePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coworking_time_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEDETAILS: {
          if ("layout/fragment_invoice_details_0".equals(tag)) {
            return new FragmentInvoiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEDETAILSPAGER: {
          if ("layout/fragment_invoice_details_pager_0".equals(tag)) {
            return new FragmentInvoiceDetailsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_details_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEPAYMENTSPAGER: {
          if ("layout/fragment_invoice_payments_pager_0".equals(tag)) {
            return new FragmentInvoicePaymentsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_payments_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICES: {
          if ("layout/fragment_invoices_0".equals(tag)) {
            return new FragmentInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBOOKINGCATEGORY: {
          if ("layout/fragment_my_booking_category_0".equals(tag)) {
            return new FragmentMyBookingCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_booking_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOWERSTATE: {
          if ("layout/fragment_power_state_0".equals(tag)) {
            return new FragmentPowerStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_power_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROOFSOFPAYMENT: {
          if ("layout/fragment_proofs_of_payment_0".equals(tag)) {
            return new FragmentProofsOfPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proofs_of_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMENT: {
          if ("layout/fragment_select_payment_0".equals(tag)) {
            return new FragmentSelectPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBRESOURCES: {
          if ("layout/fragment_sub_resources_0".equals(tag)) {
            return new FragmentSubResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_resources is invalid. Received: " + tag);
        }
        // item_amenity is local id 20, the value stored for R.layout.item_amenity in the static
        // block. The same component and view given to getDataBinder go straight into the
        // constructor.
        case  LAYOUT_ITEMAMENITY: {
          if ("layout/item_amenity_0".equals(tag)) {
            return new ItemAmenityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amenity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGFIELDTEXTEXPAND: {
          if ("layout/item_booking_field_text_expand_0".equals(tag)) {
            return new ItemBookingFieldTextExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_field_text_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOWORKINGPAST: {
          if ("layout/item_coworking_past_0".equals(tag)) {
            return new ItemCoworkingPastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coworking_past is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEHEADER: {
          if ("layout/item_date_header_0".equals(tag)) {
            return new ItemDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_header is invalid. Received: " + tag);
        }
        // Worked example: a root inflated from item_invoice carries the tag layout/item_invoice_0.
        // getLayoutId maps that tag to R.layout.item_invoice, INTERNAL_LAYOUT_ID_LOOKUP maps that
        // id to 24, this case matches, the comparison succeeds and ItemInvoiceBindingImpl is
        // returned. The same view passed with R.layout.item_amenity reaches local id 20 instead
        // and throws, since its tag is not layout/item_amenity_0.
        case  LAYOUT_ITEMINVOICE: {
          if ("layout/item_invoice_0".equals(tag)) {
            return new ItemInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEDETAILSITEM: {
          if ("layout/item_invoice_details_item_0".equals(tag)) {
            return new ItemInvoiceDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEDETAILSPAYMENT: {
          if ("layout/item_invoice_details_payment_0".equals(tag)) {
            return new ItemInvoiceDetailsPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_details_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHOD: {
          if ("layout/item_payment_method_0".equals(tag)) {
            return new ItemPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMSELECTCATEGORY: {
          if ("layout/fragment_form_select_category_0".equals(tag)) {
            return new FragmentFormSelectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_select_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSE: {
          if ("layout/fragment_compose_0".equals(tag)) {
            return new FragmentComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTITEMSWITHSELECTION: {
          if ("layout/fragment_list_items_with_selection_0".equals(tag)) {
            return new FragmentListItemsWithSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_items_with_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONACTIONSHEET: {
          if ("layout/item_notification_action_sheet_0".equals(tag)) {
            return new ItemNotificationActionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_action_sheet is invalid. Received: " + tag);
        }
        // Case labels need not be contiguous or in numeric order. LAYOUT_ITEMWHATSNEW is 1010,
        // while the case after the view_ layouts is 32, and matching is by exact value only.
        case  LAYOUT_ITEMWHATSNEW: {
          if ("layout/item_whats_new_0".equals(tag)) {
            return new ItemWhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEVENT: {
          if ("layout/view_event_0".equals(tag)) {
            return new ViewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_event is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEVENTGRID: {
          if ("layout/view_event_grid_0".equals(tag)) {
            return new ViewEventGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_event_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEVENTLIST: {
          if ("layout/view_event_list_0".equals(tag)) {
            return new ViewEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCALELIST: {
          if ("layout/view_scale_list_0".equals(tag)) {
            return new ViewScaleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_scale_list is invalid. Received: " + tag);
        }
        // From here on, several cases name the binding class by its fully qualified name instead
        // of an import. Both forms refer to classes in the same databinding package, so the choice
        // has no effect on behavior. A class name that is neither imported nor qualified would not
        // compile.
        case  LAYOUT_FRAGMENTANALYTICS: {
          if ("layout/fragment_analytics_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentAnalyticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analytics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTERS: {
          if ("layout/fragment_printers_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentPrintersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_printers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGPRINTERJOB: {
          if ("layout/item_pending_printer_job_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemPendingPrinterJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_printer_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERY: {
          if ("layout/fragment_delivery_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERY: {
          if ("layout/item_delivery_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYDETAILS: {
          if ("layout/fragment_delivery_details_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentDeliveryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERACCESSFRAGMENT: {
          if ("layout/locker_access_fragment_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.LockerAccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_access_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONCENTER: {
          if ("layout/fragment_action_center_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentActionCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLCENTER: {
          if ("layout/fragment_control_center_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentControlCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONELOGIN: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYCODE: {
          if ("layout/fragment_recovery_code_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentRecoveryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_code is invalid. Received: " + tag);
        }
        // FragmentTicketsBindingImpl is imported at the top, so it appears unqualified here. Its
        // value 401 ties this case to the put for R.layout.fragment_tickets.
        case  LAYOUT_FRAGMENTTICKETS: {
          if ("layout/fragment_tickets_0".equals(tag)) {
            return new FragmentTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIFORM: {
          if ("layout/multi_form_0".equals(tag)) {
            return new MultiFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_form is invalid. Received: " + tag);
        }
        // Local id 1400, first of the 1400 to 1403 group. The tag is compared as a complete
        // string, so a tag such as layout/activity_my_submissions_1 would not match and would
        // throw below.
        case  LAYOUT_ACTIVITYMYSUBMISSIONS: {
          if ("layout/activity_my_submissions_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ActivityMySubmissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_submissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSUBMISSIONS: {
          if ("layout/fragment_my_submissions_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentMySubmissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_submissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMDETAILS: {
          if ("layout/fragment_form_details_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentFormDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORM: {
          if ("layout/item_form_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURELIST: {
          if ("layout/item_feature_list_0".equals(tag)) {
            return new ItemFeatureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITFORM: {
          if ("layout/fragment_submit_form_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentSubmitFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINALLSUBMISSIONS: {
          if ("layout/fragment_admin_all_submissions_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentAdminAllSubmissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_all_submissions is invalid. Received: " + tag);
        }
        // The expected tag is the layout name followed by _0, which for fragment_coworking_2 gives
        // fragment_coworking_2_0. The digit belongs to the layout name and does not stand in for
        // the suffix, and the same string appears as a key in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTCOWORKING2: {
          if ("layout/fragment_coworking_2_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentCoworking2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coworking_2 is invalid. Received: " + tag);
        }
        // fragment_booking_details_2 expects a tag ending in _2_0, while plain
        // fragment_booking_details at local id 5 expects layout/fragment_booking_details_0.
        // Neither layout accepts the other's root.
        case  LAYOUT_FRAGMENTBOOKINGDETAILS2: {
          if ("layout/fragment_booking_details_2_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentBookingDetails2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_details_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBOOKINGDETAILS: {
          if ("layout/fragment_my_booking_details_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentMyBookingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_booking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGFIELDMESSAGE: {
          if ("layout/item_booking_field_message_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_field_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGFIELDMAPLOCATION: {
          if ("layout/item_booking_field_map_location_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMapLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_field_map_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGFIELDPAYMENT: {
          if ("layout/item_booking_field_payment_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemBookingFieldPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_field_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILS: {
          if ("layout/fragment_news_details_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSBANNER: {
          if ("layout/item_news_banner_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemNewsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_banner is invalid. Received: " + tag);
        }
        // fragment_community uses 1304, one past the news group, though its put sits elsewhere in
        // the static block; the order of cases has no bearing on which one matches.
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOMPANYMANAGER: {
          if ("layout/bottom_sheet_company_manager_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.BottomSheetCompanyManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_company_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANIESBILLING: {
          if ("layout/fragment_companies_billing_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentCompaniesBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_companies_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANIES: {
          if ("layout/fragment_companies_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentCompaniesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_companies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANIESGENERAL: {
          if ("layout/fragment_companies_general_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentCompaniesGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_companies_general is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYDETAILS: {
          if ("layout/fragment_company_details_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentCompanyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCOMPANYADDRESS: {
          if ("layout/fragment_edit_company_address_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentEditCompanyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_company_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCOMPANYDETAILS: {
          if ("layout/fragment_edit_company_details_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentEditCompanyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_company_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYMEMBER: {
          if ("layout/item_company_member_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.ItemCompanyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_member is invalid. Received: " + tag);
        }
        case  LAYOUT_USERUNITVIEWITEM: {
          if ("layout/user_unit_view_item_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.UserUnitViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_unit_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYUNITS: {
          if ("layout/fragment_my_units_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentMyUnitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_units is invalid. Received: " + tag);
        }
        // The balance-due and payment-view cases, 711 and 712, come before the login group here,
        // although their constants are declared last. The switch does not depend on case order.
        case  LAYOUT_FRAGMENTBALANCEDUE: {
          if ("layout/fragment_balance_due_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentBalanceDueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_due is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTVIEW: {
          if ("layout/payment_view_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.PaymentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_view is invalid. Received: " + tag);
        }
        // Login, register and forgot password are matched by 1202, 1201 and 1200. A mix-up between
        // two of these constants in the put block would send a root to the other layout's case,
        // where its tag comparison fails and throws.
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // The last case. A local id that is stored in INTERNAL_LAYOUT_ID_LOOKUP but has no case
        // here would leave the switch without a match and fall through to return null.
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new mobi.ixtevan.raylibrary.databinding.FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for any local id without a case.
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload that takes the root as several views. It returns null for a null or empty array. For
   * a known layout it checks only views[0] for a tag and throws RuntimeException if that tag is
   * null. After that check, execution reaches return null for every layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so that views[0] below is read only when the array has at
    // least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: a miss yields 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // An unknown layout, a null or empty array, and a tagged first view for a known layout all end
    // here with null.
    return null;
  }

  /**
   * Turns the tag string of an inflated root, such as layout/item_invoice_0, into its R.layout id.
   * That result is the layoutId value getDataBinder takes as input.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 is also the answer for an unknown tag, and
    // Android resource ids are never 0, so a caller can test for 0 to detect a miss.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer. The HashMap is therefore filled on the first call of getLayoutId, not when this
    // outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and the explicit check keeps auto-unboxing from
    // throwing NullPointerException on that null. Example: layout/unknown_0 gives null and so 0,
    // while layout/item_amenity_0 gives R.layout.item_amenity.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an integer BR id back to its property name. It returns the stored string, or null for an
   * id with no entry, since SparseArray.get returns null on a miss. For example, 6 gives invoice
   * and 14 gives viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys initializes that nested class on the first call, which builds
    // the id table at that moment.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one mapper from the androidx base adapters library.
   * The caller can then also consult that mapper for layouts and BR ids this one does not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call; nothing in this class keeps or reuses it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to property-name table used by convertBrIdToString. Because it is a separate
   * nested class, its static block runs only when sKeys is first read, not when the outer mapper
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 21 equals the number of entries put below. A capacity that is too
     * small only costs a resize, not any entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is _all, the BR entry that stands for every property of a binding at once; the named
      // properties start at 1.
      sKeys.put(0, "_all");
      // Keys are the integer ids and values the names exactly as written; convertBrIdToString
      // returns these strings without any change of case.
      sKeys.put(1, "amenity");
      sKeys.put(2, "bookingField");
      sKeys.put(3, "currency");
      sKeys.put(4, "event");
      sKeys.put(5, "hour");
      sKeys.put(6, "invoice");
      sKeys.put(7, "invoicePayment");
      sKeys.put(8, "isMinutesScale");
      sKeys.put(9, "lineItem");
      sKeys.put(10, "myBooking");
      sKeys.put(11, "paymentMethod");
      sKeys.put(12, "scaleFrom");
      sKeys.put(13, "scaleTo");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "item");
      sKeys.put(16, "myBannerItem");
      sKeys.put(17, "vehicle");
      sKeys.put(18, "visit");
      sKeys.put(19, "visitVisitor");
      sKeys.put(20, "visitor");
      sKeys.put(21, "printerJob");
      sKeys.put(22, "delivery");
      // The ids need not be contiguous: after 22 the table jumps to 100 and then 1400, and any id
      // in between, such as 50, returns null from convertBrIdToString. viewmodel here and
      // viewModel at 14 are two separate entries whose names differ only in case.
      sKeys.put(100, "viewmodel");
      // 1400 is the last entry. The same number is used as a layout constant in the outer class,
      // but the two tables are never looked up together.
      sKeys.put(1400, "dynamicViewModel");
    }
  }

  /**
   * Holds the tag-to-R.layout table that getLayoutId reads. Like InnerBrLookup, it is initialized
   * on the first read of sKeys, so a process that never calls getLayoutId never builds it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 28 matches the layout count, although the HashMap load factor of
     * 0.75 means it still resizes once while filling, since 28 entries are more than 28 × 0.75.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // The key must equal both the tag set on the root view and the string compared in the
      // matching getDataBinder case. If this key differed, getLayoutId would return 0 for that
      // view; if the case string differed, getDataBinder would throw IllegalArgumentException.
      // Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP takes as its key.
      sKeys.put("layout/add_billing_address_0", R.layout.add_billing_address);
      sKeys.put("layout/add_invitee_from_member_layout_0", R.layout.add_invitee_from_member_layout);
      sKeys.put("layout/date_range_picker_fragment_0", R.layout.date_range_picker_fragment);
      sKeys.put("layout/fragment_billing_address_0", R.layout.fragment_billing_address);
      sKeys.put("layout/fragment_booking_details_0", R.layout.fragment_booking_details);
      sKeys.put("layout/fragment_booking_success_0", R.layout.fragment_booking_success);
      sKeys.put("layout/fragment_coworking_book_0", R.layout.fragment_coworking_book);
      sKeys.put("layout/fragment_coworking_bookmarks_0", R.layout.fragment_coworking_bookmarks);
      sKeys.put("layout/fragment_coworking_my_bookings_0", R.layout.fragment_coworking_my_bookings);
      sKeys.put("layout/fragment_coworking_time_pick_0", R.layout.fragment_coworking_time_pick);
      sKeys.put("layout/fragment_invoice_details_0", R.layout.fragment_invoice_details);
      sKeys.put("layout/fragment_invoice_details_pager_0", R.layout.fragment_invoice_details_pager);
      sKeys.put("layout/fragment_invoice_payments_pager_0", R.layout.fragment_invoice_payments_pager);
      sKeys.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      sKeys.put("layout/fragment_my_booking_category_0", R.layout.fragment_my_booking_category);
      sKeys.put("layout/fragment_power_state_0", R.layout.fragment_power_state);
      sKeys.put("layout/fragment_proofs_of_payment_0", R.layout.fragment_proofs_of_payment);
      sKeys.put("layout/fragment_select_payment_0", R.layout.fragment_select_payment);
      sKeys.put("layout/fragment_sub_resources_0", R.layout.fragment_sub_resources);
      sKeys.put("layout/item_amenity_0", R.layout.item_amenity);
      sKeys.put("layout/item_booking_field_text_expand_0", R.layout.item_booking_field_text_expand);
      sKeys.put("layout/item_coworking_past_0", R.layout.item_coworking_past);
      sKeys.put("layout/item_date_header_0", R.layout.item_date_header);
      sKeys.put("layout/item_invoice_0", R.layout.item_invoice);
      sKeys.put("layout/item_invoice_details_item_0", R.layout.item_invoice_details_item);
      sKeys.put("layout/item_invoice_details_payment_0", R.layout.item_invoice_details_payment);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/fragment_form_select_category_0", R.layout.fragment_form_select_category);
      sKeys.put("layout/fragment_compose_0", R.layout.fragment_compose);
      sKeys.put("layout/fragment_list_items_with_selection_0", R.layout.fragment_list_items_with_selection);
      sKeys.put("layout/item_notification_action_sheet_0", R.layout.item_notification_action_sheet);
      sKeys.put("layout/item_whats_new_0", R.layout.item_whats_new);
      sKeys.put("layout/view_event_0", R.layout.view_event);
      sKeys.put("layout/view_event_grid_0", R.layout.view_event_grid);
      sKeys.put("layout/view_event_list_0", R.layout.view_event_list);
      sKeys.put("layout/view_scale_list_0", R.layout.view_scale_list);
      sKeys.put("layout/fragment_analytics_0", R.layout.fragment_analytics);
      sKeys.put("layout/fragment_printers_0", R.layout.fragment_printers);
      sKeys.put("layout/item_pending_printer_job_0", R.layout.item_pending_printer_job);
      sKeys.put("layout/fragment_delivery_0", R.layout.fragment_delivery);
      sKeys.put("layout/item_delivery_0", R.layout.item_delivery);
      sKeys.put("layout/fragment_delivery_details_0", R.layout.fragment_delivery_details);
      sKeys.put("layout/locker_access_fragment_0", R.layout.locker_access_fragment);
      sKeys.put("layout/fragment_action_center_0", R.layout.fragment_action_center);
      sKeys.put("layout/fragment_control_center_0", R.layout.fragment_control_center);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_recovery_code_0", R.layout.fragment_recovery_code);
      sKeys.put("layout/fragment_tickets_0", R.layout.fragment_tickets);
      sKeys.put("layout/multi_form_0", R.layout.multi_form);
      sKeys.put("layout/activity_my_submissions_0", R.layout.activity_my_submissions);
      sKeys.put("layout/fragment_my_submissions_0", R.layout.fragment_my_submissions);
      sKeys.put("layout/fragment_form_details_0", R.layout.fragment_form_details);
      sKeys.put("layout/item_form_0", R.layout.item_form);
      sKeys.put("layout/item_feature_list_0", R.layout.item_feature_list);
      sKeys.put("layout/fragment_submit_form_0", R.layout.fragment_submit_form);
      sKeys.put("layout/fragment_admin_all_submissions_0", R.layout.fragment_admin_all_submissions);
      // Keys are plain strings matched exactly and case-sensitively, so fragment_coworking_2_0 and
      // fragment_booking_details_2_0 have no relation to fragment_booking_details_0.
      sKeys.put("layout/fragment_coworking_2_0", R.layout.fragment_coworking_2);
      sKeys.put("layout/fragment_booking_details_2_0", R.layout.fragment_booking_details_2);
      sKeys.put("layout/fragment_my_booking_details_0", R.layout.fragment_my_booking_details);
      sKeys.put("layout/item_booking_field_message_0", R.layout.item_booking_field_message);
      sKeys.put("layout/item_booking_field_map_location_0", R.layout.item_booking_field_map_location);
      sKeys.put("layout/item_booking_field_payment_0", R.layout.item_booking_field_payment);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_details_0", R.layout.fragment_news_details);
      sKeys.put("layout/item_news_banner_0", R.layout.item_news_banner);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/bottom_sheet_company_manager_0", R.layout.bottom_sheet_company_manager);
      sKeys.put("layout/fragment_companies_billing_0", R.layout.fragment_companies_billing);
      sKeys.put("layout/fragment_companies_0", R.layout.fragment_companies);
      sKeys.put("layout/fragment_companies_general_0", R.layout.fragment_companies_general);
      sKeys.put("layout/fragment_company_details_0", R.layout.fragment_company_details);
      sKeys.put("layout/fragment_edit_company_address_0", R.layout.fragment_edit_company_address);
      sKeys.put("layout/fragment_edit_company_details_0", R.layout.fragment_edit_company_details);
      sKeys.put("layout/item_company_member_0", R.layout.item_company_member);
      sKeys.put("layout/user_unit_view_item_0", R.layout.user_unit_view_item);
      sKeys.put("layout/fragment_my_units_0", R.layout.fragment_my_units);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_balance_due_0", R.layout.fragment_balance_due);
      // A duplicate key anywhere in this block would make HashMap.put replace the earlier value,
      // leaving that tag pointing at the later layout id.
      sKeys.put("layout/payment_view_0", R.layout.payment_view);
    }
  }
}
