/*
 * Keeps the scope together with an atomic, initially empty GuardedDispatcher reference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

@SerializerAnnotation
class StateHolder5(
    val scope: LifecycleCallbacks2
) {

    val current: AtomicReference<GuardedDispatcher?> = AtomicReference(null)
}
