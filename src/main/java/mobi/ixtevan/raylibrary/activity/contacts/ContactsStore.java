package mobi.ixtevan.raylibrary.activity.contacts;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The contacts of the active community, kept in memory and, unless contact storage is disabled,
 * in the preferences. The launcher's sync (Chat/GetContacts) only returns contacts changed since
 * the last sync, so updateContactList merges them into the stored list.
 */
public class ContactsStore {

    /**
     * There is one store per process, created lazily under the class lock.
     */
    private static ContactsStore instance;

    private ArrayList<User> contacts;

    private ContactsStore() {
    }

    public static synchronized ContactsStore getInstance() {
        if (instance == null) {
            instance = new ContactsStore();
        }
        return instance;
    }

    /**
     * A copy of the contacts, the caller's own to filter and trim (the contact pickers clear theirs
     * while they search).
     */
    public synchronized ArrayList<User> getContacts() {
        // A new list is returned, so callers can clear or trim it without touching the stored
        // contacts. The User objects themselves are shared.
        return new ArrayList<>(stored());
    }

    /**
     * Loaded from the preferences on first use, so contacts synced in an earlier session are
     * available before the next sync finishes.
     */
    private ArrayList<User> stored() {
        // This is only called from synchronized methods, which keeps the lazy load and the list
        // guarded by the instance lock.
        if (contacts == null) {
            ArrayList<User> stored = AppConfig.disableContactsStorage ? null : S.prefs.getContactsList();
            contacts = stored != null ? stored : new ArrayList<>();
        }
        return contacts;
    }

    /**
     * Replaces the whole list, for example when switching community.
     */
    public synchronized void setContacts(ArrayList<User> users) {
        // The given list itself is kept, not copied. Null becomes an empty list so stored() never
        // reloads from the preferences.
        contacts = users != null ? users : new ArrayList<>();
        saveContacts();
    }

    /**
     * Merges the contacts changed since the last sync: a contact already known (same uid) is
     * replaced, a new one is added. requestTime, taken when the sync request was sent, becomes the
     * time the next sync asks for changes from.
     */
    public synchronized void updateContactList(ArrayList<User> updatedContacts, long requestTime) {
        ArrayList<User> current = stored();
        if (updatedContacts != null) {
            for (User updated : updatedContacts) {
                // An update with an empty or null uid never matches, so it is always appended.
                // Repeated ones pile up as separate entries.
                int index = indexOfUid(current, updated.getUid());
                if (index > -1) {
                    current.set(index, updated);
                } else {
                    current.add(updated);
                }
            }
        }
        // Both saves happen even when updatedContacts is null, so the next sync still starts from
        // requestTime.
        saveContacts();
        S.prefs.saveContactLastUpdatedTime(requestTime);
    }

    public synchronized User getContactByUID(String uid) {
        if (uid == null) return null;
        ArrayList<User> current = stored();
        int index = indexOfUid(current, uid);
        return index > -1 ? current.get(index) : null;
    }

    /**
     * Matches the bare JID, so a full JID with a resource ("user@host/phone") finds the contact
     * too.
     */
    public synchronized User getContactByJID(String jid) {
        if (jid == null) return null;
        // A JID without "/" is used whole. Matching ignores case.
        String bareJid = jid.split("/")[0];
        for (User user : stored()) {
            if (bareJid.equalsIgnoreCase(user.getUserId())) {
                return user;
            }
        }
        return null;
    }

    public synchronized ArrayList<User> getContactListByUIds(HashSet<Integer> userIds) {
        ArrayList<User> result = new ArrayList<>();
        if (userIds == null) return result;
        for (User user : stored()) {
            // A non-numeric uid parses to null and matches only if userIds itself holds null.
            if (user.getUid() != null && userIds.contains(parseUid(user.getUid()))) {
                result.add(user);
            }
        }
        return result;
    }

    /**
     * The name to show for jid in a group event; the session user reads as "You". Null when the
     * contact is unknown, so the caller can fall back to the nickname the event carried.
     */
    public String getContactNameByJID(String jid, String sessionUserJid) {
        if (jid != null && jid.equalsIgnoreCase(sessionUserJid)) {
            return App.mContext.getString(R.string.you);
        }
        User contact = getContactByJID(jid);
        return contact != null ? contact.getNickname() : null;
    }

    /**
     * As above for an event between two users, where by is the user who acted and
     * sessionUserFullName the name used when jid is that same user; an unknown contact gives an
     * empty name.
     */
    public String getContactNameByJID(String jid, String by, String sessionUserFullName) {
        if (jid != null && jid.equalsIgnoreCase(by)) {
            return sessionUserFullName;
        }
        String name = getContactNameByJID(jid, by);
        return name != null ? name : "";
    }

    private void saveContacts() {
        if (!AppConfig.disableContactsStorage) {
            S.prefs.saveContactsList(contacts);
        }
    }

    private static int indexOfUid(ArrayList<User> users, String uid) {
        // Empty or null uids never match anything.
        if (TextUtils.isEmpty(uid)) return -1;
        for (int i = 0; i < users.size(); i++) {
            if (uid.equals(users.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }

    private static Integer parseUid(String uid) {
        try {
            return Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
