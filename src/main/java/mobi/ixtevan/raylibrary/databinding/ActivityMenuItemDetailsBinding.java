/*
 * Gives typed access to the views of the menu item details layout, rooted in a ConstraintLayout.
 * inflate builds the view tree from the layout resource, optionally adds it to a supplied parent,
 * and hands it to bind. bind resolves twenty-one child views by id in a fixed order. If every view
 * is present, it passes them with the root to the private constructor; otherwise it throws naming
 * the first id it could not find. Callers then read the public final fields or getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Each field is public, final and non-null for the binding's lifetime, since bind never constructs
 * an instance after a failed lookup. Only the references are fixed; the views themselves stay
 * mutable.
 */
public final class ActivityMenuItemDetailsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView addItemsDescription;

  @NonNull
  public final RecyclerView addItemsRecyclerView;

  @NonNull
  public final FFTextView addItemsTitle;

  @NonNull
  public final MaterialSwitch applyCreditsSwitch;

  @NonNull
  public final RelativeLayout applyPayWithCreditsLayout;

  @NonNull
  public final TextView applyXCreditsText;

  @NonNull
  public final FFButton btnAdd;

  @NonNull
  public final FFTextView btnMinus;

  @NonNull
  public final FFTextView btnPlus;

  @NonNull
  public final Chip creditPriceChip;

  @NonNull
  public final FFTextView customizationDescription;

  @NonNull
  public final RecyclerView customizationRecyclerView;

  @NonNull
  public final FFTextView customizationTitle;

  @NonNull
  public final AppCompatEditText editTextAddComments;

  @NonNull
  public final HeaderImageView imageViewHeader;

  @NonNull
  public final TextView orText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final View separatorExtraAdditions;

  @NonNull
  public final FFTextView textViewCount;

  @NonNull
  public final FFTextView textViewIngrediants;

  @NonNull
  public final FFTextView textViewTotal;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbours share a type,
   * such as the many FFTextView fields and the two RecyclerView fields, so a swap would still
   * compile and would bind the wrong view to a field.
   */
  private ActivityMenuItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView addItemsDescription, @NonNull RecyclerView addItemsRecyclerView,
      @NonNull FFTextView addItemsTitle, @NonNull MaterialSwitch applyCreditsSwitch,
      @NonNull RelativeLayout applyPayWithCreditsLayout, @NonNull TextView applyXCreditsText,
      @NonNull FFButton btnAdd, @NonNull FFTextView btnMinus, @NonNull FFTextView btnPlus,
      @NonNull Chip creditPriceChip, @NonNull FFTextView customizationDescription,
      @NonNull RecyclerView customizationRecyclerView, @NonNull FFTextView customizationTitle,
      @NonNull AppCompatEditText editTextAddComments, @NonNull HeaderImageView imageViewHeader,
      @NonNull TextView orText, @NonNull LinearLayout priceLayout,
      @NonNull View separatorExtraAdditions, @NonNull FFTextView textViewCount,
      @NonNull FFTextView textViewIngrediants, @NonNull FFTextView textViewTotal) {
    this.rootView = rootView;
    this.addItemsDescription = addItemsDescription;
    this.addItemsRecyclerView = addItemsRecyclerView;
    this.addItemsTitle = addItemsTitle;
    this.applyCreditsSwitch = applyCreditsSwitch;
    this.applyPayWithCreditsLayout = applyPayWithCreditsLayout;
    this.applyXCreditsText = applyXCreditsText;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.creditPriceChip = creditPriceChip;
    this.customizationDescription = customizationDescription;
    this.customizationRecyclerView = customizationRecyclerView;
    this.customizationTitle = customizationTitle;
    this.editTextAddComments = editTextAddComments;
    this.imageViewHeader = imageViewHeader;
    this.orText = orText;
    this.priceLayout = priceLayout;
    this.separatorExtraAdditions = separatorExtraAdditions;
    this.textViewCount = textViewCount;
    this.textViewIngrediants = textViewIngrediants;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so no parent-derived
    // layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the root is added by hand below, and
    // that step needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_menu_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child below rootView and only casts rootView to ConstraintLayout at the end, so
   * a root of another type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityMenuItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view that
    // was not found; later steps are never attempted once one fails.
    missingId: {
      id = R.id.add_items_description;
      FFTextView addItemsDescription = ViewBindings.findChildViewById(rootView, id);
      if (addItemsDescription == null) {
        break missingId;
      }

      id = R.id.add_items_recyclerView;
      RecyclerView addItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_items_title;
      FFTextView addItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addItemsTitle == null) {
        break missingId;
      }

      id = R.id.apply_credits_switch;
      MaterialSwitch applyCreditsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyCreditsSwitch == null) {
        break missingId;
      }

      id = R.id.apply_pay_with_credits_layout;
      RelativeLayout applyPayWithCreditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyPayWithCreditsLayout == null) {
        break missingId;
      }

      id = R.id.apply_x_credits_text;
      // The lookup is generic and the type comes from the variable. If the view with this id is
      // not a TextView, the implicit cast throws ClassCastException here instead of returning
      // null.
      TextView applyXCreditsText = ViewBindings.findChildViewById(rootView, id);
      if (applyXCreditsText == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // The same implicit cast applies here: a view with this id that is not an FFButton fails
      // with ClassCastException, not with the missing-id message.
      FFButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      FFTextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      FFTextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.credit_price_chip;
      Chip creditPriceChip = ViewBindings.findChildViewById(rootView, id);
      if (creditPriceChip == null) {
        break missingId;
      }

      id = R.id.customization_description;
      FFTextView customizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (customizationDescription == null) {
        break missingId;
      }

      id = R.id.customization_recyclerView;
      RecyclerView customizationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customizationRecyclerView == null) {
        break missingId;
      }

      id = R.id.customization_title;
      FFTextView customizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customizationTitle == null) {
        break missingId;
      }

      id = R.id.editText_add_comments;
      AppCompatEditText editTextAddComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddComments == null) {
        break missingId;
      }

      id = R.id.imageView_header;
      HeaderImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.separator_extra_additions;
      // Bound as a plain View, so any view type carrying this id satisfies the lookup.
      View separatorExtraAdditions = ViewBindings.findChildViewById(rootView, id);
      if (separatorExtraAdditions == null) {
        break missingId;
      }

      id = R.id.textView_count;
      FFTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textView_ingrediants;
      FFTextView textViewIngrediants = ViewBindings.findChildViewById(rootView, id);
      if (textViewIngrediants == null) {
        break missingId;
      }

      id = R.id.textView_total;
      FFTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the arguments follow the constructor's
      // parameter order one for one.
      return new ActivityMenuItemDetailsBinding((ConstraintLayout) rootView, addItemsDescription,
          addItemsRecyclerView, addItemsTitle, applyCreditsSwitch, applyPayWithCreditsLayout,
          applyXCreditsText, btnAdd, btnMinus, btnPlus, creditPriceChip, customizationDescription,
          customizationRecyclerView, customizationTitle, editTextAddComments, imageViewHeader,
          orText, priceLayout, separatorExtraAdditions, textViewCount, textViewIngrediants,
          textViewTotal);
    }
    // getResourceName gives the full package:type/entry form, so a missing total view yields a
    // message ending in id/textView_total.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no partially bound instance ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
