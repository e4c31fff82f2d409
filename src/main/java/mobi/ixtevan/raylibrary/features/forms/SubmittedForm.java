/*
 * Turns one submitted form record from JSON into a read-mostly object: plain fields for the task,
 * its state and the reporting user, three comment lists, paid and outstanding invoices, and the
 * nested Form definition. All parsing happens in the constructor, which declares throws Exception,
 * so any exception from its get calls not caught in the comment loops reaches the caller. After
 * construction only the three comment lists can be replaced; every other value is read through
 * getters.
 */
package mobi.ixtevan.raylibrary.features.forms;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;
import mobi.ixtevan.raylibrary.object.FieldView;

import org.json.JSONException;

public class SubmittedForm extends RayBaseObject {
    private static final long serialVersionUID = -2044421355614083588L;

    /**
     * Each comment list starts empty and is filled only when its key is present, so a record
     * without comments gives empty lists, not null.
     */
    private ArrayList<FormsComment> allComments = new ArrayList<>();
    private ArrayList<FormsComment> internalComments = new ArrayList<>();
    private ArrayList<FormsComment> globalComments = new ArrayList<>();
    private ArrayList<FieldView> fieldsArray = new ArrayList<>();
    /**
     * Both invoice lists start empty and are replaced outright by Gson's result when the matching
     * key holds an array.
     */
    private ArrayList<InvoiceNew> paidInvoices = new ArrayList<>();
    private ArrayList<InvoiceNew> outstandingInvoices = new ArrayList<>();
    private int id;
    private long time;
    private String title;
    private String details;
    /**
     * Stays null when the record has no "case" key; FormState.fromInt maps any number read from
     * it.
     */
    private FormState caseForm;
    private int userId;
    private int domainId;
    private String status;
    private String cancellationReason;

    private int type;

    //PROFILE
    private String phone;//user_phone
    private String address;//user_address

    /**
     * The confirm, cancel and archive dates are read as ints, while task_time above is the only
     * value read as a long.
     */
    private int confirmDate;
    private int cancelDate;
    private int archiveDate;
    private int rating;
    private boolean canEdit;

    /**
     * Raw receiver_as number; FormReceiveAs.getByValue turns 0 to 4 into a role.
     */
    private int receiverAs;
    private String categoryName;
    private String reporter;

    private String behalfUserName;

    private Form form;

