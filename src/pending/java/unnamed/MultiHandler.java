/*
 * One class that serves several interfaces, where kind records which constructor built it: the int
 * constructor stores its argument, and the EventInfo constructors fix it at 2 or 3. convert calls
 * FirebaseSessionsRegistrar.Z, mapValue reads a TimestampHolder timestamp, and invoke takes a
 * PlaybackListener.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.ArrayList;

public final class MultiHandler implements InstanceFactory, ListenerSet3.Event2, Converter3 {
    public final int kind;


    public MultiHandler(int i) {
        this.kind = i;
    }

    public static int hashStep(int i, int i2, long j) {
        // Example: i 3, i2 31, j 5 gives (5 + 3) * 31 = 248; int overflow wraps.
        return (Long.hashCode(j) + i) * i2;
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts from the end, so 1 gives the last element; 0 or i above the size throws
        // IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    @Override
    public Object convert(ScopeBinder scopeBinder) {
        return FirebaseSessionsRegistrar.Z(scopeBinder);
    }

    @Override
    public Object mapValue(Object obj) {
        long j = ((TimestampHolder) obj).timestamp;
        // Only that one value becomes 0L; every other timestamp passes through unchanged.
        return j == -9223372036854775807L ? 0L : j;
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        PlaybackListener listener = (PlaybackListener) obj;
        // Both branches only call getClass, so a null listener throws NullPointerException
        // whatever kind is.
        switch (kind) {
            case 2:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    public MultiHandler(PlaybackListener.EventInfo eventInfo, int i, long j) {
        this.kind = 2;
    }

    public MultiHandler(PlaybackListener.EventInfo eventInfo, EventDetails details) {
        this.kind = 3;
    }
}
