/*
 * Gives typed access to the views of the item_meeting_room layout. The one-argument inflate passes
 * a null parent to the three-argument form. That form inflates the layout and hands the root to
 * bind. bind resolves each required child in a fixed order and stops at the first absent id. The
 * root ConstraintLayout also fills relativeLayoutMeetingRoomItem, so that field and getRoot return
 * the same view. All fields are final and set once through the private constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemMeetingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final CardView cardImage;

  /**
   * Not a separate child: bind fills this field with the root ConstraintLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutMeetingRoomItem;

  @NonNull
  public final RoundedImageView roomImage;

  @NonNull
  public final FFTextView textViewApprovedStatus;

  @NonNull
  public final FFTextView textViewMeetingRoomAmenities;

  @NonNull
  public final FFTextView textViewMeetingRoomCapacity;

  @NonNull
  public final FFTextView textViewMeetingRoomDate;

  @NonNull
  public final FFTextView textViewMeetingRoomLocation;

  @NonNull
  public final FFTextView textViewMeetingRoomStatus;

  @NonNull
  public final FFTextView textViewMeetingRoomTime;

  @NonNull
  public final FFTextView textViewMeetingRoomTitle;

  /**
   * Private, so instances come only from bind, and bind has already rejected any null child.
   */
  private ItemMeetingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRight, @NonNull CardView cardImage,
      @NonNull ConstraintLayout relativeLayoutMeetingRoomItem,
      @NonNull RoundedImageView roomImage, @NonNull FFTextView textViewApprovedStatus,
      @NonNull FFTextView textViewMeetingRoomAmenities,
      @NonNull FFTextView textViewMeetingRoomCapacity, @NonNull FFTextView textViewMeetingRoomDate,
      @NonNull FFTextView textViewMeetingRoomLocation,
      @NonNull FFTextView textViewMeetingRoomStatus, @NonNull FFTextView textViewMeetingRoomTime,
      @NonNull FFTextView textViewMeetingRoomTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.cardImage = cardImage;
    this.relativeLayoutMeetingRoomItem = relativeLayoutMeetingRoomItem;
    this.roomImage = roomImage;
    this.textViewApprovedStatus = textViewApprovedStatus;
    this.textViewMeetingRoomAmenities = textViewMeetingRoomAmenities;
    this.textViewMeetingRoomCapacity = textViewMeetingRoomCapacity;
    this.textViewMeetingRoomDate = textViewMeetingRoomDate;
    this.textViewMeetingRoomLocation = textViewMeetingRoomLocation;
    this.textViewMeetingRoomStatus = textViewMeetingRoomStatus;
    this.textViewMeetingRoomTime = textViewMeetingRoomTime;
    this.textViewMeetingRoomTitle = textViewMeetingRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not become layout params until
    // a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, the view is added
    // afterwards, so bind always receives the inflated root rather than the parent. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_meeting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingRoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching. When a view is missing, the break leaves
      // id holding exactly the view that was not found.
      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.card_image;
      // The generic lookup takes its type from the variable. A view under card_image that is not a
      // CardView throws ClassCastException instead of the missing-view error.
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Taken from the root cast rather than a lookup, because findChildViewById searches only
      // below the root. id keeps its previous value since this step cannot miss.
      ConstraintLayout relativeLayoutMeetingRoomItem = (ConstraintLayout) rootView;

      // For example, if arrow_right and card_image are found but room_image is not, the break
      // fires with id equal to R.id.room_image, and the exception names that resource.
      id = R.id.room_image;
      RoundedImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.textView_approved_status;
      FFTextView textViewApprovedStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprovedStatus == null) {
        break missingId;
      }

      id = R.id.textView_meeting_room_amenities;
      FFTextView textViewMeetingRoomAmenities = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingRoomAmenities == null) {
        break missingId;
      }

      id = R.id.textView_meeting_room_capacity;
      FFTextView textViewMeetingRoomCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingRoomCapacity == null) {
        break missingId;
      }

      id = R.id.textView_meeting_room_date;
      FFTextView textViewMeetingRoomDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingRoomDate == null) {
        break missingId;
      }

      id = R.id.textView_meeting_room_location;
      FFTextView textViewMeetingRoomLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingRoomLocation == null) {
        break missingId;
      }

      id = R.id.textView_meeting_room_status;
      FFTextView textViewMeetingRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingRoomStatus == null) {
        break missingId;
      }

      id = R.id.textView_meeting_room_time;
      FFTextView textViewMeetingRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingRoomTime == null) {
        break missingId;
      }

      id = R.id.textView_meeting_room_title;
      FFTextView textViewMeetingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingRoomTitle == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded. The root cast repeats the earlier one
      // and yields the same instance, so a non-ConstraintLayout root would already have failed.
      return new ItemMeetingRoomBinding((ConstraintLayout) rootView, arrowRight, cardImage,
          relativeLayoutMeetingRoomItem, roomImage, textViewApprovedStatus,
          textViewMeetingRoomAmenities, textViewMeetingRoomCapacity, textViewMeetingRoomDate,
          textViewMeetingRoomLocation, textViewMeetingRoomStatus, textViewMeetingRoomTime,
          textViewMeetingRoomTitle);
    }
    // Resolves the numeric id to its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
