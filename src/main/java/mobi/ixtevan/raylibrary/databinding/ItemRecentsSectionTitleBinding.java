/*
 * Wraps the recents section header row: a FrameLayout root with one TextView, sectionTitle, for
 * the header text. Both inflate overloads pass the inflated view to bind, which finds the TextView
 * by id and builds the binding only when it exists. getRoot returns the FrameLayout for attaching.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for item_recents_section_title.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItemRecentsSectionTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  private ItemRecentsSectionTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the header's own root for bind, while a given parent
    // still resolves its layout params. Attaching is done just below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recents_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentsSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemRecentsSectionTitleBinding((FrameLayout) rootView, sectionTitle);
    }
    // The id becomes its package:id/entry name so the message names section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
