/*
 * Constants for the six charsets every Java platform must support, each looked up once by name
 * when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Charsets2 {
    public static final Charset UTF_16;
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset UTF_16BE = Charset.forName("UTF-16BE");
    public static final Charset UTF_16LE = Charset.forName("UTF-16LE");

    static {
        // When decoding, UTF-16 reads the byte order from a byte-order mark, unlike the fixed BE
        // and LE forms.
        UTF_16 = Charset.forName("UTF-16");
    }
}
