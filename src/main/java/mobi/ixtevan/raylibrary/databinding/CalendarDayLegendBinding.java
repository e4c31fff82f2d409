/*
 * Binds the calendar_day_legend layout, holding its LinearLayout root and seven TextViews. The
 * inflate overloads create the view tree and end in bind. bind resolves legend_text_1 through
 * legend_text_7 in order and builds the binding only when all seven are present. The field names
 * number the views one to seven as the ids do. Callers that set the texts in a loop have to list
 * the seven fields themselves, because they are separate fields rather than an array.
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
 * View binding for calendar_day_legend: the row of seven week-day names above a calendar.
 */
public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView legendText1;

  @NonNull
  public final android.widget.TextView legendText2;

  @NonNull
  public final android.widget.TextView legendText3;

  @NonNull
  public final android.widget.TextView legendText4;

  @NonNull
  public final android.widget.TextView legendText5;

  @NonNull
  public final android.widget.TextView legendText6;

  @NonNull
  public final android.widget.TextView legendText7;

  /**
   * Takes the root plus all seven views in id order. It is private, so instances come only from
   * bind.
   */
  private CalendarDayLegendBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView legendText1, @NonNull android.widget.TextView legendText2, @NonNull android.widget.TextView legendText3, @NonNull android.widget.TextView legendText4, @NonNull android.widget.TextView legendText5, @NonNull android.widget.TextView legendText6, @NonNull android.widget.TextView legendText7) {
    this.rootView = rootView;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Adding it happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view. Success returns from inside.
    missingId: {
      // Lookups go in number order, so the reported id is the lowest-numbered one absent. For
      // example, with legend_text_4 and legend_text_6 both missing, the message names
      // legend_text_4.
      id = R.id.legend_text_1;
      android.widget.TextView legendText1 = ViewBindings.findChildViewById(rootView, id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.legend_text_2;
      android.widget.TextView legendText2 = ViewBindings.findChildViewById(rootView, id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.legend_text_3;
      android.widget.TextView legendText3 = ViewBindings.findChildViewById(rootView, id);
      if (legendText3 == null) {
        break missingId;
      }

      id = R.id.legend_text_4;
      android.widget.TextView legendText4 = ViewBindings.findChildViewById(rootView, id);
      if (legendText4 == null) {
        break missingId;
      }

      id = R.id.legend_text_5;
      android.widget.TextView legendText5 = ViewBindings.findChildViewById(rootView, id);
      if (legendText5 == null) {
        break missingId;
      }

      id = R.id.legend_text_6;
      android.widget.TextView legendText6 = ViewBindings.findChildViewById(rootView, id);
      if (legendText6 == null) {
        break missingId;
      }

      id = R.id.legend_text_7;
      android.widget.TextView legendText7 = ViewBindings.findChildViewById(rootView, id);
      if (legendText7 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast needs a LinearLayout root.
      return new CalendarDayLegendBinding((android.widget.LinearLayout) rootView, legendText1, legendText2, legendText3, legendText4, legendText5, legendText6, legendText7);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
