/*
 * Deprecated LifecycleOwner whose getLifecycle returns androidx.lifecycle.cOm1.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleOwner {
    androidx.lifecycle.cOm1 getLifecycle();
}
