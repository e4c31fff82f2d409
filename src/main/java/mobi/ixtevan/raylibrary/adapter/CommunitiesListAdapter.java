/*
 * Lists community Domain entries from an ordered map, using one of two row layouts chosen by
 * CommunitiesScreen. Each row shows the domain's name and small image, and an active marker for
 * the domain whose id matches DomainManager's active id. On the Switcher screen, a tap makes that
 * domain active and, through the callback, runs a chain. Contacts are cleared and reloaded, the
 * active domain's features and categories are fetched, and onRequestCompleted broadcasts a
 * refresh, restarts MainActivity and finishes the current activity. A failure or a missing
 * connection at either step shows a toast and still ends in onRequestCompleted, so the chain
 * always leaves the screen.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.base.PetitionSilentListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FeaturesListHandler;
import mobi.ixtevan.raylibrary.comm.handlers.UsersHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Adapter class used to display all communities.
 */

public class CommunitiesListAdapter extends RecyclerView.Adapter<CommunitiesListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Layout inflated for every row, fixed in the constructor. The default branch, which sets 0,
     * is not reached by either enum value.
     */
    private final int layoutId;
    private final CommunitiesScreen mScreen;
    /**
     * LinkedHashMap keeps insertion order, which is what lets a list position map to a stable
     * entry.
     */
    private LinkedHashMap<String, Domain> domains;

    public CommunitiesListAdapter(Context context, LinkedHashMap<String, Domain> domains, CommunitiesScreen screen) {
        mContext = context;
        mScreen = screen;
        this.domains = domains;
        switch (screen) {
            case Profile:
                this.layoutId = R.layout.item_entity_small;
                break;
            case Switcher:
                this.layoutId = R.layout.item_community_switcher;
                break;
            default:
                this.layoutId = 0;
                break;
        }
    }

    @Override
    public CommunitiesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        CommunitiesListAdapter.ViewHolder holder = new CommunitiesListAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommunitiesListAdapter.ViewHolder holder, final int position) {
        // Builds a fresh array of the map's values on every bind and picks by position. For
        // example, with domains inserted as A, B, C, position 1 binds B.
        final Domain domain = (Domain) domains.values().toArray()[position];
        holder.name.setText(domain.getName());
        String imgURL = domain.getImgSmURL();
        holder.domainIcon.setImageUrl(imgURL);
        holder.domainIcon.setBackgroundResource(R.color.white);
        if (domain.getId().equals(DomainManager.getActiveDomainId())) {
            // findViewById returns null when the inflated layout has no active_view, so the marker
            // is touched only when it exists.
            if (holder.activeView != null)
                holder.activeView.setVisibility(View.VISIBLE);
        } else {
            if (holder.activeView != null)
                holder.activeView.setVisibility(View.GONE);
        }
        // Only Switcher rows react to taps; Profile rows get no click listener.
        if (mScreen.equals(CommunitiesScreen.Switcher)) {
            holder.layout.setOnClickListener(
                    (View v) -> DomainManager.setActiveDomainID(domain, () -> getContactsList(mContext))
            );
        }
    }

    /**
     * Empties ContactsStore first, so no contacts from the previously active domain remain while
     * the new request runs. The timestamp is taken before the request starts, and it is saved as
     * the last update time only on success.
     */
    private void getContactsList(final Context mContext) {
        ContactsStore.getInstance().setContacts(new ArrayList<>());
        final Long currentTime = System.currentTimeMillis();
        MockFooPetition contactsPetition = Petition.getContacts(mContext, DomainManager.getActiveDomainId(), 0L);
        PetitionSilentListener contactsPetitionListener = new PetitionSilentListener((Activity) mContext) {
            @Override
            public void onSuccessful(Object data, final boolean cached) {
                // Sorts by User's natural ordering before storing, so the store holds an ordered
                // list.
                ArrayList<User> users = ((UsersHandler) data).getContacts();
                Collections.sort(users);
                ContactsStore.getInstance().setContacts(users);
                S.prefs.saveContactLastUpdatedTime(currentTime);
                // The features request runs only after contacts succeed; a contacts failure goes
                // straight to onRequestCompleted.
                getFeaturesAndCategoriesByID(mContext);
            }

            @Override
            public void onFailed() {
                super.onFailed();
                Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_LONG).show();
                onRequestCompleted();
            }

            @Override
            public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                super.onConnectionNotAvailable(inquiry);
                Toast.makeText(mContext, R.string.there_is_no_internet_connection, Toast.LENGTH_LONG).show();
                onRequestCompleted();
            }
        };
        contactsPetition.setPetitionListener(contactsPetitionListener);
        contactsPetition.run();
    }

    /**
     * Fills the active Domain object with the server's feature data and saves it through
     * DomainManager.updateDomain before completing the chain.
     */
    private void getFeaturesAndCategoriesByID(final Context mContext) {
        final Domain activeDomain = DomainManager.getActiveDomain();
        MockFooPetition petition = Petition.getFeaturesList(mContext, activeDomain);
        PetitionSilentListener featuresPetitionListener = new PetitionSilentListener((Activity) mContext) {
            @Override
            public void onSuccessful(Object data, final boolean cached) {
                FeaturesListHandler fetchFeaturesHandler = ((FeaturesListHandler) data);
                // Copies features, home categories and the payment-gateway flag onto the same
                // Domain instance read at the start of this method.
                activeDomain.setFeatures(fetchFeaturesHandler.getFeatures());
                activeDomain.setHomeCategories(fetchFeaturesHandler.getCategories());
                activeDomain.setCardGateway(fetchFeaturesHandler.getHasPaymentGateway());
                DomainManager.updateDomain(activeDomain);
                AttendanceSettings attendanceSettings = fetchFeaturesHandler.getAttendanceSettings();
                // Attendance settings are stored under the domain id from the response only when
                // present; otherwise any existing entry for that id is left unchanged.
                if (attendanceSettings != null) {
                    S.prefs.getDomainsAttendanceSettings().put(fetchFeaturesHandler.getDomainId(), attendanceSettings);
                }
                DomainManager.updateDomain(activeDomain);
                onRequestCompleted();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_LONG).show();
                onRequestCompleted();
            }

            @Override
            public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                super.onConnectionNotAvailable(inquiry);
                Toast.makeText(mContext, R.string.there_is_no_internet_connection, Toast.LENGTH_LONG).show();
                onRequestCompleted();
            }
        };
        petition.setPetitionListener(featuresPetitionListener);
        // Unlike the contacts request, this one is marked as not silent.
        petition.setSilent(false);
        petition.run();
    }

    /**
     * Runs at the end of every path in the chain. It broadcasts the fetch_features action locally,
     * then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an
     * existing MainActivity. Finally it finishes this Activity.
     */
    private void onRequestCompleted() {
        Intent intent = new Intent("mobi.ixtevan.getray.fetch_features");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        Intent mainActivity = new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(mainActivity);
        ((Activity) mContext).finish();
    }


    @Override
    public int getItemCount() {
        return domains.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Profile rows use item_entity_small and ignore taps. Switcher rows use
     * item_community_switcher and switch the active domain on tap.
     */
    public enum CommunitiesScreen {Profile, Switcher}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout layout;
        private final FFTextView name;
        private final CustomImageView domainIcon;
        private final CardView activeView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.layout);
            this.name = itemView.findViewById(R.id.lbl_name);
            this.domainIcon = itemView.findViewById(R.id.img_domain_icon);
            this.activeView = itemView.findViewById(R.id.active_view);
        }
    }
}
