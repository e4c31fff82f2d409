/*
 * Binds the lease members layout to nine typed child views: an add button, a scroll container,
 * error text, a loader, and title and container pairs for owners and regular members, plus a
 * separator. inflate builds the tree and passes its root to bind. bind resolves each ID in
 * sequence and constructs the binding only when all nine are found. The constructor sets each
 * final field once, and nothing else writes to them. A missing view stops bind with a
 * NullPointerException naming its resource, so callers never see a partly filled binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;

public final class FragmentLeaseMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Material FloatingActionButton reference. The binding attaches no click handling to it.
   */
  @NonNull
  public final FloatingActionButton addLeaseMember;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView errorText;

  /**
   * LoaderView reference. This class only stores it and calls nothing on it.
   */
  @NonNull
  public final LoaderView loader;

  @NonNull
  public final TextView ownerTitle;

  /**
   * ownersContainer and regularMembersContainer are LinearLayouts. The binding adds no children to
   * them and only holds the references.
   */
  @NonNull
  public final LinearLayout ownersContainer;

  @NonNull
  public final TextView regularMemberTitle;

  @NonNull
  public final LinearLayout regularMembersContainer;

  @NonNull
  public final View separator;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads that
   * call it.
   */
  private FragmentLeaseMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addLeaseMember, @NonNull ScrollView content,
      @NonNull TextView errorText, @NonNull LoaderView loader, @NonNull TextView ownerTitle,
      @NonNull LinearLayout ownersContainer, @NonNull TextView regularMemberTitle,
      @NonNull LinearLayout regularMembersContainer, @NonNull View separator) {
    this.rootView = rootView;
    this.addLeaseMember = addLeaseMember;
    this.content = content;
    this.errorText = errorText;
    this.loader = loader;
    this.ownerTitle = ownerTitle;
    this.ownersContainer = ownersContainer;
    this.regularMemberTitle = regularMemberTitle;
    this.regularMembersContainer = regularMembersContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind later casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_lease_members, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaseMembersBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break leaves it pointing at the missing view. For
    // example, if ownerTitle is absent, the first four lookups succeed, id equals R.id.ownerTitle,
    // and the remaining four IDs are not searched.
    missingId: {
      id = R.id.addLeaseMember;
      FloatingActionButton addLeaseMember = ViewBindings.findChildViewById(rootView, id);
      if (addLeaseMember == null) {
        break missingId;
      }

      id = R.id.content;
      // Declared as ScrollView. A view of another class under this ID passes the null check but
      // fails the assignment with a ClassCastException.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.ownerTitle;
      TextView ownerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.ownersContainer;
      LinearLayout ownersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownersContainer == null) {
        break missingId;
      }

      id = R.id.regularMemberTitle;
      TextView regularMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularMemberTitle == null) {
        break missingId;
      }

      id = R.id.regularMembersContainer;
      LinearLayout regularMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularMembersContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new FragmentLeaseMembersBinding((ConstraintLayout) rootView, addLeaseMember, content,
          errorText, loader, ownerTitle, ownersContainer, regularMemberTitle,
          regularMembersContainer, separator);
    }
    // Turns the numeric ID into its resource name for the message. getResourceName itself throws
    // if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
