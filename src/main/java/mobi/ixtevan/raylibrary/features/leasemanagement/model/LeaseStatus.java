/*
 * Integer codes for pending, active and expired lease states; never instantiated.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model;

public class LeaseStatus {
    public static final int PENDING = 2;
    public static final int ACTIVE = 3;
    public static final int EXPIRED = 4;

    private LeaseStatus() {
    }
}
