/*
 * Gives a distinct named type to a string boxed by BaseBox.
 */
package unnamed;

public final class NamedStringType extends BaseBox {

    public NamedStringType(String str) {
        super(str);
    }
}
