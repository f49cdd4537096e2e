/*
 * Exposes a single shared ObjectEncoder3 whose encode expects a RecordPayload as its first
 * argument; any other type fails at the cast.
 */
package unnamed;

import java.io.IOException;

public final class NullRecordEncoder implements ObjectEncoder3 {
	public static final NullRecordEncoder INSTANCE = new NullRecordEncoder();

	@Override
	public final void encode(Object obj, Object obj2) throws IOException {
		RecordPayload record = (RecordPayload) obj;
		throw null;
	}

	static {
		// Runs once at class load, building the same nested ProtoModel field tags 1, 2 and 3 and
		// handing the chain to CharSequenceAppender.append.
		Class<ProtoModel> innerClass = ProtoModel.class;
		Class<ProtoModel> middleClass = ProtoModel.class;
		CharSequenceAppender.append(TelemetryHooks.attach(ProtoModel.class, EncoderField.tagged(TelemetryHooks.attach(middleClass, EncoderField.tagged(TelemetryHooks.attach(innerClass, new FieldTag(1)), 2)), 3)));
	}
}
