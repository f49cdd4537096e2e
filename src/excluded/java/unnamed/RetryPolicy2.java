/*
 * Decides whether a failed operation should retry. Implementations map an input to a Decision,
 * which carries a retry flag, a complete-without-failure flag and a delay in milliseconds.
 * Decision offers shared constants for no retry, retry after 500 ms, and completing without
 * failure.
 */
package unnamed;

public interface RetryPolicy2 {
    public static final androidx.camera.core.impl.COM4.com9 TIMEOUT_CONFIG = new androidx.camera.core.impl.COM4.com9(6000L);
    /**
     * Forces initialize to run as part of setting up the interface's constants.
     */
    public static final boolean initialized = initialize();

    Decision decide(androidx.camera.core.impl.lpT2 input);

    public static final class Decision {
        public static final Decision NO_RETRY = new Decision(false, false, 0L);
        public static final Decision RETRY = new Decision(true, false, 500L);
        public static final Decision COMPLETE_WITHOUT_FAILURE;
        public final boolean completeWithoutFailure;
        public final long delayMillis;
        public final boolean shouldRetry;

        static {
            new Decision(true, false, 100L);
            COMPLETE_WITHOUT_FAILURE = new Decision(false, true, 0L);
        }

        public Decision(boolean shouldRetry, boolean completeWithoutFailure, long delayMillis) {
            this.shouldRetry = shouldRetry;
            this.delayMillis = delayMillis;
            if (completeWithoutFailure) {
                // The two flags cannot both be true; setting completeWithoutFailure together with
                // shouldRetry fails this check in the constructor.
                MathUtils2.checkArgumentWithMessage(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
            }
            this.completeWithoutFailure = completeWithoutFailure;
        }
    }

    // runs once when the interface is initialized
    static boolean initialize() {
        new androidx.camera.core.impl.COM4(6000L);
        return true;
    }

    /**
     * Implementations that do not override this report a delay of 0 ms.
     */
    default long getDelayMillis() {
        return 0L;
    }
}
