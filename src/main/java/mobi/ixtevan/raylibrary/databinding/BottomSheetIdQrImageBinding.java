/*
 * Binds the bottom_sheet_id_qr_image layout, holding its LinearLayout root, one TextView and one
 * ImageView found by id. inflate builds the view tree and hands its root to bind. bind checks
 * domain_name_text first, then qr_image, and throws NullPointerException naming the first one that
 * is absent.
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
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class BottomSheetIdQrImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView domainNameText;

  @NonNull
  public final ImageView qrImage;

  private BottomSheetIdQrImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView domainNameText, @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.domainNameText = domainNameText;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIdQrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIdQrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but not attached here, so the root's layout params fit the parent's
    // type. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_id_qr_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIdQrImageBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block carries the failing id to the code after it. Success
    // returns from inside the block.
    missingId: {
      id = R.id.domain_name_text;
      TextView domainNameText = ViewBindings.findChildViewById(rootView, id);
      if (domainNameText == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new BottomSheetIdQrImageBinding((LinearLayout) rootView, domainNameText, qrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
