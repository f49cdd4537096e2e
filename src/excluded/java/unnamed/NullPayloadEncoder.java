/*
 * Exposes a single shared ObjectEncoder3 whose encode expects an EmptyHolder13 as its first
 * argument; any other type fails at the cast.
 */
package unnamed;

import java.io.IOException;

public final class NullPayloadEncoder implements ObjectEncoder3 {
	public static final NullPayloadEncoder INSTANCE = new NullPayloadEncoder();

	@Override
	public final void encode(Object obj, Object obj2) throws IOException {
		EmptyHolder13 record = (EmptyHolder13) obj;
		throw null;
	}

	static {
		// Runs once at class load: builds ProtoModel-attached field tags nested as 1 inside 2
		// inside 3 and passes the chain to CharSequenceAppender.append.
		Class<ProtoModel> innerClass = ProtoModel.class;
		Class<ProtoModel> middleClass = ProtoModel.class;
		CharSequenceAppender.append(TelemetryHooks.attach(ProtoModel.class, EncoderField.tagged(TelemetryHooks.attach(middleClass, EncoderField.tagged(TelemetryHooks.attach(innerClass, new FieldTag(1)), 2)), 3)));
	}
}
