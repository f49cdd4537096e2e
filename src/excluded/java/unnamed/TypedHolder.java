/*
 * Generic HolderBase subclass that adds nothing; its constructor only forwards the quirk settings.
 */
package unnamed;

public final class TypedHolder<T> extends HolderBase<T> {
    public TypedHolder(QuirkSettings2 quirkSettings) {
        super(quirkSettings);
    }
}
