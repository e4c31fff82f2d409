/*
 * Holds direct references to the views of the group profile layout so callers avoid repeated
 * lookups. A caller gets an instance from one of the inflate methods, which inflate the layout and
 * pass its root to bind, or calls bind on a view tree it already has. bind looks up each required
 * child by resource id and only then calls the private constructor. An instance therefore exists
 * only when every view was found; otherwise bind throws rather than returning a partial binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot; the narrower return
 * type of getRoot lets callers here get the CoordinatorLayout without a cast.
 */
public final class ActivityGroupProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final FloatingActionButton buttonCamera;

  @NonNull
  public final FloatingActionButton buttonEdit;

  @NonNull
  public final FFButton buttonX;

  @NonNull
  public final FFEditText editTextTitle;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final HeaderImageView imageViewProfilePic;

  @NonNull
  public final FFTextView labelTitleSmall;

  @NonNull
  public final RelativeLayout layoutRedirect;

  @NonNull
  public final RecyclerView listViewParticipants;

  /**
   * Not found by id lookup: bind assigns the root view itself to this field, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollViewMain;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final FFTextView textViewAddParticipants;

  @NonNull
  public final FFTextView textViewEdit;

  @NonNull
  public final FFTextView textViewExit;

  @NonNull
  public final FFTextView textViewParticipants;

  @NonNull
  public final FFTextView textViewRedirect;

  @NonNull
  public final FFButton textViewRight;

  @NonNull
  public final FFTextView textViewTitle;

  @NonNull
  public final RayToolbar toolbar;

  private ActivityGroupProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backIcon,
      @NonNull FloatingActionButton buttonCamera, @NonNull FloatingActionButton buttonEdit,
      @NonNull FFButton buttonX, @NonNull FFEditText editTextTitle, @NonNull View firstSeparator,
      @NonNull HeaderImageView imageViewProfilePic, @NonNull FFTextView labelTitleSmall,
      @NonNull RelativeLayout layoutRedirect, @NonNull RecyclerView listViewParticipants,
      @NonNull CoordinatorLayout mainLayout, @NonNull NestedScrollView scrollViewMain,
      @NonNull View secondSeparator, @NonNull FFTextView textViewAddParticipants,
      @NonNull FFTextView textViewEdit, @NonNull FFTextView textViewExit,
      @NonNull FFTextView textViewParticipants, @NonNull FFTextView textViewRedirect,
      @NonNull FFButton textViewRight, @NonNull FFTextView textViewTitle,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.buttonCamera = buttonCamera;
    this.buttonEdit = buttonEdit;
    this.buttonX = buttonX;
    this.editTextTitle = editTextTitle;
    this.firstSeparator = firstSeparator;
    this.imageViewProfilePic = imageViewProfilePic;
    this.labelTitleSmall = labelTitleSmall;
    this.layoutRedirect = layoutRedirect;
    this.listViewParticipants = listViewParticipants;
    this.mainLayout = mainLayout;
    this.scrollViewMain = scrollViewMain;
    this.secondSeparator = secondSeparator;
    this.textViewAddParticipants = textViewAddParticipants;
    this.textViewEdit = textViewEdit;
    this.textViewExit = textViewExit;
    this.textViewParticipants = textViewParticipants;
    this.textViewRedirect = textViewRedirect;
    this.textViewRight = textViewRight;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching is left false here and done below by hand, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_group_profile, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, including one inflated elsewhere, but
   * rootView is cast to CoordinatorLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  public static ActivityGroupProfileBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and the block is left it still
    // names the view that was missing.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and falls
    // to the error path after the block. Lookups run in field order, so only the first missing
    // view is reported. For example, if both back_icon and toolbar are absent, the message names
    // back_icon.
    missingId: {
      id = R.id.appBar;
      // The returned view is cast to the declared type at assignment, so a view with the right id
      // but another class throws ClassCastException instead of reaching the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.button_camera;
      FloatingActionButton buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_edit;
      FloatingActionButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_x;
      FFButton buttonX = ViewBindings.findChildViewById(rootView, id);
      if (buttonX == null) {
        break missingId;
      }

      id = R.id.editText_title;
      FFEditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.imageView_profile_pic;
      HeaderImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.label_title_small;
      FFTextView labelTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleSmall == null) {
        break missingId;
      }

      id = R.id.layout_redirect;
      RelativeLayout layoutRedirect = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedirect == null) {
        break missingId;
      }

      id = R.id.listView_participants;
      RecyclerView listViewParticipants = ViewBindings.findChildViewById(rootView, id);
      if (listViewParticipants == null) {
        break missingId;
      }

      // No lookup for the root: mainLayout is rootView cast, so it cannot be missing and needs no
      // id check.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.scrollView_main;
      NestedScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.textView_add_participants;
      FFTextView textViewAddParticipants = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddParticipants == null) {
        break missingId;
      }

      id = R.id.textView_edit;
      FFTextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.textView_exit;
      FFTextView textViewExit = ViewBindings.findChildViewById(rootView, id);
      if (textViewExit == null) {
        break missingId;
      }

      id = R.id.textView_participants;
      FFTextView textViewParticipants = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipants == null) {
        break missingId;
      }

      id = R.id.textView_redirect;
      FFTextView textViewRedirect = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedirect == null) {
        break missingId;
      }

      id = R.id.textView_right;
      FFButton textViewRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRight == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast again for the
      // private root field, giving the same object as mainLayout.
      return new ActivityGroupProfileBinding((CoordinatorLayout) rootView, appBar, backIcon,
          buttonCamera, buttonEdit, buttonX, editTextTitle, firstSeparator, imageViewProfilePic,
          labelTitleSmall, layoutRedirect, listViewParticipants, mainLayout, scrollViewMain,
          secondSeparator, textViewAddParticipants, textViewEdit, textViewExit, textViewParticipants,
          textViewRedirect, textViewRight, textViewTitle, toolbar);
    }
    // Turns the numeric id left by the failing step into its package:id/name form, so a missing
    // toolbar gives a name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, which keeps every @NonNull field
    // accurate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
