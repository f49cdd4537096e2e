/*
 * An immutable holder of three nullable boxed values, count, enabled and visible, set once in the
 * constructor.
 */
package unnamed;

public final class OptionalFlags {

    // optional fields allow null
    public final Integer count;
    public final Boolean enabled;
    public final Boolean visible;

    public OptionalFlags(Integer count, Boolean enabled, Boolean visible) {
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
    }
}
