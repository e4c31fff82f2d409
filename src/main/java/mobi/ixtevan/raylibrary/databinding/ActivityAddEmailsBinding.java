/*
 * Binds the add-emails layout to typed fields. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then hands the root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names it. Otherwise it casts the root to ConstraintLayout and builds the binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#activity_add_emails}.
 */
public final class ActivityAddEmailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addEmail;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final RayToolbar toolbar;

  private ActivityAddEmailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addEmail, @NonNull TextView emptyState,
      @NonNull RecyclerView recycler, @NonNull View separator, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.emptyState = emptyState;
    this.recycler = recycler;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that bind receives the layout's own root
    // rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_add_emails, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so breaking out of the labeled block leaves id holding
    // the view that was not found.
    missingId: {
      id = R.id.add_email;
      FloatingActionButton addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAddEmailsBinding((ConstraintLayout) rootView, addEmail, emptyState,
          recycler, separator, toolbar);
    }
    // getResourceName turns the int id into its resource name for the message, e.g. a missing
    // toolbar is reported by its name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
