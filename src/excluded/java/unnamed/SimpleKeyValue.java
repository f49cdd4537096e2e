/*
 * Subclass that adds nothing, passing its type string to FourCcBox.
 */
package unnamed;

public final class SimpleKeyValue extends FourCcBox {
    public SimpleKeyValue(String type) {
        super(type);
    }
}
