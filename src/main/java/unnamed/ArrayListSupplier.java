/*
 * A Supplier that returns a new, empty ArrayList on each get call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {
    @Override
    public final Object get() {
        return new ArrayList();
    }
}
