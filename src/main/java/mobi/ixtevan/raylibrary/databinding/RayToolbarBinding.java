/*
 * Wraps a layout whose root is a RayToolbar and exposes only that root; bind casts the root
 * without looking up any children.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for layout ray_toolbar: the root and every child view with an id.
 */
public final class RayToolbarBinding implements ViewBinding {
  @NonNull
  private final RayToolbar rootView;

  private RayToolbarBinding(@NonNull RayToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RayToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static RayToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the toolbar is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RayToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ray_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RayToolbarBinding bind(@NonNull View rootView) {
    // Guards against null because the cast below would pass null through and yield a binding with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a RayToolbar.
    return new RayToolbarBinding((RayToolbar) rootView);
  }
}
