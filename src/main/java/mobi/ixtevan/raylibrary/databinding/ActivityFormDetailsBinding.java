/*
 * Binds the views of the form-details layout to typed fields. A caller either inflates the layout
 * with one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by resource id in a fixed order and stops at
 * the first one that is missing, throwing a NullPointerException that names it. Otherwise it hands
 * every view to the private constructor. The toolbar is not kept as a view but wrapped in its own
 * RayToolbarBinding, and the root itself is reached through getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.StatusBadgeView;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Every field is final and assigned once by the private constructor, so a binding reflects the
 * view tree at the moment bind ran and never looks views up again.
 */
public final class ActivityFormDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to RelativeLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddComment;

  /**
   * One of four StatusBadgeView fields. bind only requires each of them to exist, and nothing here
   * chooses which one is shown.
   */
  @NonNull
  public final StatusBadgeView declinedTag;

  @NonNull
  public final View dividerComments;

  @NonNull
  public final View dividerInfo;

  @NonNull
  public final StatusBadgeView doneTag;

  @NonNull
  public final FFEditText editTextMessage;

  @NonNull
  public final ImageButton imageButtonAttach;

  @NonNull
  public final CustomImageView imageViewCancel;

  @NonNull
  public final StatusBadgeView inProgressTag;

  @NonNull
  public final LinearLayout layoutAddComment;

  @NonNull
  public final LinearLayout layoutComments;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final FrameLayout layoutParentFrame;

  @NonNull
  public final RecyclerView outstandingInvoicesRecycler;

  @NonNull
  public final RecyclerView paidInvoicesRecycler;

  @NonNull
  public final StatusBadgeView pendingTag;

  @NonNull
  public final FFTextView ratingTitleText;

  @NonNull
  public final ScrollView scrollViewMain;

  @NonNull
  public final View separator;

  @NonNull
  public final RatingBar starRatingBar;

  @NonNull
  public final FFTextView submitRatingText;

  @NonNull
  public final HorizontalScrollView tagsLayout;

  @NonNull
  public final FFTextView textViewAttachmentsCount;

  @NonNull
  public final FFTextView textViewCancelReason;

  @NonNull
  public final FFTextView textViewCancelTab;

  @NonNull
  public final FFTextView textViewComments;

  @NonNull
  public final FFTextView textViewFormTitle;

  @NonNull
  public final FFTextView textViewId;

  @NonNull
  public final FFTextView textViewIdTitle;

  @NonNull
  public final FFTextView textViewLocation;

  @NonNull
  public final FFTextView textViewLocationTitle;

  @NonNull
  public final FFTextView textViewName;

  @NonNull
  public final FFTextView textViewNameTitle;

  @NonNull
  public final FFTextView textViewPhoneNumber;

  @NonNull
  public final FFTextView textViewPhoneNumberTitle;

  @NonNull
  public final FFTextView textViewPost;

  @NonNull
  public final FFTextView textViewStatus;

  /**
   * A nested binding rather than a view: bind finds the toolbar view and passes it to
   * RayToolbarBinding.bind, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityFormDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddComment,
      @NonNull StatusBadgeView declinedTag, @NonNull View dividerComments,
      @NonNull View dividerInfo, @NonNull StatusBadgeView doneTag,
      @NonNull FFEditText editTextMessage, @NonNull ImageButton imageButtonAttach,
      @NonNull CustomImageView imageViewCancel, @NonNull StatusBadgeView inProgressTag,
      @NonNull LinearLayout layoutAddComment, @NonNull LinearLayout layoutComments,
      @NonNull RelativeLayout layoutFooter, @NonNull FrameLayout layoutParentFrame,
      @NonNull RecyclerView outstandingInvoicesRecycler, @NonNull RecyclerView paidInvoicesRecycler,
      @NonNull StatusBadgeView pendingTag, @NonNull FFTextView ratingTitleText,
      @NonNull ScrollView scrollViewMain, @NonNull View separator, @NonNull RatingBar starRatingBar,
      @NonNull FFTextView submitRatingText, @NonNull HorizontalScrollView tagsLayout,
      @NonNull FFTextView textViewAttachmentsCount, @NonNull FFTextView textViewCancelReason,
      @NonNull FFTextView textViewCancelTab, @NonNull FFTextView textViewComments,
      @NonNull FFTextView textViewFormTitle, @NonNull FFTextView textViewId,
      @NonNull FFTextView textViewIdTitle, @NonNull FFTextView textViewLocation,
      @NonNull FFTextView textViewLocationTitle, @NonNull FFTextView textViewName,
      @NonNull FFTextView textViewNameTitle, @NonNull FFTextView textViewPhoneNumber,
      @NonNull FFTextView textViewPhoneNumberTitle, @NonNull FFTextView textViewPost,
      @NonNull FFTextView textViewStatus, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.declinedTag = declinedTag;
    this.dividerComments = dividerComments;
    this.dividerInfo = dividerInfo;
    this.doneTag = doneTag;
    this.editTextMessage = editTextMessage;
    this.imageButtonAttach = imageButtonAttach;
    this.imageViewCancel = imageViewCancel;
    this.inProgressTag = inProgressTag;
    this.layoutAddComment = layoutAddComment;
    this.layoutComments = layoutComments;
    this.layoutFooter = layoutFooter;
    this.layoutParentFrame = layoutParentFrame;
    this.outstandingInvoicesRecycler = outstandingInvoicesRecycler;
    this.paidInvoicesRecycler = paidInvoicesRecycler;
    this.pendingTag = pendingTag;
    this.ratingTitleText = ratingTitleText;
    this.scrollViewMain = scrollViewMain;
    this.separator = separator;
    this.starRatingBar = starRatingBar;
    this.submitRatingText = submitRatingText;
    this.tagsLayout = tagsLayout;
    this.textViewAttachmentsCount = textViewAttachmentsCount;
    this.textViewCancelReason = textViewCancelReason;
    this.textViewCancelTab = textViewCancelTab;
    this.textViewComments = textViewComments;
    this.textViewFormTitle = textViewFormTitle;
    this.textViewId = textViewId;
    this.textViewIdTitle = textViewIdTitle;
    this.textViewLocation = textViewLocation;
    this.textViewLocationTitle = textViewLocationTitle;
    this.textViewName = textViewName;
    this.textViewNameTitle = textViewNameTitle;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPhoneNumberTitle = textViewPhoneNumberTitle;
    this.textViewPost = textViewPost;
    this.textViewStatus = textViewStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, already typed as RelativeLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and gets no layout
    // parameters from a container; the caller must place it in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A non-null parent still lets
    // the inflater build layout parameters that match that parent's type.
    View root = inflater.inflate(R.layout.activity_form_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any root, not only one produced by inflate, as long as it is a RelativeLayout holding
   * every required id. The lookup order below decides which id is reported when several are
   * missing, because only the first one is named.
   */
  @NonNull
  public static ActivityFormDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_add_comment;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right id but a different class fails here with ClassCastException rather
      // than producing a null.
      Button btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      // Example: if btn_add_comment exists but declinedTag does not, id holds R.id.declinedTag at
      // the break and the message names declinedTag; later views such as doneTag are never looked
      // up.
      id = R.id.declinedTag;
      StatusBadgeView declinedTag = ViewBindings.findChildViewById(rootView, id);
      if (declinedTag == null) {
        break missingId;
      }

      id = R.id.divider_comments;
      // Fields declared as plain View, like this divider, accept any view class, so only their
      // presence is checked.
      View dividerComments = ViewBindings.findChildViewById(rootView, id);
      if (dividerComments == null) {
        break missingId;
      }

      id = R.id.divider_info;
      View dividerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfo == null) {
        break missingId;
      }

      id = R.id.doneTag;
      StatusBadgeView doneTag = ViewBindings.findChildViewById(rootView, id);
      if (doneTag == null) {
        break missingId;
      }

      id = R.id.editText_message;
      FFEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.imageButton_attach;
      ImageButton imageButtonAttach = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAttach == null) {
        break missingId;
      }

      id = R.id.image_view_cancel;
      CustomImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.inProgressTag;
      StatusBadgeView inProgressTag = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTag == null) {
        break missingId;
      }

      id = R.id.layout_add_comment;
      LinearLayout layoutAddComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddComment == null) {
        break missingId;
      }

      id = R.id.layout_comments;
      LinearLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_parent_frame;
      FrameLayout layoutParentFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentFrame == null) {
        break missingId;
      }

      id = R.id.outstanding_invoices_recycler;
      RecyclerView outstandingInvoicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (outstandingInvoicesRecycler == null) {
        break missingId;
      }

      id = R.id.paid_invoices_recycler;
      RecyclerView paidInvoicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paidInvoicesRecycler == null) {
        break missingId;
      }

      id = R.id.pendingTag;
      StatusBadgeView pendingTag = ViewBindings.findChildViewById(rootView, id);
      if (pendingTag == null) {
        break missingId;
      }

      id = R.id.rating_title_text;
      FFTextView ratingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitleText == null) {
        break missingId;
      }

      id = R.id.scrollView_main;
      ScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.star_rating_bar;
      RatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.submit_rating_text;
      FFTextView submitRatingText = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingText == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      HorizontalScrollView tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.textView_attachments_count;
      FFTextView textViewAttachmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttachmentsCount == null) {
        break missingId;
      }

      id = R.id.text_view_cancel_reason;
      FFTextView textViewCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelReason == null) {
        break missingId;
      }

      id = R.id.text_view_cancel_tab;
      FFTextView textViewCancelTab = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelTab == null) {
        break missingId;
      }

      id = R.id.textView_comments;
      FFTextView textViewComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewComments == null) {
        break missingId;
      }

      id = R.id.textView_form_title;
      FFTextView textViewFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormTitle == null) {
        break missingId;
      }

      id = R.id.textView_id;
      FFTextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.textView_id_title;
      FFTextView textViewIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdTitle == null) {
        break missingId;
      }

      id = R.id.textView_location;
      FFTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textView_location_title;
      FFTextView textViewLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationTitle == null) {
        break missingId;
      }

      id = R.id.textView_name;
      FFTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_name_title;
      FFTextView textViewNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameTitle == null) {
        break missingId;
      }

      id = R.id.textView_phone_number;
      FFTextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textView_phone_number_title;
      FFTextView textViewPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.textView_post;
      FFTextView textViewPost = ViewBindings.findChildViewById(rootView, id);
      if (textViewPost == null) {
        break missingId;
      }

      id = R.id.textView_status;
      FFTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and not stored; only the binding built from it below is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so RayToolbarBinding.bind never receives a null view,
      // and it runs before this binding is created.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // This cast is the only check on the root's type. A root that is not a RelativeLayout throws
      // ClassCastException only after all lookups have already succeeded.
      return new ActivityFormDetailsBinding((RelativeLayout) rootView, btnAddComment,
          declinedTag, dividerComments, dividerInfo, doneTag, editTextMessage, imageButtonAttach,
          imageViewCancel, inProgressTag, layoutAddComment, layoutComments, layoutFooter,
          layoutParentFrame, outstandingInvoicesRecycler, paidInvoicesRecycler, pendingTag,
          ratingTitleText, scrollViewMain, separator, starRatingBar, submitRatingText, tagsLayout,
          textViewAttachmentsCount, textViewCancelReason, textViewCancelTab, textViewComments,
          textViewFormTitle, textViewId, textViewIdTitle, textViewLocation, textViewLocationTitle,
          textViewName, textViewNameTitle, textViewPhoneNumber, textViewPhoneNumberTitle,
          textViewPost, textViewStatus, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
