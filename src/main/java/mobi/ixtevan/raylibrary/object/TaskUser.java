package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.object.chat.User;

/**
 * A user named on a task (its creator, assignee, or who closed or cancelled it), copied from the
 * chat contact so the task can be stored on its own.
 */
public class TaskUser implements Serializable {

    private Integer id;
    private String jid;
    private String fname;
    private String lname;
    private String fullname;
    private String nickname;
    private String profileImage;

    /**
     * A null contact leaves every field null instead of throwing.
     */
    public TaskUser(User contact) {
        if (contact != null) {
            // Values are copied one by one, so no reference to the User is kept.
            id = contact.getId();
            jid = contact.getJid();
            fname = contact.getFname();
            lname = contact.getLname();
            fullname = contact.getFullname();
            nickname = contact.getNickname();
            // The contact's avatar URL is stored as profileImage.
            profileImage = contact.getAvatarurl();
        }
    }

    public Integer getId() {
        return id;
    }

    public String getJid() {
        return jid;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
