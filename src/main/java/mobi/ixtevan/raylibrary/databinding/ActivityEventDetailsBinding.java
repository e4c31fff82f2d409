/*
 * Holds typed references to the views of the event details layout so that callers do not have to
 * look them up again. Either inflate method builds the layout tree and hands its root to bind.
 * bind finds each required child by resource id, wraps the included toolbar in its own binding,
 * and passes everything to the private constructor. Lookups run in a fixed order, and the first id
 * that finds no view stops binding with a NullPointerException naming that resource. As a result,
 * every returned instance has all of its fields non-null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. It is the same object as
   * itemNewsTopLayout, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentsView attachmentsView;

  @NonNull
  public final FFTextView btnAttending;

  @NonNull
  public final FFTextView btnInterested;

  @NonNull
  public final FFTextView btnNotInterested;

  @NonNull
  public final FloatingActionButton fabAddToCalendar;

  @NonNull
  public final HeaderImageView imageViewHeader;

  /**
   * Not found by an id lookup: bind assigns the root view itself here, so this field always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout itemNewsTopLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutRsvp;

  @NonNull
  public final LinearLayout layoutRsvpBefore;

  @NonNull
  public final LinearLayout layoutRsvpCount;

  /**
   * bind only fetches this RecyclerView, so the caller must still attach an adapter and layout
   * manager before it shows anything.
   */
  @NonNull
  public final RecyclerView listViewOccurences;

  /**
   * Typed as a LinearLayout despite its name, so click handling has to be set on this container.
   */
  @NonNull
  public final LinearLayout registerButton;

  @NonNull
  public final FFTextView textFieldEventName;

  @NonNull
  public final FFTextView textViewDeadline;

  @NonNull
  public final FFTextView textViewEventAttendees;

  @NonNull
  public final FFTextView textViewEventDescription;

  @NonNull
  public final FFTextView textViewEventInterested;

  @NonNull
  public final FFTextView textViewEventLink;

  @NonNull
  public final FFTextView textViewEventNotInterested;

  @NonNull
  public final FFTextView textViewPhone;

  @NonNull
  public final FFTextView textViewRsvp;

  @NonNull
  public final FFTextView textViewRsvpBefore;

  @NonNull
  public final FFTextView textViewTickets;

  @NonNull
  public final FFTextView textViewTicketsPrice;

  /**
   * Binding for the included toolbar layout rather than a raw view; the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all references stored here
   * are non-null.
   */
  private ActivityEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentsView attachmentsView, @NonNull FFTextView btnAttending,
      @NonNull FFTextView btnInterested, @NonNull FFTextView btnNotInterested,
      @NonNull FloatingActionButton fabAddToCalendar, @NonNull HeaderImageView imageViewHeader,
      @NonNull ConstraintLayout itemNewsTopLayout, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutRsvp, @NonNull LinearLayout layoutRsvpBefore,
      @NonNull LinearLayout layoutRsvpCount, @NonNull RecyclerView listViewOccurences,
      @NonNull LinearLayout registerButton, @NonNull FFTextView textFieldEventName,
      @NonNull FFTextView textViewDeadline, @NonNull FFTextView textViewEventAttendees,
      @NonNull FFTextView textViewEventDescription, @NonNull FFTextView textViewEventInterested,
      @NonNull FFTextView textViewEventLink, @NonNull FFTextView textViewEventNotInterested,
      @NonNull FFTextView textViewPhone, @NonNull FFTextView textViewRsvp,
      @NonNull FFTextView textViewRsvpBefore, @NonNull FFTextView textViewTickets,
      @NonNull FFTextView textViewTicketsPrice, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.attachmentsView = attachmentsView;
    this.btnAttending = btnAttending;
    this.btnInterested = btnInterested;
    this.btnNotInterested = btnNotInterested;
    this.fabAddToCalendar = fabAddToCalendar;
    this.imageViewHeader = imageViewHeader;
    this.itemNewsTopLayout = itemNewsTopLayout;
    this.layout = layout;
    this.layoutRsvp = layoutRsvp;
    this.layoutRsvpBefore = layoutRsvpBefore;
    this.layoutRsvpCount = layoutRsvpCount;
    this.listViewOccurences = listViewOccurences;
    this.registerButton = registerButton;
    this.textFieldEventName = textFieldEventName;
    this.textViewDeadline = textViewDeadline;
    this.textViewEventAttendees = textViewEventAttendees;
    this.textViewEventDescription = textViewEventDescription;
    this.textViewEventInterested = textViewEventInterested;
    this.textViewEventLink = textViewEventLink;
    this.textViewEventNotInterested = textViewEventNotInterested;
    this.textViewPhone = textViewPhone;
    this.textViewRsvp = textViewRsvp;
    this.textViewRsvpBefore = textViewRsvpBefore;
    this.textViewTickets = textViewTickets;
    this.textViewTicketsPrice = textViewTicketsPrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root instead of the parent.
    // When a parent is given, it still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    // Attaching is done by hand instead, which requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the resource being searched
    // for, skips the return, and reaches the throw below. A successful run returns from inside the
    // block.
    missingId: {
      id = R.id.attachmentsView;
      AttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.btn_attending;
      FFTextView btnAttending = ViewBindings.findChildViewById(rootView, id);
      if (btnAttending == null) {
        break missingId;
      }

      id = R.id.btn_interested;
      FFTextView btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.btn_not_interested;
      FFTextView btnNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnNotInterested == null) {
        break missingId;
      }

      id = R.id.fabAddToCalendar;
      FloatingActionButton fabAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (fabAddToCalendar == null) {
        break missingId;
      }

      id = R.id.imageView_header;
      HeaderImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      // The root stands in for this view. The cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout, and the same cast is repeated at the constructor call.
      ConstraintLayout itemNewsTopLayout = (ConstraintLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_rsvp;
      LinearLayout layoutRsvp = ViewBindings.findChildViewById(rootView, id);
      if (layoutRsvp == null) {
        break missingId;
      }

      id = R.id.layout_rsvp_before;
      LinearLayout layoutRsvpBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRsvpBefore == null) {
        break missingId;
      }

      id = R.id.layout_rsvp_count;
      LinearLayout layoutRsvpCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRsvpCount == null) {
        break missingId;
      }

      id = R.id.listView_occurences;
      RecyclerView listViewOccurences = ViewBindings.findChildViewById(rootView, id);
      if (listViewOccurences == null) {
        break missingId;
      }

      id = R.id.register_button;
      LinearLayout registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textField_event_name;
      FFTextView textFieldEventName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldEventName == null) {
        break missingId;
      }

      id = R.id.textView_deadline;
      FFTextView textViewDeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeadline == null) {
        break missingId;
      }

      id = R.id.textView_event_attendees;
      FFTextView textViewEventAttendees = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventAttendees == null) {
        break missingId;
      }

      id = R.id.textView_event_description;
      FFTextView textViewEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDescription == null) {
        break missingId;
      }

      id = R.id.textView_event_interested;
      FFTextView textViewEventInterested = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventInterested == null) {
        break missingId;
      }

      id = R.id.textView_event_link;
      FFTextView textViewEventLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventLink == null) {
        break missingId;
      }

      id = R.id.textView_event_not_interested;
      FFTextView textViewEventNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventNotInterested == null) {
        break missingId;
      }

      id = R.id.textView_phone;
      FFTextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textView_rsvp;
      FFTextView textViewRsvp = ViewBindings.findChildViewById(rootView, id);
      if (textViewRsvp == null) {
        break missingId;
      }

      id = R.id.textView_rsvp_before;
      FFTextView textViewRsvpBefore = ViewBindings.findChildViewById(rootView, id);
      if (textViewRsvpBefore == null) {
        break missingId;
      }

      id = R.id.textView_tickets;
      FFTextView textViewTickets = ViewBindings.findChildViewById(rootView, id);
      if (textViewTickets == null) {
        break missingId;
      }

      id = R.id.textView_tickets_price;
      FFTextView textViewTicketsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketsPrice == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because it comes from an included layout.
      // RayToolbarBinding.bind then resolves that layout's own children, and its result is what
      // gets stored.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      return new ActivityEventDetailsBinding((ConstraintLayout) rootView, attachmentsView,
          btnAttending, btnInterested, btnNotInterested, fabAddToCalendar, imageViewHeader,
          itemNewsTopLayout, layout, layoutRsvp, layoutRsvpBefore, layoutRsvpCount,
          listViewOccurences, registerButton, textFieldEventName, textViewDeadline,
          textViewEventAttendees, textViewEventDescription, textViewEventInterested,
          textViewEventLink, textViewEventNotInterested, textViewPhone, textViewRsvp,
          textViewRsvpBefore, textViewTickets, textViewTicketsPrice, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // textView_phone is absent, the message ends in id/textView_phone, which makes the missing
    // view easy to find in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
