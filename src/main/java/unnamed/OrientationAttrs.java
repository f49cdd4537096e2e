/*
 * One-entry attribute array, so index 0 refers to android.R.attr.orientation.
 */
package unnamed;

public final class OrientationAttrs {
    public static final int[] attrs = {android.R.attr.orientation};
}
