/*
 * Groups small unrelated implementations: a size sum, a string append helper, an identity
 * operator, a wrapping mapper, and two callbacks with no effect beyond their checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import com.sendbird.android.internal.network.client.ResponseHandler;
import com.sendbird.android.internal.utils.Response;

public final class ResponseAdapter implements ResponseHandler, ListenerSet3.Event2, Mapper, DoubleOperator {
    public static int computeSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.C0(i) + i2 + i3 + i4;
    }

    /**
     * Returns the builder's whole contents, including anything already in it, not only the part
     * appended here.
     */
    public static String appendPair(StringBuilder stringBuilder, RideContext rideContext, String str) {
        stringBuilder.append(rideContext);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    @Override
    public final double identity(double d) {
        return d;
    }

    @Override
    public final Object apply(Object obj) {
        return new SessionFactoryHolder((SessionFactory) obj);
    }

    /**
     * The cast and getClass call throw if the object is null or not an EventListener; otherwise
     * nothing happens.
     */
    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }

    @Override // com.sendbird.android.internal.network.client.ResponseHandler
    public final void onResult(Response it) {
        Intrinsics.F(it, "it");
    }
}
