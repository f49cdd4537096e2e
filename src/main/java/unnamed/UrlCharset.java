/*
 * Builds two static lookup tables: the uppercase hex digits, and a boolean array indexed by
 * character that is true for each character in the listed set.
 */
package unnamed;

public final class UrlCharset
{
    public static final char[] HEX_DIGITS;
    public static final boolean[] UNRESERVED;

    static {
        final char[] charArray = "0123456789ABCDEF".toCharArray();
        HEX_DIGITS = charArray;
        final char[] charArray2 = "-._~!$'()*&@:abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
        // The array is sized to the highest listed character plus one. Here that is '~' (126),
        // giving 127 entries, so larger characters must be range-checked before indexing.
        int n = -1;
        for (final char c : charArray2) {
            n = Math.max(c, n);
        }
        final boolean[] unreserved = new boolean[n + 1];
        final int length = charArray2.length;
        for (int i = 0; i < length; ++i) {
            unreserved[charArray2[i]] = true;
        }
        UNRESERVED = unreserved;
    }
}
