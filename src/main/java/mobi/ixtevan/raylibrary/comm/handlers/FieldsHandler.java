/*
 * Reads a single form-feature response: its top-level attributes go into fields with matching
 * getters, and the definitions under form.fields go into two lists. One list holds DynamicField
 * objects built in one call by DynamicFieldsFactory, and the other holds one FieldView per array
 * element. Both lists are only appended to, so a reused handler keeps the fields of every response
 * it has parsed, while the scalar attributes are overwritten each time.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.FieldView;
import mobi.ixtevan.raylibrary.utils.DynamicFields.DynamicFieldsFactory;

public class FieldsHandler extends MockBaseHandler
{

	private int id;
	private int featureId;
	private String featureName;
	private String imageUrl;
	private int itemSort;
	private int categoryId;
	private int domainId;
	/**
	 * Set from "is_deleted" at parse time: true only when the value is exactly 1, so any other
	 * number reads as not deleted.
	 */
	private boolean isDeleted;
	private int lastUpdate;
	private int publicationState;
	private int availableTo;
	private String name;
	private String description;
	private ArrayList<FieldView> fields = new ArrayList<>();
	private List<DynamicField>  dynamicFields = new ArrayList<>();

    @SuppressWarnings("unchecked")
	@Override
	public void handleSuccess(JSONObject response) throws Exception {
		super.handleSuccess(response);

		JSONObject form = this.response.optJSONObject("form");

		this.id = this.response.optInt("id");
		this.featureId = this.response.optInt("feature_id");
		this.featureName = this.response.optString("feature_name");
		this.imageUrl = this.response.optString("image_url");
		this.itemSort = this.response.optInt("item_sort");
		this.categoryId = this.response.optInt("category_id");
		this.domainId = this.response.optInt("domain_id");
		this.isDeleted = (this.response.optInt("is_deleted") == 1);
		this.lastUpdate = this.response.optInt("last_update");
		this.publicationState = this.response.optInt("publication_state");
		this.availableTo = this.response.optInt("available_to");
		this.name = this.response.optString("name");
		this.description = this.response.optString("description");
        JSONArray fieldsObjs = null;
        // When form is null, fieldsObjs stays null and both field lists are left untouched.
        if (form != null)
        {
             fieldsObjs = form.optJSONArray("fields");
        }

		// An empty array is skipped in the same way as a missing one, so neither the factory nor
		// the loop runs.
		if (fieldsObjs != null && fieldsObjs.length() > 0) {

            DynamicFieldsFactory factory = DynamicFieldsFactory.getInstance();
            // Inserting at size() is the same as appending. The factory gets the whole array at
            // once, while the loop below wraps the same array element by element as FieldView
            // objects.
            dynamicFields.addAll(dynamicFields.size(), factory.buildDynamicFields(fieldsObjs));

			for(int i = 0; i < fieldsObjs.length(); i++){
				JSONObject field = fieldsObjs.getJSONObject(i);
				FieldView item = new FieldView(field);
				this.fields.add(item);
			}
		}

	}


    public int getId()
    {
        return id;
    }

	public int getFeatureId() {
		return featureId;
	}

	public String getFeatureName() {
		return featureName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getItemSort() {
		return itemSort;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getDomainId() {
		return domainId;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public int getLastUpdate() {
		return lastUpdate;
	}

	public int getPublicationState() {
		return publicationState;
	}

	public int getAvailableTo() {
		return availableTo;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public ArrayList<FieldView> getFields() {
		return this.fields;
	}

	public List<DynamicField> getDynamicFields() {
		return dynamicFields;
	}
}
