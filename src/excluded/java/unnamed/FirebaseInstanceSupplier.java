/*
 * Returns the result of FirebaseMessaging.a() afresh on each get call.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseInstanceSupplier implements InstanceProvider {
    @Override
    public final Object get() {
        return FirebaseMessaging.a();
    }
}
