/*
 * Singleton encoder whose class initializer registers, with EncoderRegistry, an entry for
 * EncodedField built from an EncodedFieldValue wrapped by EncoderRegistry.tagged; registration
 * runs once, when the class is first initialized.
 */
package unnamed;

import java.io.IOException;

public final class EntryPayloadEncoder implements ObjectEncoder3 {
    public static final EntryPayloadEncoder INSTANCE = new EntryPayloadEncoder();

    static {
        Class cls = EncodedField.class;
        EncoderRegistry.register(DebugTelemetryHandler.singletonMap(EncodedField.class, EncoderRegistry.tagged(DebugTelemetryHandler.singletonMap(cls, new EncodedFieldValue(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EntryPayload entry = (EntryPayload) obj;
        throw new NullPointerException();
    }
}
