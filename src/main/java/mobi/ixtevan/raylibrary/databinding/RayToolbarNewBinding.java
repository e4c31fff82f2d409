/*
 * Wraps an inflated toolbar layout whose root is a RelativeLayout and holds typed references to
 * twelve child views plus the root, so callers avoid repeated findViewById calls. The constructor
 * is private, so there are two ways to get an instance: inflate, which inflates the layout and
 * hands the result to bind, or bind called on an already inflated view. bind checks each required
 * child in a fixed order and throws on the first one missing, so an instance that exists never
 * holds a null reference.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class RayToolbarNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed through the
   * public toolbar field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final CustomImageView buttonExtra;

  @NonNull
  public final CustomImageView buttonRight;

  @NonNull
  public final RoundedImageView buttonRightDomain;

  @NonNull
  public final AppCompatImageView dropDownIcon;

  @NonNull
  public final Toolbar effectiveToolbar;

  @NonNull
  public final TextView labelTitleBig;

  @NonNull
  public final TextView labelTitleSmall;

  @NonNull
  public final RoundedImageView leftDomainImage;

  @NonNull
  public final Button rightText;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View separator;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Reached only from bind after every lookup has succeeded, which is what lets all fields be
   * marked non-null.
   */
  private RayToolbarNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull CustomImageView buttonExtra,
      @NonNull CustomImageView buttonRight, @NonNull RoundedImageView buttonRightDomain,
      @NonNull AppCompatImageView dropDownIcon, @NonNull Toolbar effectiveToolbar,
      @NonNull TextView labelTitleBig, @NonNull TextView labelTitleSmall,
      @NonNull RoundedImageView leftDomainImage, @NonNull Button rightText,
      @NonNull SearchBar searchBar, @NonNull View separator, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buttonExtra = buttonExtra;
    this.buttonRight = buttonRight;
    this.buttonRightDomain = buttonRightDomain;
    this.dropDownIcon = dropDownIcon;
    this.effectiveToolbar = effectiveToolbar;
    this.labelTitleBig = labelTitleBig;
    this.labelTitleSmall = labelTitleSmall;
    this.leftDomainImage = leftDomainImage;
    this.rightText = rightText;
    this.searchBar = searchBar;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout params and is not
   * attached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static RayToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params suited to that container,
   * and always inflates detached. Attaching is done separately with addView when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static RayToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ray_toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Finds each child under rootView in declaration order. ViewBindings.findChildViewById returns a
   * generic type, so a view of an unexpected class fails with ClassCastException at the assignment
   * rather than coming back as null.
   */
  @NonNull
  public static RayToolbarNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the missing view's id; reaching the return means all twelve children were
    // found.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.button_extra;
      CustomImageView buttonExtra = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtra == null) {
        break missingId;
      }

      id = R.id.button_right;
      CustomImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.button_right_domain;
      RoundedImageView buttonRightDomain = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightDomain == null) {
        break missingId;
      }

      id = R.id.drop_down_icon;
      AppCompatImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.effective_toolbar;
      Toolbar effectiveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (effectiveToolbar == null) {
        break missingId;
      }

      id = R.id.label_title_big;
      TextView labelTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleBig == null) {
        break missingId;
      }

      id = R.id.label_title_small;
      TextView labelTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleSmall == null) {
        break missingId;
      }

      id = R.id.left_domain_image;
      RoundedImageView leftDomainImage = ViewBindings.findChildViewById(rootView, id);
      if (leftDomainImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      Button rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException only once every child has been found.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new RayToolbarNewBinding((RelativeLayout) rootView, backIcon, buttonExtra, buttonRight,
          buttonRightDomain, dropDownIcon, effectiveToolbar, labelTitleBig, labelTitleSmall,
          leftDomainImage, rightText, searchBar, separator, toolbar);
    }
    // Turns the numeric id into its resource name so the message names the view. For example, a
    // layout without the searchBar id passes ten lookups and reports searchBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
