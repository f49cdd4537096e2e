/*
 * Holds seven public constant four-byte arrays, each ending in a zero byte; the fifth and sixth
 * arrays have identical contents.
 */
package unnamed;

public final class VersionBytes {

    public static final byte[] FIRST_TAG = {48, 49, 53, 0};
    public static final byte[] SECOND_TAG = {48, 49, 48, 0};
    public static final byte[] THIRD_TAG = {48, 48, 57, 0};
    public static final byte[] FOURTH_TAG = {48, 48, 53, 0};
    public static final byte[] FIFTH_TAG = {48, 48, 49, 0};
    public static final byte[] SIXTH_TAG = {48, 48, 49, 0};
    public static final byte[] SEVENTH_TAG = {48, 48, 50, 0};
}
