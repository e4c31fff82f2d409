/*
 * Binds the visit request layout, with its company and host pickers, to typed fields. inflate
 * builds R.layout.fragment_visit_request and passes the root to bind, which resolves eleven ids in
 * order: ten views stored directly, plus the toolbar, whose subtree becomes a nested
 * RayToolbarBinding. The first null lookup ends the chain and throws with that id's resource name.
 * Otherwise the private constructor stores every result in final fields.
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

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * A binding exists only once all eleven lookups succeed, so each field found by id is non-null for
 * the binding's lifetime.
 */
public final class FragmentVisitRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFButton buttonSubmitVisitRequest;

  @NonNull
  public final CustomImageView imageViewCompanyPicture;

  /**
   * Typed as RoundedImageView, while the company picture uses CustomImageView, so the two image
   * fields expose different methods.
   */
  @NonNull
  public final RoundedImageView imageViewHostPicture;

  @NonNull
  public final FFTextView pickACompany;

  /**
   * The layout must provide a ConstraintLayout for this id, since bind assigns the lookup to that
   * type; any other class throws ClassCastException. The same holds for the two layout fields
   * below.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutChooseCompany;

  @NonNull
  public final ConstraintLayout relativeLayoutChooseHost;

  @NonNull
  public final ConstraintLayout relativeLayoutPickHost;

  @NonNull
  public final FFTextView textPickAHost;

  @NonNull
  public final FFTextView textViewChosenCompanyName;

  @NonNull
  public final FFTextView textViewChosenHostName;

  /**
   * Nested binding for the toolbar; its children are reached through this object, not as fields
   * here.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  /**
   * Private so that only bind, after checking every lookup, can create an instance.
   */
  private FragmentVisitRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFButton buttonSubmitVisitRequest,
      @NonNull CustomImageView imageViewCompanyPicture,
      @NonNull RoundedImageView imageViewHostPicture, @NonNull FFTextView pickACompany,
      @NonNull ConstraintLayout relativeLayoutChooseCompany,
      @NonNull ConstraintLayout relativeLayoutChooseHost,
      @NonNull ConstraintLayout relativeLayoutPickHost, @NonNull FFTextView textPickAHost,
      @NonNull FFTextView textViewChosenCompanyName,
      @NonNull FFTextView textViewChosenHostName, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmitVisitRequest = buttonSubmitVisitRequest;
    this.imageViewCompanyPicture = imageViewCompanyPicture;
    this.imageViewHostPicture = imageViewHostPicture;
    this.pickACompany = pickACompany;
    this.relativeLayoutChooseCompany = relativeLayoutChooseCompany;
    this.relativeLayoutChooseHost = relativeLayoutChooseHost;
    this.relativeLayoutPickHost = relativeLayoutPickHost;
    this.textPickAHost = textPickAHost;
    this.textViewChosenCompanyName = textViewChosenCompanyName;
    this.textViewChosenHostName = textViewChosenHostName;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching is done by
    // addView.
    View root = inflater.inflate(R.layout.fragment_visit_request, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVisitRequestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it holds the id of the lookup that
    // failed.
    int id;
    missingId: {
      // Each step sets id before its lookup; the order of these steps decides which id is reported
      // when several are missing.
      id = R.id.button_submit_visit_request;
      FFButton buttonSubmitVisitRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitVisitRequest == null) {
        break missingId;
      }

      id = R.id.image_view_company_Picture;
      // The assignment to CustomImageView throws ClassCastException if a view with this id has
      // another class, rather than leading to the missing-view error.
      CustomImageView imageViewCompanyPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompanyPicture == null) {
        break missingId;
      }

      id = R.id.image_view_host_Picture;
      RoundedImageView imageViewHostPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHostPicture == null) {
        break missingId;
      }

      id = R.id.pick_a_company;
      FFTextView pickACompany = ViewBindings.findChildViewById(rootView, id);
      if (pickACompany == null) {
        break missingId;
      }

      id = R.id.relative_layout_choose_company;
      ConstraintLayout relativeLayoutChooseCompany = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChooseCompany == null) {
        break missingId;
      }

      id = R.id.relative_layout_choose_host;
      ConstraintLayout relativeLayoutChooseHost = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChooseHost == null) {
        break missingId;
      }

      id = R.id.relative_layout_pick_host;
      ConstraintLayout relativeLayoutPickHost = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPickHost == null) {
        break missingId;
      }

      id = R.id.text_pick_a_host;
      FFTextView textPickAHost = ViewBindings.findChildViewById(rootView, id);
      if (textPickAHost == null) {
        break missingId;
      }

      id = R.id.text_view_chosen_company_name;
      FFTextView textViewChosenCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChosenCompanyName == null) {
        break missingId;
      }

      id = R.id.text_view_chosen_host_name;
      FFTextView textViewChosenHostName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChosenHostName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its subtree is needed, for the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; the constructor stores this nested binding,
      // not the view.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentVisitRequestBinding((ConstraintLayout) rootView, buttonSubmitVisitRequest,
          imageViewCompanyPicture, imageViewHostPicture, pickACompany, relativeLayoutChooseCompany,
          relativeLayoutChooseHost, relativeLayoutPickHost, textPickAHost,
          textViewChosenCompanyName, textViewChosenHostName, binding_toolbar);
    }
    // For example, if relative_layout_choose_host and text_pick_a_host are both absent, the first
    // of them checked, the choose-host layout, is named, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
