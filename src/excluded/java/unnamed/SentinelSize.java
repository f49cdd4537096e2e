/*
 * Adds to SeekMap2 a size clamp, a minimum size and a priority; FallbackSize is a constant
 * implementation of these.
 */
package unnamed;

public interface SentinelSize extends SeekMap2 {
    public static final class FallbackSize extends SeekMap2.ConstantSeekMap implements SentinelSize {
        @Override
        public final long clampSize(long timeUs) { return 0; }
        @Override
        public final long getMinSize() { return -1; }
        /**
         * FallbackSize always clamps to 0, reports -1 as its minimum, and uses Integer.MIN_VALUE +
         * 1, one above the lowest int, as its priority.
         */
        @Override
        public final int getPriority() { return Integer.MIN_VALUE + 1; }

        public FallbackSize(long durationUs) {
            super(durationUs);
        }
    }

    long clampSize(long timeUs);

    long getMinSize();

    int getPriority();
}
