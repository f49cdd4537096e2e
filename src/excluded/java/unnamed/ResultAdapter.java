/*
 * Adapts a subclass's asOptional result to a legacy Body: null becomes the shared EmptyBody,
 * otherwise a StringBody built from the holder's name.
 */
package unnamed;

public abstract class ResultAdapter implements NullableStringSource {
    @Override // unnamed.NullableStringSource
    @Deprecated
    public final Body getLegacyValue() {
        StateValueHolder<?> optional = asOptional();

        if (optional == null) {
            return EmptyBody.INSTANCE;
        } else {
            return new StringBody(optional.getName());
        }
    }

    @Override // unnamed.NullableStringSource
    public abstract StateValueHolder<?> asOptional();
}
