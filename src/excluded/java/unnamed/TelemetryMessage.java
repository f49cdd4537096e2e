/*
 * A lite message type whose default instance is built and registered with the base class when the
 * class loads. Its j method answers the base class's operation requests by code. The answers are a
 * fixed flag, a field-table object, a fresh message, a builder or the shared default.
 */
package unnamed;

public final class TelemetryMessage extends xr3 implements Xr3 {
    private static final TelemetryMessage defaultInstance;
    private int bitField;
    private boolean enabled;
    /**
     * Starts with the shared empty value, so a new message has no unknown fields rather than null.
     */
    private MessageField unknownFields = DefaultValues.EMPTY;
    private TelemetryDetails nested;
    private int count;
    private boolean active;
    private float ratio;

    static {
        // Registers the default under this class so that lookups by class find it. Loading fails
        // with an exception if the containing type has no default instance.
        TelemetryMessage telemetryMessage = new TelemetryMessage();
        defaultInstance = telemetryMessage;
        xr3.f(TelemetryMessage.class, telemetryMessage);
        TelemetryContainer containingType = TelemetryContainer.getDefaultInstance();
        xs3 fieldType = xs3.INT32;
        if (containingType == null) {
            throw new IllegalArgumentException("Null containingTypeDefaultInstance");
        }
    }

    @Override
    public final Object j(int i, xr3 message) {
        // The code is shifted down by one. 1 gives the byte 1, 3 the field table with the nested
        // class and verifier, 4 a new message, 5 a builder and 6 the shared default. 2 and any
        // other code give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ProtoWrapperBuilder(defaultInstance);
                }
                return new TelemetryMessage();
            }
            return new fs3(defaultInstance, "", new Object[]{"", "", TelemetryDetails.class, "", "", "", "", "", TelemetryEnumVerifier.INSTANCE});
        }
        return (byte) 1;
    }
}
