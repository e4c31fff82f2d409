/*
 * Binds the visitor-row layout: a FrameLayout root holding a check box, three image views and four
 * text views. inflate creates the tree from R.layout.view_visitor_row and passes it to bind. bind
 * finds the eight children by id once and returns an instance whose fields never change. Its root
 * appears twice, through getRoot and as vRow.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class ViewVisitorRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivDeleteVisitor;

  @NonNull
  public final ImageView ivDot;

  /**
   * bind casts the view found under R.id.ivUserImage to RoundedImageView, so that view must be of
   * this type or ClassCastException is thrown.
   */
  @NonNull
  public final RoundedImageView ivUserImage;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Holds the same FrameLayout as rootView, because bind assigns it from the root by a cast, not
   * by an id lookup.
   */
  @NonNull
  public final FrameLayout vRow;

  private ViewVisitorRowBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView ivDeleteVisitor, @NonNull ImageView ivDot,
      @NonNull RoundedImageView ivUserImage, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvNationality, @NonNull TextView tvPhoneNumber,
      @NonNull FrameLayout vRow) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivDeleteVisitor = ivDeleteVisitor;
    this.ivDot = ivDot;
    this.ivUserImage = ivUserImage;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vRow = vRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitorRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; without a parent, layout params come from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step, so the method returns the row root whether or not
    // it is added to parent.
    View root = inflater.inflate(R.layout.view_visitor_row, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in field order and stops at the first missing one. For example, with
   * tvEmail absent, the four views before it are found, id equals R.id.tvEmail when the block
   * exits, and that name is reported.
   */
  @NonNull
  public static ViewVisitorRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivDeleteVisitor;
      AppCompatImageView ivDeleteVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVisitor == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      RoundedImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root stands in for vRow directly, so that field cannot be missing. This cast and the
      // one in the constructor call both require a FrameLayout root.
      FrameLayout vRow = (FrameLayout) rootView;

      return new ViewVisitorRowBinding((FrameLayout) rootView, checkBox, ivDeleteVisitor, ivDot,
          ivUserImage, tvEmail, tvName, tvNationality, tvPhoneNumber, vRow);
    }
    // Runs only after a break and names the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
