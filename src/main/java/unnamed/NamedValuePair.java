/*
 * Pairs two strings by passing both unchanged to KeyValueBase's constructor.
 */
package unnamed;

public final class NamedValuePair extends KeyValueBase {
    public NamedValuePair(String str, String str2) {
        super(str, str2);
    }
}
