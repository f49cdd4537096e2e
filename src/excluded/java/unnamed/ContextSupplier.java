/*
 * Supplies a new holder wrapping the context it was built with.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements Supplier4 {

    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        // Each call makes a distinct holder around the same context.
        return new ContextHolder(context);
    }
}
