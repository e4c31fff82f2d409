/*
 * Binds the calendar_header layout: a LinearLayout root with a single TextView,
 * ex_four_header_text. inflate builds the view tree and passes its root to bind. bind returns a
 * binding when that TextView is present and otherwise throws NullPointerException with its
 * resource name.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for calendar_header.
 */
public final class CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView exFourHeaderText;

  private CalendarHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView exFourHeaderText) {
    this.rootView = rootView;
    this.exFourHeaderText = exFourHeaderText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean ex_four_header_text is absent.
    missingId: {
      id = R.id.ex_four_header_text;
      android.widget.TextView exFourHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (exFourHeaderText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new CalendarHeaderBinding((android.widget.LinearLayout) rootView, exFourHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
