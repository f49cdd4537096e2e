/*
 * Subclass of KeyValueBase that passes both constructor strings unchanged to its superclass.
 */
package unnamed;

public final class ValidationException extends KeyValueBase {

    public ValidationException(final String str, final String str2) {
        super(str, str2);
    }
}
