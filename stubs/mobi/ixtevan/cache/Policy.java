// Stand-in for the maker's cache library (mobi.ixtevan.cache), which no registry serves:
// a policy decides whether a stored entry may still be used.
package mobi.ixtevan.cache;

public abstract class Policy {

    /**
     * @param storedAt time the entry was written, in ms since the epoch
     * @return true if the entry may be returned
     */
    public abstract boolean isUsable(long storedAt);

    public static final class Factory {

        private Factory() {
        }

        /** Any stored entry is used, however old. */
        public static Policy AlwaysUseCache() {
            return new Policy() {
                @Override
                public boolean isUsable(long storedAt) {
                    return true;
                }
            };
        }
    }
}
