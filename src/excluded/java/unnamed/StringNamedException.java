/*
 * Passes its message string straight to BaseBox and adds no state or behaviour.
 */
package unnamed;

public final class StringNamedException extends BaseBox {
    public StringNamedException(String str) {
        super(str);
    }
}
