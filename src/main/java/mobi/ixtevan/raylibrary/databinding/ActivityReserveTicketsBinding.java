/*
 * Binds the activity_reserve_tickets layout: it inflates it or takes an existing root, then
 * resolves ten required child views into public final fields. bind checks each id in turn and
 * returns a binding only when every view exists. Otherwise it throws a NullPointerException naming
 * the first id it could not find. getRoot hands back the ConstraintLayout so callers can pass it
 * to setContentView or a parent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * @noinspection ALL
 */
public final class ActivityReserveTicketsBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so a layout whose top element is another class
     * fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FFButton btnConfirm;

    @NonNull
    public final FFButton buttonX;

    @NonNull
    public final FFTextView labelTitleBig;

    @NonNull
    public final ListView listViewTickets;

    /**
     * Typed as a plain View, so only View members are reachable without a cast.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final FFTextView textViewChooseTickets;

    @NonNull
    public final FFTextView textViewFooter;

    /**
     * Declared and cast as FFButton, not FFTextView. The layout element with this id must be an
     * FFButton or a subclass of it.
     */
    @NonNull
    public final FFButton textViewRight;

    @NonNull
    public final FFTextView textViewTitle;

    /**
     * Looked up directly as a RayToolbar view rather than wrapped in a nested binding. The element
     * with id toolbar must be of that type.
     */
    @NonNull
    public final RayToolbar toolbar;

    /**
     * Private; instances come only from bind once every lookup has succeeded, and the fields stay
     * fixed afterwards.
     */
    private ActivityReserveTicketsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FFButton btnConfirm, @NonNull FFButton buttonX,
            @NonNull FFTextView labelTitleBig, @NonNull ListView listViewTickets,
            @NonNull View separator, @NonNull FFTextView textViewChooseTickets,
            @NonNull FFTextView textViewFooter, @NonNull FFButton textViewRight,
            @NonNull FFTextView textViewTitle, @NonNull RayToolbar toolbar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.buttonX = buttonX;
        this.labelTitleBig = labelTitleBig;
        this.listViewTickets = listViewTickets;
        this.separator = separator;
        this.textViewChooseTickets = textViewChooseTickets;
        this.textViewFooter = textViewFooter;
        this.textViewRight = textViewRight;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReserveTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment. The root then has no layout params
        // from a container until one is added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReserveTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout's own root, which
        // bind expects. When attachToParent is true, the view is added by hand and parent must not
        // be null.
        View root = inflater.inflate(R.layout.activity_reserve_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReserveTicketsBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before looking it up, so breaking out leaves id on the failed view.
        // For instance, if btn_confirm and button_x exist but label_title_big does not, id holds
        // R.id.label_title_big when the block exits.
        missingId: {
            id = R.id.btn_confirm;
            FFButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.button_x;
            FFButton buttonX = ViewBindings.findChildViewById(rootView, id);
            if (buttonX == null) {
                break missingId;
            }
            id = R.id.label_title_big;
            FFTextView labelTitleBig = ViewBindings.findChildViewById(rootView, id);
            if (labelTitleBig == null) {
                break missingId;
            }
            id = R.id.listView_tickets;
            ListView listViewTickets = ViewBindings.findChildViewById(rootView, id);
            if (listViewTickets == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.textView_choose_tickets;
            FFTextView textViewChooseTickets = ViewBindings.findChildViewById(rootView, id);
            if (textViewChooseTickets == null) {
                break missingId;
            }
            id = R.id.textView_footer;
            FFTextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
            if (textViewFooter == null) {
                break missingId;
            }
            id = R.id.textView_right;
            FFButton textViewRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewRight == null) {
                break missingId;
            }
            id = R.id.textView_title;
            FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.toolbar;
            RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only after all ten lookups returned non-null views.
            return new ActivityReserveTicketsBinding((ConstraintLayout) rootView, btnConfirm,
                    buttonX, labelTitleBig, listViewTickets, separator, textViewChooseTickets,
                    textViewFooter, textViewRight, textViewTitle, toolbar);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
