/*
 * Single shared ObjectEncoder3 for EncodedEntry values. Its static block runs once, at class
 * initialization, and registers a nested ProtoModel descriptor with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder3 implements ObjectEncoder3 {
    public static final ProtoEncoder3 INSTANCE = new ProtoEncoder3();

    static {
        Class<ProtoModel> type1 = ProtoModel.class;
        Class<ProtoModel> type2 = ProtoModel.class;
        Class<ProtoModel> type3 = ProtoModel.class;
        Class<ProtoModel> type4 = ProtoModel.class;
        Class<ProtoModel> type5 = ProtoModel.class;
        // The innermost describe wraps ProtobufAnnotation(1) on type1; each outer layer passes the
        // previous result to withIndex with the next number, 2 through 6, and every layer uses
        // ProtoModel.class.
        CharSequenceAppender.register(TelemetryHooks.describe(ProtoModel.class,
                EncoderField.withIndex(TelemetryHooks.describe(type5,
                EncoderField.withIndex(TelemetryHooks.describe(type4, EncoderField.withIndex(TelemetryHooks.describe(type3, EncoderField.withIndex(TelemetryHooks.describe(type2, EncoderField.withIndex(TelemetryHooks.describe(type1, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object object) throws IOException {
        EncodedEntry input = (EncodedEntry) value;
        throw null;
    }
}
