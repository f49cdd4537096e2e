/*
 * Each call to get returns the object from a static FirebaseMessaging accessor.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingSupplier implements InstanceSupplier {
    @Override
    public final Object get() {
        return FirebaseMessaging.d();
    }
}