    /**
     * Reads keys with opt calls where a value may be missing, and uses has or a null check before
     * each nested read.
     */
    public SubmittedForm(JSONObject caseJson) throws Exception {
        id = caseJson.optInt("id");
        time = caseJson.optLong("task_time");
        title = caseJson.optString("task_title");
        details = caseJson.optString("task_details");

        // Checked with has so a missing key leaves caseForm null instead of reaching getInt.
        if (caseJson.has("case"))
            caseForm = FormState.fromInt(caseJson.getInt("case"));

        userId = caseJson.optInt("user_id");
        domainId = caseJson.optInt("domain_id");
        status = caseJson.optString("status");

        cancellationReason = caseJson.optString("cancellation_reason");

        type = caseJson.optInt("type");

        phone = caseJson.optString("user_phone");
        address = caseJson.optString("user_address");

        confirmDate = caseJson.optInt("confirm_date");
        cancelDate = caseJson.optInt("cancel_date");
        archiveDate = caseJson.optInt("archive_date");
        rating = caseJson.optInt("rating");
        // Only an exact 1 means editable; 0 or 2 give false.
        canEdit = caseJson.optInt("can_edit") == 1;

        receiverAs = caseJson.optInt("receiver_as");

        // Only the form object is checked; its category name is read from the nested "category"
        // object.
        if (caseJson.optJSONObject("form") != null)
            categoryName = caseJson.getJSONObject("form").getJSONObject("category").optString("name");

        // reporter is the full name from user_profile and stays null when that object is absent.
        if (caseJson.optJSONObject("user_profile") != null)
            reporter = caseJson.getJSONObject("user_profile").optString("fullname");

        if (caseJson.optJSONObject("behalf_user_profile") != null)//by one user for another
            behalfUserName = caseJson.getJSONObject("behalf_user_profile").optString("fullname");

        // Each element is parsed on its own: one that throws JSONException is logged and skipped,
        // and the later elements are still added. The internal and global blocks below follow the
        // same pattern into their own lists.
        if (caseJson.has("comment")) {
            JSONArray jsonArray = caseJson.optJSONArray("comment");
            for (int i = 0; i < jsonArray.length(); i++) {//loop on comments
                try {
                    JSONObject commentObject = jsonArray.getJSONObject(i);//get single comment
                    FormsComment commentsObj = new FormsComment(commentObject);
                    allComments.add(commentsObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (caseJson.has("internal_comment")) {
            JSONArray jsonArray = caseJson.optJSONArray("internal_comment");
            for (int i = 0; i < jsonArray.length(); i++) {//loop on comments
                try {
                    JSONObject commentObject = jsonArray.getJSONObject(i);//get single comment
                    FormsComment commentsObj = new FormsComment(commentObject);
                    internalComments.add(commentsObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (caseJson.has("global_comment")) {
            JSONArray jsonArray = caseJson.optJSONArray("global_comment");
            for (int i = 0; i < jsonArray.length(); i++) {//loop on comments
                try {
                    JSONObject commentObject = jsonArray.getJSONObject(i);//get single comment
                    FormsComment commentsObj = new FormsComment(commentObject);
                    globalComments.add(commentsObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (caseJson.optJSONArray("outstanding_invoices") != null) {
            JSONArray outstandingInvoicesJson = caseJson.getJSONArray("outstanding_invoices");
            // LOWER_CASE_WITH_UNDERSCORES makes a Java field such as dueDate match the JSON key
            // due_date.
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            // The anonymous TypeToken subclass keeps the element type List<InvoiceNew> at run
            // time; a plain List.class would let Gson build map objects instead of invoices.
            Type listType = new TypeToken<List<InvoiceNew>>() {
            }.getType();

            // The array is turned back into text because Gson parses a JSON string, not this
            // library's JSONArray.
            outstandingInvoices = gson.fromJson(outstandingInvoicesJson.toString(), listType);
        }

        if (caseJson.optJSONArray("paid_invoices") != null) {
            JSONArray paidInvoicesJson = caseJson.getJSONArray("paid_invoices");
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            Type listType = new TypeToken<List<InvoiceNew>>() {
            }.getType();

            // Same steps as the outstanding list, applied to paid_invoices.
            paidInvoices = gson.fromJson(paidInvoicesJson.toString(), listType);
        }

        // Built from the same form object that supplied categoryName above.
        if (caseJson.has("form")) {
            JSONObject formJO = caseJson.getJSONObject("form");
            form = new Form(formJO);
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getDomainId() {
        return domainId;
    }

    public SubmittedForm.FormState getCaseForm() {
        return caseForm;
    }

    public String getStatus() {
        return status;
    }

    public String getDetails() {
        return details;
    }


    /**
     * get receiver
     */
    public int getReceiverAs() {
        return receiverAs;
    }

    public String getBehalfUserName() {
        return behalfUserName;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<FormsComment> getInternalComments() {
        return internalComments;
    }

    /**
     * Setters swap the whole list reference; the getters return the live lists, so callers can
     * also change them in place.
     */
    public void setInternalComments(ArrayList<FormsComment> internalComments) {
        this.internalComments = internalComments;
    }

    public ArrayList<FormsComment> getGlobalComments() {
        return globalComments;
    }

    public void setGlobalComments(ArrayList<FormsComment> globalComments) {
        this.globalComments = globalComments;
    }

    public ArrayList<FormsComment> getAllComments() {
        return allComments;
    }

    public void setAllComments(ArrayList<FormsComment> allComments) {
        this.allComments = allComments;
    }

    public ArrayList<FieldView> getFieldsArray() {
        return fieldsArray;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public Form getForm() {
        return form;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public int getRating() {
        return rating;
    }

    public int getArchiveDate() {
        return archiveDate;
    }

    public int getConfirmDate() {
        return confirmDate;
    }

    public int getCancelDate() {
        return cancelDate;
    }

    public String getReporter() {
        return reporter;
    }

    public ArrayList<InvoiceNew> getOutstandingInvoices() {
        return outstandingInvoices;
    }

    public ArrayList<InvoiceNew> getPaidInvoices() {
        return paidInvoices;
    }

    /**
     * Returns the class's fixed serialization id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * States of a submitted form, numbered 0 to 4 to match the "case" value in the JSON.
     */
    public enum FormState {
        IS_NEW(0),
        IS_CONFIRMED(1),
        IS_ARCHIVED(2),
        IS_CANCELED(3),
        IS_HISTORY(4);

        private final int value;

        FormState(int value) {
            this.value = value;
        }

        // Unknown values fall back to IS_NEW
        public static SubmittedForm.FormState fromInt(int state) {
            // Linear search over the five constants; e.g. 3 returns IS_CANCELED.
            for (SubmittedForm.FormState caseForm : SubmittedForm.FormState.values())
                if (caseForm.getValue() == state) return caseForm;

            return IS_NEW;
        }

        public int getValue() {
            return value;
        }

        /**
         * IS_NEW and IS_CONFIRMED count as open; the other three states count as closed.
         */
        public boolean isClosed() {
            return this == IS_ARCHIVED || this == IS_CANCELED || this == IS_HISTORY;
        }
    }

}
