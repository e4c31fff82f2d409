/*
 * Holds typed references to the views of the fragment_referral layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or call bind on a view that is already inflated. bind looks up each required
 * child by id in a fixed order. It builds the holder only when all ten children are found; the
 * first missing one stops the lookup and raises an exception naming that id. Every field is final,
 * so a holder stays tied to the one view tree it was bound to.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnNext;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView emptyGiftsState;

  @NonNull
  public final LinearLayout giftsList;

  @NonNull
  public final ContentLoadingProgressBar giftsLoader;

  /**
   * Filled from the child whose id is R.id.layout, as bind shows; no id is named layout_2.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextInputLayout referralCode;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView verifyNumberTitle;

  private FragmentReferralBinding(@NonNull LinearLayout rootView, @NonNull FFButton btnNext,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView emptyGiftsState, @NonNull LinearLayout giftsList,
      @NonNull ContentLoadingProgressBar giftsLoader, @NonNull LinearLayout layout_2,
      @NonNull TextInputLayout referralCode, @NonNull RayToolbar toolbar,
      @NonNull TextView verifyNumberTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.description1 = description1;
    this.description2 = description2;
    this.emptyGiftsState = emptyGiftsState;
    this.giftsList = giftsList;
    this.giftsLoader = giftsLoader;
    this.layout_2 = layout_2;
    this.referralCode = referralCode;
    this.toolbar = toolbar;
    this.verifyNumberTitle = verifyNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach, and the root is added
    // by hand below. With true, LayoutInflater would return the parent, and bind would receive the
    // parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      // parent is declared nullable, so a caller must pass a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any break jumps past the return to the exception below. For example, if btnNext is found but
    // description1 is not, id still equals R.id.description1 at the break, and the message names
    // that resource.
    missingId: {
      id = R.id.btnNext;
      FFButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.empty_gifts_state;
      TextView emptyGiftsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftsState == null) {
        break missingId;
      }

      id = R.id.gifts_list;
      LinearLayout giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.gifts_loader;
      ContentLoadingProgressBar giftsLoader = ViewBindings.findChildViewById(rootView, id);
      if (giftsLoader == null) {
        break missingId;
      }

      // The lookup uses the id layout, but the result is stored in layout_2.
      id = R.id.layout;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextInputLayout referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify_number_title;
      TextView verifyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberTitle == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other type fails here
      // with ClassCastException, and only after all lookups have succeeded.
      return new FragmentReferralBinding((LinearLayout) rootView, btnNext, description1,
          description2, emptyGiftsState, giftsList, giftsLoader, layout_2, referralCode, toolbar,
          verifyNumberTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
