/*
 * Reads one page of SubmittedForm objects, in array order, together with the paging values and
 * three label texts for the list screen. Callers read hasMore and currentPage directly as fields
 * and the rest through getters, all holding what the last handled reply set.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;

/**
 * Parses one page of the user's submitted (or received) forms with the labels of the list screen
 * and the paging values.
 */
public class ReportedFormHandler extends MockBaseHandler {

    /**
     * Public fields, read directly by callers. Before any reply is handled they are false and 0.
     */
    public boolean hasMore;
    public int currentPage;
    private ArrayList<SubmittedForm> forms = new ArrayList<>();
    private String categoryLabelName;
    private String noContentText;
    private String nextViewTitle;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        // Unlike the other fields, the list is emptied before the null check. A reply without a
        // body therefore leaves getForms empty, while hasMore, currentPage and the labels keep
        // their earlier values.
        forms = new ArrayList<>();
        if (this.response == null) {
            return;
        }
        JSONArray formsArray = this.response.optJSONArray("forms");
        if (formsArray != null) {
            for (int i = 0; i < formsArray.length(); i++) {
                forms.add(new SubmittedForm(formsArray.getJSONObject(i)));
            }
        }
        // Without paging keys, the reply counts as page 1 with nothing more to load: hasMore is
        // false and currentPage is 1.
        hasMore = this.response.optBoolean("has_more", false);
        currentPage = this.response.optInt("current_page", 1);
        categoryLabelName = this.response.optString("category_label_name");
        noContentText = this.response.optString("no_content_text");
        nextViewTitle = this.response.optString("next_view_title");
    }

    public ArrayList<SubmittedForm> getForms() {
        return forms;
    }

    public String getCategoryLabelName() {
        return categoryLabelName;
    }

    public String getNoContentText() {
        return noContentText;
    }

    public String getNextViewTitle() {
        return nextViewTitle;
    }
}
