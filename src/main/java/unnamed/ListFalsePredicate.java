/*
 * Shared one-argument function that casts its argument to List and returns false for every list,
 * so any non-List argument throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListFalsePredicate extends Lambda implements Function1 {
    public static final ListFalsePredicate INSTANCE = new ListFalsePredicate(1);

    public ListFalsePredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        return Boolean.FALSE;
    }
}
