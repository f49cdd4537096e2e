/*
 * Defines a message type with two long fields and an int bit field. The static block builds and
 * registers the default instance. j answers runtime requests by index and returns builders created
 * from that default.
 */
package unnamed;

public final class TimeRangeMessage extends xr3 implements Xr3 {
    private static final TimeRangeMessage DEFAULT_INSTANCE;
    private long startTime_;
    private long endTime_;
    private int bitField0_;

    // Answers the runtime's requests by operation index: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object j(final int n, final xr3 message) {
        // For example, n of 3 reaches case 2 and returns the message info over the default
        // instance.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new fs3(TimeRangeMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new TimeRangeMessage();
            }
            case 4: {
                return new ProtoBuilder(TimeRangeMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return TimeRangeMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        xr3.f(TimeRangeMessage.class, DEFAULT_INSTANCE = new TimeRangeMessage());
    }
}
