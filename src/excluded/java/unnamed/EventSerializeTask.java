/*
 * Serializes one event to a byte array when called, so the work can be handed to an executor as a
 * Callable. The serializer writes through a buffered writer in EncodingDefaults.CHARSET into an
 * in-memory stream.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;

public final class EventSerializeTask implements Callable {
    public final Serializer serializer;
    public final io.sentry.lpt7 event;

    public EventSerializeTask(Serializer serializer, io.sentry.lpt7 event) {
        this.serializer = serializer;
        this.event = event;
    }

    @Override
    public final Object call() throws IOException {
        Serializer serializer = this.serializer;
        io.sentry.lpt7 event = this.event;
        // The writer is closed before the stream in try-with-resources, but toByteArray runs
        // inside the block, before any close. Any text still held in the writer's buffer at that
        // point is not in the returned bytes.
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream(); BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream,
                EncodingDefaults.CHARSET))) {
            serializer.serialize(event, writer);
            return stream.toByteArray();
        }
    }
}
