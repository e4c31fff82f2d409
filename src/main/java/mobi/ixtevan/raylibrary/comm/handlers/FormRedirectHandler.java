/*
 * Parses the response to a form submission. The "data" object becomes a SubmittedForm, and the
 * field definitions in data.form.fields are turned into DynamicField objects by
 * DynamicFieldsFactory, to be read through getSubmittedForm and getDynamicFields.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.utils.DynamicFields.DynamicFieldsFactory;

public class FormRedirectHandler extends MockBaseHandler {

    private SubmittedForm submittedForm;
    /**
     * Appended to on each success and never cleared.
     */
    private List<DynamicField>  dynamicFields = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);

        JSONObject data = this.response.optJSONObject("data");

        this.submittedForm = new SubmittedForm(data);

        // "data" and its nested "form" are dereferenced directly, so both must be objects. Only a
        // missing or empty fields array is tolerated, and it leaves dynamicFields unchanged.
        JSONArray fieldsObjs = data.optJSONObject("form").optJSONArray("fields");

        if (fieldsObjs != null && fieldsObjs.length() > 0) {
            DynamicFieldsFactory factory = DynamicFieldsFactory.getInstance();
            dynamicFields.addAll(dynamicFields.size(), factory.buildDynamicFields(fieldsObjs));
        }
    }

    /**
     * Only delegates to the base handler; submittedForm keeps whatever the last success set.
     */
    @Override
    public void handleError(JSONObject location, String error, String errorMode) throws Exception
    {
        super.handleError(location, error, errorMode);
    }

    public SubmittedForm getSubmittedForm() {
        return this.submittedForm;
    }
    public List<DynamicField> getDynamicFields() {
        return dynamicFields;
    }
}
