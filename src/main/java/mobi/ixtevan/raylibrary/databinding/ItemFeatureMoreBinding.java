/*
 * Typed view references for item_feature_more: a LinearLayout root holding a feature name TextView
 * and a feature ImageView. inflate creates the views and forwards them to bind. bind resolves both
 * children by id and throws as soon as one is missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * Instances come only from bind, so every view field is non-null once a binding exists.
 */
public final class ItemFeatureMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureNameText;

  @NonNull
  public final ImageView featureImage;

  private ItemFeatureMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureNameText, @NonNull ImageView featureImage) {
    this.rootView = rootView;
    this.featureNameText = featureNameText;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout root. attachToParent then adds it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_feature_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureMoreBinding bind(@NonNull View rootView) {
    int id;
    // The name text is looked up before the image, so when both are absent the error names
    // feature_name_text.
    missingId: {
      id = R.id.feature_name_text;
      TextView featureNameText = ViewBindings.findChildViewById(rootView, id);
      if (featureNameText == null) {
        break missingId;
      }

      id = R.id.feature_image;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      return new ItemFeatureMoreBinding((LinearLayout) rootView, featureNameText, featureImage);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
