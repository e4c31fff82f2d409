/*
 * Binds the views of the group-participants layout to typed fields: two list views, a separator, a
 * search field, a TextInputLayout and a toolbar. Either inflate method ends in bind, which looks
 * up each view by id in a fixed order and throws a NullPointerException naming the first missing
 * id. The toolbar view is wrapped in its own RayToolbarBinding. The root must be a LinearLayout
 * for the final cast to succeed.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFEditText;

public final class ActivityGroupParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView contactsList;

  @NonNull
  public final ListView contactsinvited;

  @NonNull
  public final View listSeparator;

  @NonNull
  public final FFEditText searchText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityGroupParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contactsList, @NonNull ListView contactsinvited,
      @NonNull View listSeparator, @NonNull FFEditText searchText,
      @NonNull TextInputLayout textInputLayout, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.contactsinvited = contactsinvited;
    this.listSeparator = listSeparator;
    this.searchText = searchText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used here for layout parameters; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bound after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupParticipantsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.contactsList;
      ListView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.contactsinvited;
      ListView contactsinvited = ViewBindings.findChildViewById(rootView, id);
      if (contactsinvited == null) {
        break missingId;
      }

      id = R.id.list_separator;
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      id = R.id.search_text;
      // The declared FFEditText type is enforced by the cast on assignment, so a different view
      // class under this id fails with ClassCastException rather than a null.
      FFEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once every other view was found, so the nested toolbar binding is always built
      // last.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      return new ActivityGroupParticipantsBinding((LinearLayout) rootView, contactsList,
          contactsinvited, listSeparator, searchText, textInputLayout, binding_toolbar);
    }
    // If only the toolbar id is missing, for example, id holds R.id.toolbar here and the message
    // names that resource, even though the five earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
