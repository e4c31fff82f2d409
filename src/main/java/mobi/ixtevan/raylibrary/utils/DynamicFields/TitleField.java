package mobi.ixtevan.raylibrary.utils.DynamicFields;

import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;

/**
 * Title or description row of a dynamic form; it shows its title and takes no value.
 */
public class TitleField extends DynamicField {
}
