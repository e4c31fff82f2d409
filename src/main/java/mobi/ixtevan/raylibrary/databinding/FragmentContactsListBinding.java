/*
 * Wraps fragment_contacts_list in a plain view binding with no variables and no rebinds: inflate
 * builds the tree and bind finds four children by id and keeps them in final fields. Each entry
 * point ends in bind, so the same checks apply whether the view was inflated here or elsewhere.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_contacts_list.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class FragmentContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewSearchBack;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final RecyclerView contactsList;

  private FragmentContactsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewSearchBack, @NonNull EditText searchText, @NonNull TextView textViewLabel, @NonNull RecyclerView contactsList) {
    this.rootView = rootView;
    this.imageViewSearchBack = imageViewSearchBack;
    this.searchText = searchText;
    this.textViewLabel = textViewLabel;
    this.contactsList = contactsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root rather than parent, which is
    // the view bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contacts_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view; the first
    // missing view ends the search and the later ones are not checked.
    missingId: {
      id = R.id.image_view_search_back;
      ImageView imageViewSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchBack == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.text_view_label;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentContactsListBinding((LinearLayout) rootView, imageViewSearchBack, searchText, textViewLabel, contactsList);
    }
    // Example: with no search_text child, id is R.id.search_text and the message ends with that
    // id's full resource name in package:id/search_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
