/*
 * Parses one comment from JSON: its text, date, author and type, plus the files attached to it as
 * CommentAttachment objects. The attachment list is created empty before the constructor body runs
 * and is filled in array order, so the getter never returns null.
 */
package mobi.ixtevan.raylibrary.features.forms;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.object.CommentAttachment;

public class FormsComment extends RayBaseObject {

    private static final long serialVersionUID = 4524359052184894232L;

    private ArrayList<CommentAttachment> attachmentsArrayList = new ArrayList<>();
    private String comment;
    private String date;
    private String userID;
    private String userName;
    private int type;

    public ArrayList<CommentAttachment> getAttachmentsArrayList() {
        return attachmentsArrayList;
    }


    public FormsComment(JSONObject json) {
        comment = json.optString("comment");
        date = json.optString("date");
        // The user id is read as an integer and kept as its decimal text, e.g. 42 becomes "42".
        userID = String.valueOf(json.optInt("user_id"));
        userName = json.optString("name_user");
        type = json.optInt("type");
        JSONArray attachmentsArray = json.optJSONArray("attachments");
        for (int i = 0; i < attachmentsArray.length(); i++) {//loop on array of files
            JSONObject objectA = attachmentsArray.optJSONObject(i);//get every file
            // Each array element wraps its file in a nested "attachment" object, which is what
            // CommentAttachment receives.
            CommentAttachment attachment = new CommentAttachment(objectA.optJSONObject("attachment"));
            this.attachmentsArrayList.add(attachment);
        }
    }

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }

    public String getDate() {
        return date;
    }

    public String getUserID() {
        return userID;
    }

    public int getType() {
        return type;
    }
}
