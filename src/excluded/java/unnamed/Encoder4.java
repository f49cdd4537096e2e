/*
 * Shared encoder whose class load passes a one-entry map, MarkerAnnotation.class to FieldTag(1),
 * to CharSequenceAppender.append; encode casts to EncodedRecord, then throws.
 */
package unnamed;

import java.io.IOException;

public final class Encoder4 implements ObjectEncoder3 {
	public static final Encoder4 INSTANCE = new Encoder4();

	static {
		CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)));
	}

	// Always throws.
	@Override
	public final void encode(Object value, Object context) throws IOException {
		EncodedRecord record = (EncodedRecord) value;
		throw null;
	}
}
