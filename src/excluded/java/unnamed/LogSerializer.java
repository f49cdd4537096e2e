/*
 * Builds a log request from the shared LogRequestBuilder and encodes it. Each serialize call first
 * rewrites the reusable SettingsSnapshot and wraps it in a ResolvedSpec stored on the builder. It
 * then snapshots the builder into a LogRequest and encodes that with the encoders
 * MiscUtils2.levelFive registers.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Serializes the log request either in binary form or as JSON.
 */
public final class LogSerializer implements PayloadSerializer {

    public SettingsSnapshot settings = new SettingsSnapshot();
    public final LogRequestBuilder output;
    public final int flags;
    public LogSerializer(LogRequestBuilder output, int flags) {
        this.output = output;
        LoggingChecks.verify();
        this.flags = flags;
    }
    public final byte[] serialize(int i) {
        // A zero argument selects JSON and sets selectedFlag; any other value selects binary
        // encoding.
        settings.selectedFlag = i == 0;
        SettingsSnapshot settings = this.settings;
        settings.enabledFlag = Boolean.FALSE;

        ResolvedSpec r = new ResolvedSpec(settings);
        LogRequestBuilder c = output;
        c.resolvedSpec = r;

        try {
            LoggingChecks.verify();
            MiscUtils2 miscUtils2 = MiscUtils2.levelFive;
            if (i != 0) {
                LogRequest new_c = new LogRequest(c);
                EncoderRegistry encoderRegistry = new EncoderRegistry();
                miscUtils2.configure(encoderRegistry);
                return new BinaryLogEncoder(
                        new HashMap(encoderRegistry.encoders),
                        new HashMap(encoderRegistry.fallback),
                        encoderRegistry.defaultEncoder).encode(new_c);
            }
            LogRequest new_c2 = new LogRequest(c);
            JsonEncoderRegistry y = new JsonEncoderRegistry();
            miscUtils2.configure(y);
            // Set after configure, so null values are skipped in the JSON output whatever the
            // configuration registered.
            y.ignoreNullValues = true;
            StringWriter writer = new StringWriter();
            try {
                ObjectEncoderContext j = new ObjectEncoderContext(
                        writer,
                        y.registeredEncoders,
                        y.objectEncoders,
                        y.fallbackEncoder,
                        y.ignoreNullValues
                );
                j.encodeValue(new_c2);
                j.checkNotClosed();
                j.jsonWriter.flush();
            } catch (IOException ignored) {
            }
            // The StringWriter's text is converted to UTF-8 even if encoding raised an
            // IOException, which is caught above. Only an unknown charset name escapes, rethrown
            // as UnsupportedOperationException.
            return writer.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(
                    "Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
