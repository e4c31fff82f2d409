package mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items;

/**
 * A row of the "add existing visitors/vehicles" lists: a data row or the loader row shown while
 * the next page loads. The row type's value doubles as the adapter's view type.
 */
public abstract class ExistingListItem {

    public enum Type {
        /**
         * These values double as adapter view types, so changing them changes the view type ids.
         */
        DATA(0),
        LOADER(1);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Unknown values fall back to DATA. */
        public static Type fromInt(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return DATA;
        }
    }

    /**
     * Rows are data rows unless a subclass calls setType with LOADER.
     */
    private Type type = Type.DATA;

    public int getType() {
        return type.getValue();
    }

    protected void setType(Type type) {
        this.type = type;
    }
}
