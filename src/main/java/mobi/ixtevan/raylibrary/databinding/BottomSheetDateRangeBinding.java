/*
 * Binds the bottom_sheet_date_range layout. inflate builds the view tree and passes its root to
 * bind. bind looks up eight TextViews by id and stores them, with the LinearLayout root, in final
 * fields. A caller can skip inflate and call bind on a view it already holds, as long as that view
 * is a LinearLayout containing every one of the eight ids. Lookups run in a fixed order and stop
 * at the first absent id, so the exception names only that view even when several are missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout bottom_sheet_date_range: the root and every child view with an id.
 */
public final class BottomSheetDateRangeBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final TextView past3Months;

  @NonNull
  public final TextView past6Months;

  @NonNull
  public final TextView pastDay;

  @NonNull
  public final TextView pastMonth;

  @NonNull
  public final TextView pastWeek;

  @NonNull
  public final TextView pastYear;

  @NonNull
  public final TextView sortByType;

  private BottomSheetDateRangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTime,
      @NonNull TextView past3Months,
      @NonNull TextView past6Months,
      @NonNull TextView pastDay,
      @NonNull TextView pastMonth,
      @NonNull TextView pastWeek,
      @NonNull TextView pastYear,
      @NonNull TextView sortByType) {
    this.rootView = rootView;
    this.allTime = allTime;
    this.past3Months = past3Months;
    this.past6Months = past6Months;
    this.pastDay = pastDay;
    this.pastMonth = pastMonth;
    this.pastWeek = pastWeek;
    this.pastYear = pastYear;
    this.sortByType = sortByType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for the root from
    // the parent's type without adding it. Attaching happens below only on request, and
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the id that failed.
      // For example, if past_day is absent, the first three lookups succeed, id is R.id.past_day,
      // and the message names past_day.
      id = R.id.all_time;
      TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.past_3_months;
      TextView past3Months = ViewBindings.findChildViewById(rootView, id);
      if (past3Months == null) {
        break missingId;
      }

      id = R.id.past_6_months;
      TextView past6Months = ViewBindings.findChildViewById(rootView, id);
      if (past6Months == null) {
        break missingId;
      }

      id = R.id.past_day;
      TextView pastDay = ViewBindings.findChildViewById(rootView, id);
      if (pastDay == null) {
        break missingId;
      }

      id = R.id.past_month;
      TextView pastMonth = ViewBindings.findChildViewById(rootView, id);
      if (pastMonth == null) {
        break missingId;
      }

      id = R.id.past_week;
      TextView pastWeek = ViewBindings.findChildViewById(rootView, id);
      if (pastWeek == null) {
        break missingId;
      }

      id = R.id.past_year;
      TextView pastYear = ViewBindings.findChildViewById(rootView, id);
      if (pastYear == null) {
        break missingId;
      }

      id = R.id.sort_by_type;
      TextView sortByType = ViewBindings.findChildViewById(rootView, id);
      if (sortByType == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BottomSheetDateRangeBinding((LinearLayout) rootView, allTime, past3Months, past6Months, pastDay, pastMonth, pastWeek, pastYear, sortByType);
    }
    // getResourceName turns the integer id into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
