/*
 * Runs one of two deferred calls chosen by kind: 0 passes the payload to MessageAutoResender.C,
 * and any other value casts the payload to ConfigHolder6.cON and calls its C.
 */
package unnamed;

import com.sendbird.android.internal.message.MessageAutoResender;

import java.util.concurrent.Callable;

public final class CallableTask3 implements Callable {

    public final Object payload;
    public final int    kind;

    public CallableTask3(int kind, Object payload) {
        this.kind    = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws Exception {
        // The payload must match the kind, or the cast fails with ClassCastException when call
        // runs.
        switch (this.kind) {
            case 0:
                return MessageAutoResender.C((MessageAutoResender) this.payload);
            default:
                return ((ConfigHolder6.cON) this.payload).C();
        }
    }
}
