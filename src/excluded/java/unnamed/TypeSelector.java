/*
 * Function1 whose kind picks one of two mappings: kind 0 returns a Member2's id, and any other
 * kind turns a ParameterizedType into a list of its actual type arguments. Two shared instances
 * cover both kinds.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeSelector implements Function1 {
    public static final TypeSelector ID_SELECTOR = new TypeSelector(0);
    public static final TypeSelector TYPE_ARGUMENTS_SELECTOR = new TypeSelector(1);

    public final int kind;

    public TypeSelector(int typeHint) {
        this.kind = typeHint;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Member2 it = (Member2) obj;
                    // The cast runs before the null check, so a wrong type throws
                    // ClassCastException, while null passes the cast and fails here.
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.getId();
                }
            default:
                {
                    ParameterizedType it = (ParameterizedType) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    Type[] actualTypeArguments = it.getActualTypeArguments();
                    Intrinsics.checkNotNullExpressionValue(actualTypeArguments, "getActualTypeArguments(...)");
                    return ListUtil.toList(actualTypeArguments);
                }
        }
    }
}
