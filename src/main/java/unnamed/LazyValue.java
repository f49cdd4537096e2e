/*
 * Serializable contract for a value that reports whether it is initialized.
 */
package unnamed;

import java.io.Serializable;

public abstract class LazyValue<T> implements Serializable {
    public abstract T getValue();

    public abstract boolean isInitialized();
}
