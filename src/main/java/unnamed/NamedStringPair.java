/*
 * A KeyValueBase pair whose two strings are passed to the superclass unchanged.
 */
package unnamed;

public final class NamedStringPair extends KeyValueBase {
    public NamedStringPair(String str, String str2) {
        super(str, str2);
    }
}
