/*
 * Holds typed references to the views of the activity_meeting_room_profile layout, so callers read
 * fields instead of looking views up by id themselves. Every path ends in bind. The one-argument
 * inflate delegates to the three-argument form, which inflates the layout, adds the root to a
 * parent if asked, and passes the root to bind. bind looks up each required id beneath the root in
 * a fixed order and throws on the first one that is absent; otherwise it hands every view to the
 * private constructor. Every field is final and set once there, and getRoot exposes the layout
 * root for the caller to display.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * A view binding for the layout {@code activity_meeting_room_profile.xml}.
 */
public final class ActivityMeetingRoomProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the view passed to bind and cast to ConstraintLayout there.
   * It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a view found by id under rootView. None is null, because bind
   * throws before construction if any lookup fails. A field's declared type must match the class
   * used for that id in the layout XML. Changing a view's class means changing the field, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final FFButton btnBookRoomFree;

  @NonNull
  public final FFButton btnBookRoomSubscription;

  @NonNull
  public final FFButton buttonCancelBooking;

  @NonNull
  public final FFButton buttonEditBooking;

  @NonNull
  public final AppCompatEditText editTextAddComments;

  @NonNull
  public final AppCompatEditText editTextMeetingTitle;

  @NonNull
  public final AppCompatEditText editTextOptions;

  @NonNull
  public final AppCompatEditText editTextSelectAmenities;

  @NonNull
  public final AppCompatEditText editTextType;

  /**
   * Field names follow the spelling of the ids in the layout. The id edittext_select_invitees
   * yields edittextSelectInvitees, while editText_type yields editTextType. Renaming an id
   * therefore renames the field at every caller.
   */
  @NonNull
  public final AppCompatEditText edittextSelectInvitees;

  @NonNull
  public final AppCompatEditText edittextSelectInviteesEmails;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers must cast to
   * use subtype methods.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final ImageView imageAmenities;

  @NonNull
  public final ImageView imageCapacity;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final HeaderImageView imageViewHeader;

  @NonNull
  public final LinearLayout layoutEditDetails;

  @NonNull
  public final LinearLayout layoutFromToDate;

  @NonNull
  public final LinearLayout layoutFromToDateValue;

  @NonNull
  public final RelativeLayout layoutMeetingDetails;

  /**
   * This class sets no adapter on the list; the owning screen attaches one before any rows can
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FFTextView selectInviteesEmailsTitle;

  @NonNull
  public final FFTextView selectInviteesTitle;

  @NonNull
  public final FFTextView textViewAddedAmenities;

  @NonNull
  public final FFTextView textViewAmenities;

  @NonNull
  public final FFTextView textViewApprovedStatus;

  @NonNull
  public final FFTextView textViewAvailableTime;

  @NonNull
  public final FFTextView textViewBookingAmenities;

  @NonNull
  public final FFTextView textViewBookingComments;

  @NonNull
  public final FFTextView textViewBookingDate;

  @NonNull
  public final FFTextView textViewBookingDateLabel;

  @NonNull
  public final FFTextView textViewBookingInvitees;

  @NonNull
  public final FFTextView textViewBookingInviteesEmails;

  @NonNull
  public final FFTextView textViewBookingInviteesEmailsLabel;

  @NonNull
  public final FFTextView textViewBookingInviteesLabel;

  @NonNull
  public final FFTextView textViewBookingOption;

  @NonNull
  public final FFTextView textViewBookingOptionLabel;

  @NonNull
  public final FFTextView textViewBookingTitle;

  @NonNull
  public final FFTextView textViewBookingType;

  @NonNull
  public final FFTextView textViewBookingTypeLabel;

  @NonNull
  public final FFTextView textViewCapacity;

  @NonNull
  public final FFTextView textViewComments;

  @NonNull
  public final FFTextView textViewDate;

  @NonNull
  public final FFTextView textViewDateMandatory;

  @NonNull
  public final FFTextView textViewEndingHr;

  @NonNull
  public final FFTextView textViewFilterAmenities;

  @NonNull
  public final FFTextView textViewFrom;

  @NonNull
  public final FFTextView textViewLocation;

  @NonNull
  public final FFTextView textViewOptions;

  @NonNull
  public final FFTextView textViewRejectionReason;

  @NonNull
  public final FFTextView textViewSelectTime;

  @NonNull
  public final FFTextView textViewStartingHr;

  @NonNull
  public final FFTextView textViewTitle;

  @NonNull
  public final FFTextView textViewTitleMandatory;

  @NonNull
  public final FFTextView textViewType;

  @NonNull
  public final FFTextView textviewCreditsModeTotalPrice;

  @NonNull
  public final FFTextView title;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind finds the view with
   * R.id.toolbar and wraps it with RayToolbarBinding.bind, so that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing. The parameter order must match the argument order in
   * bind exactly. Many parameters share a type, so a swap would still compile yet wire the wrong
   * view to a field.
   */
  private ActivityMeetingRoomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFButton btnBookRoomFree, @NonNull FFButton btnBookRoomSubscription,
      @NonNull FFButton buttonCancelBooking, @NonNull FFButton buttonEditBooking,
      @NonNull AppCompatEditText editTextAddComments,
      @NonNull AppCompatEditText editTextMeetingTitle,
      @NonNull AppCompatEditText editTextOptions,
      @NonNull AppCompatEditText editTextSelectAmenities,
      @NonNull AppCompatEditText editTextType,
      @NonNull AppCompatEditText edittextSelectInvitees,
      @NonNull AppCompatEditText edittextSelectInviteesEmails, @NonNull View firstSeparator,
      @NonNull ImageView imageAmenities, @NonNull ImageView imageCapacity,
      @NonNull ImageView imageLocation, @NonNull HeaderImageView imageViewHeader,
      @NonNull LinearLayout layoutEditDetails, @NonNull LinearLayout layoutFromToDate,
      @NonNull LinearLayout layoutFromToDateValue, @NonNull RelativeLayout layoutMeetingDetails,
      @NonNull RecyclerView recyclerViewTime, @NonNull ScrollView scrollView,
      @NonNull FFTextView selectInviteesEmailsTitle, @NonNull FFTextView selectInviteesTitle,
      @NonNull FFTextView textViewAddedAmenities, @NonNull FFTextView textViewAmenities,
      @NonNull FFTextView textViewApprovedStatus, @NonNull FFTextView textViewAvailableTime,
      @NonNull FFTextView textViewBookingAmenities, @NonNull FFTextView textViewBookingComments,
      @NonNull FFTextView textViewBookingDate, @NonNull FFTextView textViewBookingDateLabel,
      @NonNull FFTextView textViewBookingInvitees,
      @NonNull FFTextView textViewBookingInviteesEmails,
      @NonNull FFTextView textViewBookingInviteesEmailsLabel,
      @NonNull FFTextView textViewBookingInviteesLabel, @NonNull FFTextView textViewBookingOption,
      @NonNull FFTextView textViewBookingOptionLabel, @NonNull FFTextView textViewBookingTitle,
      @NonNull FFTextView textViewBookingType, @NonNull FFTextView textViewBookingTypeLabel,
      @NonNull FFTextView textViewCapacity, @NonNull FFTextView textViewComments,
      @NonNull FFTextView textViewDate, @NonNull FFTextView textViewDateMandatory,
      @NonNull FFTextView textViewEndingHr, @NonNull FFTextView textViewFilterAmenities,
      @NonNull FFTextView textViewFrom, @NonNull FFTextView textViewLocation,
      @NonNull FFTextView textViewOptions, @NonNull FFTextView textViewRejectionReason,
      @NonNull FFTextView textViewSelectTime, @NonNull FFTextView textViewStartingHr,
      @NonNull FFTextView textViewTitle, @NonNull FFTextView textViewTitleMandatory,
      @NonNull FFTextView textViewType, @NonNull FFTextView textviewCreditsModeTotalPrice,
      @NonNull FFTextView title, @NonNull RayToolbarBinding toolbar) {
    // Plain assignments with no calls on the views, so construction leaves the view hierarchy
    // untouched.
    this.rootView = rootView;
    this.btnBookRoomFree = btnBookRoomFree;
    this.btnBookRoomSubscription = btnBookRoomSubscription;
    this.buttonCancelBooking = buttonCancelBooking;
    this.buttonEditBooking = buttonEditBooking;
    this.editTextAddComments = editTextAddComments;
    this.editTextMeetingTitle = editTextMeetingTitle;
    this.editTextOptions = editTextOptions;
    this.editTextSelectAmenities = editTextSelectAmenities;
    this.editTextType = editTextType;
    this.edittextSelectInvitees = edittextSelectInvitees;
    this.edittextSelectInviteesEmails = edittextSelectInviteesEmails;
    this.firstSeparator = firstSeparator;
    this.imageAmenities = imageAmenities;
    this.imageCapacity = imageCapacity;
    this.imageLocation = imageLocation;
    this.imageViewHeader = imageViewHeader;
    this.layoutEditDetails = layoutEditDetails;
    this.layoutFromToDate = layoutFromToDate;
    this.layoutFromToDateValue = layoutFromToDateValue;
    this.layoutMeetingDetails = layoutMeetingDetails;
    this.recyclerViewTime = recyclerViewTime;
    this.scrollView = scrollView;
    this.selectInviteesEmailsTitle = selectInviteesEmailsTitle;
    this.selectInviteesTitle = selectInviteesTitle;
    this.textViewAddedAmenities = textViewAddedAmenities;
    this.textViewAmenities = textViewAmenities;
    this.textViewApprovedStatus = textViewApprovedStatus;
    this.textViewAvailableTime = textViewAvailableTime;
    this.textViewBookingAmenities = textViewBookingAmenities;
    this.textViewBookingComments = textViewBookingComments;
    this.textViewBookingDate = textViewBookingDate;
    this.textViewBookingDateLabel = textViewBookingDateLabel;
    this.textViewBookingInvitees = textViewBookingInvitees;
    this.textViewBookingInviteesEmails = textViewBookingInviteesEmails;
    this.textViewBookingInviteesEmailsLabel = textViewBookingInviteesEmailsLabel;
    this.textViewBookingInviteesLabel = textViewBookingInviteesLabel;
    this.textViewBookingOption = textViewBookingOption;
    this.textViewBookingOptionLabel = textViewBookingOptionLabel;
    this.textViewBookingTitle = textViewBookingTitle;
    this.textViewBookingType = textViewBookingType;
    this.textViewBookingTypeLabel = textViewBookingTypeLabel;
    this.textViewCapacity = textViewCapacity;
    this.textViewComments = textViewComments;
    this.textViewDate = textViewDate;
    this.textViewDateMandatory = textViewDateMandatory;
    this.textViewEndingHr = textViewEndingHr;
    this.textViewFilterAmenities = textViewFilterAmenities;
    this.textViewFrom = textViewFrom;
    this.textViewLocation = textViewLocation;
    this.textViewOptions = textViewOptions;
    this.textViewRejectionReason = textViewRejectionReason;
    this.textViewSelectTime = textViewSelectTime;
    this.textViewStartingHr = textViewStartingHr;
    this.textViewTitle = textViewTitle;
    this.textViewTitleMandatory = textViewTitleMandatory;
    this.textViewType = textViewType;
    this.textviewCreditsModeTotalPrice = textviewCreditsModeTotalPrice;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implements ViewBinding by returning the layout root, for example for
   * setContentView(binding.getRoot()) in an activity or for returning from a fragment's view
   * creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use when no container is known. It passes a null parent and false, so the returned root has no
   * parent, and its layout_* attributes get no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityMeetingRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand, so the same bind call
   * runs whether or not attachment was requested. Passing the parent to inflate still lets it
   * build layout params for the root from the XML.
   */
  @NonNull
  public static ActivityMeetingRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meeting_room_profile, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a caller passing true must also
    // pass a parent. addView places the root after any children the parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids, not only one inflated here.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, and returns null when rootView is not a ViewGroup. Each result is assigned to
   * a local of the declared type. A view that has the right id but a different class therefore
   * fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ActivityMeetingRoomProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out with id still holding
    // the failing resource id and skips the constructor call. Success returns from inside the
    // block, so the code after it runs only on failure. Example: if btn_book_room_free is found
    // but btn_book_room_subscription is not, id is R.id.btn_book_room_subscription at the break,
    // and no later id is looked up.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing, only the first in
      // the sequence is reported. Fixing it and rerunning may then reveal the next one.
      id = R.id.btn_book_room_free;
      FFButton btnBookRoomFree = ViewBindings.findChildViewById(rootView, id);
      if (btnBookRoomFree == null) {
        break missingId;
      }

      id = R.id.btn_book_room_subscription;
      FFButton btnBookRoomSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnBookRoomSubscription == null) {
        break missingId;
      }

      id = R.id.button_cancel_booking;
      FFButton buttonCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelBooking == null) {
        break missingId;
      }

      id = R.id.button_edit_booking;
      FFButton buttonEditBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditBooking == null) {
        break missingId;
      }

      id = R.id.editText_add_comments;
      AppCompatEditText editTextAddComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddComments == null) {
        break missingId;
      }

      id = R.id.editText_meeting_title;
      AppCompatEditText editTextMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextMeetingTitle == null) {
        break missingId;
      }

      id = R.id.editText_options;
      AppCompatEditText editTextOptions = ViewBindings.findChildViewById(rootView, id);
      if (editTextOptions == null) {
        break missingId;
      }

      id = R.id.editText_select_amenities;
      AppCompatEditText editTextSelectAmenities = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelectAmenities == null) {
        break missingId;
      }

      id = R.id.editText_type;
      AppCompatEditText editTextType = ViewBindings.findChildViewById(rootView, id);
      if (editTextType == null) {
        break missingId;
      }

      id = R.id.edittext_select_invitees;
      AppCompatEditText edittextSelectInvitees = ViewBindings.findChildViewById(rootView, id);
      if (edittextSelectInvitees == null) {
        break missingId;
      }

      id = R.id.edittext_select_invitees_emails;
      AppCompatEditText edittextSelectInviteesEmails = ViewBindings.findChildViewById(rootView, id);
      if (edittextSelectInviteesEmails == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.image_amenities;
      ImageView imageAmenities = ViewBindings.findChildViewById(rootView, id);
      if (imageAmenities == null) {
        break missingId;
      }

      id = R.id.image_capacity;
      ImageView imageCapacity = ViewBindings.findChildViewById(rootView, id);
      if (imageCapacity == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      // The assignment requires the layout to declare this id with HeaderImageView or a subclass
      // of it.
      id = R.id.imageView_header;
      HeaderImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.layout_edit_details;
      LinearLayout layoutEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditDetails == null) {
        break missingId;
      }

      id = R.id.layout_from_to_date;
      LinearLayout layoutFromToDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromToDate == null) {
        break missingId;
      }

      id = R.id.layout_from_to_date_value;
      LinearLayout layoutFromToDateValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromToDateValue == null) {
        break missingId;
      }

      id = R.id.layout_meeting_details;
      RelativeLayout layoutMeetingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingDetails == null) {
        break missingId;
      }

      id = R.id.recyclerView_time;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_invitees_emails_title;
      FFTextView selectInviteesEmailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectInviteesEmailsTitle == null) {
        break missingId;
      }

      id = R.id.select_invitees_title;
      FFTextView selectInviteesTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectInviteesTitle == null) {
        break missingId;
      }

      id = R.id.textView_added_amenities;
      FFTextView textViewAddedAmenities = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedAmenities == null) {
        break missingId;
      }

      id = R.id.textView_amenities;
      FFTextView textViewAmenities = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmenities == null) {
        break missingId;
      }

      id = R.id.textView_approved_status;
      FFTextView textViewApprovedStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprovedStatus == null) {
        break missingId;
      }

      id = R.id.textView_available_time;
      FFTextView textViewAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableTime == null) {
        break missingId;
      }

      id = R.id.textView_booking_amenities;
      FFTextView textViewBookingAmenities = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingAmenities == null) {
        break missingId;
      }

      id = R.id.textView_booking_comments;
      FFTextView textViewBookingComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingComments == null) {
        break missingId;
      }

      id = R.id.textView_booking_date;
      FFTextView textViewBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingDate == null) {
        break missingId;
      }

      id = R.id.textView_booking_date_label;
      FFTextView textViewBookingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingDateLabel == null) {
        break missingId;
      }

      id = R.id.textView_booking_invitees;
      FFTextView textViewBookingInvitees = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingInvitees == null) {
        break missingId;
      }

      id = R.id.textView_booking_invitees_emails;
      FFTextView textViewBookingInviteesEmails = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingInviteesEmails == null) {
        break missingId;
      }

      id = R.id.textView_booking_invitees_emails_label;
      FFTextView textViewBookingInviteesEmailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingInviteesEmailsLabel == null) {
        break missingId;
      }

      id = R.id.textView_booking_invitees_label;
      FFTextView textViewBookingInviteesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingInviteesLabel == null) {
        break missingId;
      }

      id = R.id.textView_booking_option;
      FFTextView textViewBookingOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingOption == null) {
        break missingId;
      }

      id = R.id.textView_booking_option_label;
      FFTextView textViewBookingOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingOptionLabel == null) {
        break missingId;
      }

      id = R.id.textView_booking_title;
      FFTextView textViewBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingTitle == null) {
        break missingId;
      }

      id = R.id.textView_booking_type;
      FFTextView textViewBookingType = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingType == null) {
        break missingId;
      }

      id = R.id.textView_booking_type_label;
      FFTextView textViewBookingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingTypeLabel == null) {
        break missingId;
      }

      id = R.id.textView_capacity;
      FFTextView textViewCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCapacity == null) {
        break missingId;
      }

      id = R.id.textView_comments;
      FFTextView textViewComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewComments == null) {
        break missingId;
      }

      id = R.id.textView_date;
      FFTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_date_mandatory;
      FFTextView textViewDateMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateMandatory == null) {
        break missingId;
      }

      id = R.id.textView_ending_hr;
      FFTextView textViewEndingHr = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndingHr == null) {
        break missingId;
      }

      id = R.id.textView_filter_amenities;
      FFTextView textViewFilterAmenities = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterAmenities == null) {
        break missingId;
      }

      id = R.id.textView_from;
      FFTextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.textView_location;
      FFTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textView_options;
      FFTextView textViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptions == null) {
        break missingId;
      }

      id = R.id.textView_rejection_reason;
      FFTextView textViewRejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewRejectionReason == null) {
        break missingId;
      }

      id = R.id.textView_select_time;
      FFTextView textViewSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectTime == null) {
        break missingId;
      }

      id = R.id.textView_starting_hr;
      FFTextView textViewStartingHr = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartingHr == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_title_mandatory;
      FFTextView textViewTitleMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMandatory == null) {
        break missingId;
      }

      id = R.id.textView_type;
      FFTextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.textview_credits_mode_total_price;
      FFTextView textviewCreditsModeTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewCreditsModeTotalPrice == null) {
        break missingId;
      }

      // As with every lookup here, the first view with this id in child order is returned. A view
      // elsewhere under the root with the same id, if reached first, would be bound instead.
      id = R.id.title;
      FFTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Kept as a plain View because it is handed to RayToolbarBinding.bind rather than stored
      // directly; only its presence is checked here.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after every other lookup has succeeded. Any exception thrown inside
      // RayToolbarBinding.bind propagates unchanged, not the missing-view message built below.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a ConstraintLayout; another root type throws ClassCastException here, even though all
      // child lookups passed.
      return new ActivityMeetingRoomProfileBinding((ConstraintLayout) rootView, btnBookRoomFree,
          btnBookRoomSubscription, buttonCancelBooking, buttonEditBooking, editTextAddComments,
          editTextMeetingTitle, editTextOptions, editTextSelectAmenities, editTextType,
          edittextSelectInvitees, edittextSelectInviteesEmails, firstSeparator, imageAmenities,
          imageCapacity, imageLocation, imageViewHeader, layoutEditDetails, layoutFromToDate,
          layoutFromToDateValue, layoutMeetingDetails, recyclerViewTime, scrollView,
          selectInviteesEmailsTitle, selectInviteesTitle, textViewAddedAmenities,
          textViewAmenities, textViewApprovedStatus, textViewAvailableTime,
          textViewBookingAmenities, textViewBookingComments, textViewBookingDate,
          textViewBookingDateLabel, textViewBookingInvitees, textViewBookingInviteesEmails,
          textViewBookingInviteesEmailsLabel, textViewBookingInviteesLabel, textViewBookingOption,
          textViewBookingOptionLabel, textViewBookingTitle, textViewBookingType,
          textViewBookingTypeLabel, textViewCapacity, textViewComments, textViewDate,
          textViewDateMandatory, textViewEndingHr, textViewFilterAmenities, textViewFrom,
          textViewLocation, textViewOptions, textViewRejectionReason, textViewSelectTime,
          textViewStartingHr, textViewTitle, textViewTitleMandatory, textViewType,
          textviewCreditsModeTotalPrice, title, binding_toolbar);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name in the form
    // package:id/entry, so a missing title view is reported as an entry ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object. The
    // message names the absent view, so the layout to check is clear from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
