/*
 * Binds the calendar_day layout: a FrameLayout root holding a plain View and a TextView found by
 * id. inflate builds the view tree and passes its root to bind. bind looks up round_background and
 * then day_text, returning a binding only when both exist and otherwise throwing
 * NullPointerException naming the absent one.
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
 * View binding for calendar_day.
 */
public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed as View, so any view class in the layout fits this id.
   */
  @NonNull
  public final android.view.View roundBackground;

  @NonNull
  public final android.widget.TextView dayText;

  private CalendarDayBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View roundBackground, @NonNull android.widget.TextView dayText) {
    this.rootView = rootView;
    this.roundBackground = roundBackground;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Resolves the root's layout params against the parent without attaching. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failing id out of the block. round_background is checked before
    // day_text, so it is reported first when both are absent.
    missingId: {
      id = R.id.round_background;
      android.view.View roundBackground = ViewBindings.findChildViewById(rootView, id);
      if (roundBackground == null) {
        break missingId;
      }

      id = R.id.day_text;
      android.widget.TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, unlike the LinearLayout roots of the other
      // bindings.
      return new CalendarDayBinding((android.widget.FrameLayout) rootView, roundBackground, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
