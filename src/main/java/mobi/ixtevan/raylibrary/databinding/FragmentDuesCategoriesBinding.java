/*
 * Binds the dues categories fragment layout: a tab layout and a ViewPager2, two FFTextView labels,
 * three BalanceFieldCustomView fields, a separator and an included toolbar. inflate produces the
 * root, and bind resolves the children in a fixed order, nesting the toolbar in a
 * RayToolbarBinding. Every reference in the resulting holder is final, so callers read views
 * straight from its fields. bind throws with the first absent ID rather than returning a partly
 * filled binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.BalanceFieldCustomView;
import mobi.ixtevan.rayui.FFTextView;

public final class FragmentDuesCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ViewTotalPaidSeparator;

  @NonNull
  public final TabLayout tabLayoutCategories;

  @NonNull
  public final FFTextView textViewCurrentTime;

  @NonNull
  public final FFTextView textViewLabel;

  /**
   * Holds the nested binding of the included toolbar layout rather than its view; bind builds it
   * from the view found under R.id.toolbar.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final BalanceFieldCustomView vFirstField;

  @NonNull
  public final BalanceFieldCustomView vSecondField;

  @NonNull
  public final BalanceFieldCustomView vThirdField;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, which passes every view only after it has been
   * found.
   */
  private FragmentDuesCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ViewTotalPaidSeparator, @NonNull TabLayout tabLayoutCategories,
      @NonNull FFTextView textViewCurrentTime, @NonNull FFTextView textViewLabel,
      @NonNull RayToolbarBinding toolbar, @NonNull BalanceFieldCustomView vFirstField,
      @NonNull BalanceFieldCustomView vSecondField, @NonNull BalanceFieldCustomView vThirdField,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ViewTotalPaidSeparator = ViewTotalPaidSeparator;
    this.tabLayoutCategories = tabLayoutCategories;
    this.textViewCurrentTime = textViewCurrentTime;
    this.textViewLabel = textViewLabel;
    this.toolbar = toolbar;
    this.vFirstField = vFirstField;
    this.vSecondField = vSecondField;
    this.vThirdField = vThirdField;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuesCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done afterwards by hand so the binding
    // wraps the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dues_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuesCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if the separator and
    // tab layout exist but textView_current_time does not, id is left at
    // R.id.textView_current_time and the remaining six lookups, including the toolbar, never run.
    missingId: {
      id = R.id.View_total_paid_separator;
      View ViewTotalPaidSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ViewTotalPaidSeparator == null) {
        break missingId;
      }

      id = R.id.tabLayout_categories;
      TabLayout tabLayoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCategories == null) {
        break missingId;
      }

      id = R.id.textView_current_time;
      FFTextView textViewCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentTime == null) {
        break missingId;
      }

      id = R.id.textView_label;
      FFTextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before the balance
      // fields and the pager are searched.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.vFirstField;
      BalanceFieldCustomView vFirstField = ViewBindings.findChildViewById(rootView, id);
      if (vFirstField == null) {
        break missingId;
      }

      id = R.id.vSecondField;
      BalanceFieldCustomView vSecondField = ViewBindings.findChildViewById(rootView, id);
      if (vSecondField == null) {
        break missingId;
      }

      id = R.id.vThirdField;
      BalanceFieldCustomView vThirdField = ViewBindings.findChildViewById(rootView, id);
      if (vThirdField == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the nested toolbar binding, not the
      // raw toolbar view, is what gets stored.
      return new FragmentDuesCategoriesBinding((ConstraintLayout) rootView, ViewTotalPaidSeparator,
          tabLayoutCategories, textViewCurrentTime, textViewLabel, binding_toolbar, vFirstField,
          vSecondField, vThirdField, viewpager);
    }
    // Turns the numeric ID left by the break into its resource name, so the exception identifies
    // the missing element rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
