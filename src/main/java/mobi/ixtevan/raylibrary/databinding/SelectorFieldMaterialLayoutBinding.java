/*
 * Binds an inflated selector_field_material_layout: a LinearLayout root holding a TextInputLayout
 * and a MaterialAutoCompleteTextView, both exposed as final fields. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves inner_menu first and menu_container second,
 * and throws on the first id it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#selector_field_material_layout}.
 */
public final class SelectorFieldMaterialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView innerMenu;

  @NonNull
  public final TextInputLayout menuContainer;

  private SelectorFieldMaterialLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialAutoCompleteTextView innerMenu, @NonNull TextInputLayout menuContainer) {
    this.rootView = rootView;
    this.innerMenu = innerMenu;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorFieldMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorFieldMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the parent's layout params on the root,
    // while inflate still returns the root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.selector_field_material_layout, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorFieldMaterialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label gives both lookups one shared exit that keeps the id of the lookup that failed. If
    // both views are missing, the message names only inner_menu, because it is checked first.
    missingId: {
      id = R.id.inner_menu;
      MaterialAutoCompleteTextView innerMenu = ViewBindings.findChildViewById(rootView, id);
      if (innerMenu == null) {
        break missingId;
      }

      id = R.id.menu_container;
      TextInputLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when bind is given a root
      // of another type, even though both children were found.
      return new SelectorFieldMaterialLayoutBinding((LinearLayout) rootView, innerMenu, menuContainer);
    }
    // getResourceName renders the id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
