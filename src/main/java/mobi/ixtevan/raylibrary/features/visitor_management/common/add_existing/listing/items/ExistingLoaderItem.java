/*
 * List entry that only carries the LOADER type, set when the entry is constructed.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items;

public class ExistingLoaderItem extends ExistingListItem {

    public ExistingLoaderItem(){
        setType(ExistingListItem.Type.LOADER);
    }

}
