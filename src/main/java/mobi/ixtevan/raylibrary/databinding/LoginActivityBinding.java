/*
 * Wraps the login screen layout, whose only bound view is its FrameLayout root. bind takes the
 * root directly with no child lookup, so mainLayout and the root are the same object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mobi.ixtevan.raylibrary.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not to a child.
   */
  @NonNull
  public final FrameLayout mainLayout;

  private LoginActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the branch below attaches by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the casts below accept null and would otherwise produce a
    // binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout mainLayout = (FrameLayout) rootView;
    return new LoginActivityBinding((FrameLayout) rootView, mainLayout);
  }
}
