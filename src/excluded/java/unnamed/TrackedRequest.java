/*
 * Holds a required owner, checked non-null at construction, and a mutable timestamp.
 */
package unnamed;

public final class TrackedRequest {
    public long timestamp;
    public final CommonHelpers2 owner;

    public TrackedRequest(CommonHelpers2 commonHelpers2) {
        Preconditions.checkNotNull(commonHelpers2);
        this.owner = commonHelpers2;
    }
}
