/*
 * Lazily created singleton that holds one shared ThreeDsSession and sets that session's callback.
 * getInstance is synchronized and creates both the manager and the session on its first call.
 * configure builds a ThreeDsCallback from the livemode flag and the activity and stores it on the
 * shared session, replacing any earlier callback. Both methods also rewrite the counter and
 * checksum fields modulo 128.
 */
package unnamed;

import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSActivity;

public final class ThreeDsSessionManager {
    public static ThreeDsSessionManager instance;
    /**
     * Static, so every configure call writes to the one session created in getInstance.
     */
    public static ThreeDsSession threeDsSession;
    public static int counter;
    public static int checksum = 1;

    public ThreeDsSessionManager() {
    }

    // The counter arithmetic only updates static bookkeeping; it does not affect the returned instance.
    public static synchronized ThreeDsSessionManager getInstance() {
        checksum = (-2 - ~(counter + 80)) % 128;
        if (instance == null) {
            instance = new ThreeDsSessionManager(0);
            threeDsSession = new ThreeDsSession();
            int i = checksum;
            counter = ArithmeticMix.mix(i & 0x3a, i | 0x3a, 1, 128);
        }
        ThreeDsSessionManager manager = instance;
        int i = counter;
        int i1 = i & ~0x35 | ~i & 0x35;
        int i2 = -(-((i & 0x35) << 1));
        checksum = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        return manager;
    }

    /**
     * getInstance must run first; until then threeDsSession is null and the assignment below
     * throws.
     */
    public final void configure(boolean isLivemode, Braintree3DSActivity activity) {
        ThreeDsCallback callback = new ThreeDsCallback(isLivemode, activity);
        ThreeDsSession session = threeDsSession;
        int j = ThreeDsSession.counter;
        session.callback = callback;
        ThreeDsSession.checksum = (((j | 0x5f) << 1) - (j ^ 0x5f)) % 128;
        int i = counter;
        int i1 = i & 0x7d;
        int i2 = -(-(i ^ 0x7d | i1));
        checksum = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
    }

    public ThreeDsSessionManager(int i) {
    }
}
