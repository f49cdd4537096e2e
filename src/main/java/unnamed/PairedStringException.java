/*
 * Final subclass of KeyValueBase that passes its two strings straight to the superclass
 * constructor.
 */
package unnamed;

public final class PairedStringException extends KeyValueBase {
    public PairedStringException(String str, String str2) {
        super(str, str2);
    }
}
