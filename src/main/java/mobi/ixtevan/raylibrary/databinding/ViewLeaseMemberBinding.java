/*
 * Gives typed access to the four child views of the view_lease_member layout and to its
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind looks up
 * memberEmail, memberName, removeMember and separator in that order and stops at the first one not
 * found, throwing a NullPointerException that names its id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ViewLeaseMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView memberEmail;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final AppCompatImageView removeMember;

  @NonNull
  public final View separator;

  private ViewLeaseMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView memberEmail,
      @NonNull TextView memberName, @NonNull AppCompatImageView removeMember,
      @NonNull View separator) {
    this.rootView = rootView;
    this.memberEmail = memberEmail;
    this.memberName = memberName;
    this.removeMember = removeMember;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_lease_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaseMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so the error below reports the id that failed.
      id = R.id.memberEmail;
      TextView memberEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberEmail == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.removeMember;
      AppCompatImageView removeMember = ViewBindings.findChildViewById(rootView, id);
      if (removeMember == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casts the root; a root of any other type throws ClassCastException.
      return new ViewLeaseMemberBinding((ConstraintLayout) rootView, memberEmail, memberName,
          removeMember, separator);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
