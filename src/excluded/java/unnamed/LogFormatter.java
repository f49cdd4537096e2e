/*
 * Encodes a log event into bytes and dispatches it through one of two transports, choosing JSON or
 * the ProtoEncoder8 form from the config's count. The constructor builds both transport providers
 * from one factory. send reads the count to pick the transport, and encode reads it again to flag
 * the event and pick the matching encoding, so the count must not change between the two reads.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogFormatter implements LogEventSink
{
    public final ResultBase config;
    public LazyProvider8 jsonSerializer;
    public final LazyProvider8 protoSerializer;


    public LogFormatter(Context context, ResultBase resultsBase) {
        this.config = resultsBase;
        LogDestination destination = LogDestination.DEFAULT;
        // The runtime must be initialized with the context before getInstance is used to make the
        // factory.
        LogRuntime.initialize(context);
        LogTransportFactory factory = LogRuntime.getInstance().newFactory(destination);
        EncodingName encodingName = new EncodingName("json");
        // When json is not a supported encoding the JSON provider stays null, and send then drops
        // every event sent while the count is 0.
        if (LogDestination.SUPPORTED_ENCODINGS.contains(encodingName)) {
            this.jsonSerializer = new LazyProvider8(new JsonTransportSupplier(factory));
        }
        // Each provider wraps a supplier, so the transport itself is built on first get.
        this.protoSerializer = new LazyProvider8(new ProtoTransportSupplier(factory));
    }

    public static EventRecord3 encode(ResultBase resultsBase, ComponentHolder3 componentHolder3) {
        int count = resultsBase.getCount();
        // True only for a count of 0: 0 ^ 1 is 1, while 1 ^ 1 is 0 and 3 ^ 1 is 2.
        componentHolder3.settings.jsonEncoded = 1 == (count ^ 1);
        LogEventBuilder builder = componentHolder3.settings;
        builder.enabledFlag = Boolean.FALSE;
        LogEvent event = new LogEvent(builder);
        ModuleProvider moduleProvider = componentHolder3.provider;
        // The built event is stored on the provider before that provider is wrapped in
        // ParsedRequest for encoding.
        moduleProvider.lgProvider = event;
        try {
            SingletonHolder3.ensureInstance();
            LogEncoderConfig encoderConfig = LogEncoderConfig.INSTANCE;
            byte[] bytes;
            // A count of 0 selects the JSON encoding, anything else the binary one.
            if (count != 0) {
                ParsedRequest parsedRequest = new ParsedRequest(moduleProvider);
                BindingRegistry bindingRegistry = new BindingRegistry();
                encoderConfig.configure(bindingRegistry);
                // The bindings and types maps are copied into new HashMaps before being handed to
                // the encoder.
                bytes = new ProtoEncoder8(new HashMap(bindingRegistry.bindings), new HashMap(bindingRegistry.types), bindingRegistry.defaultFactory).encode(parsedRequest);
            } else {
                ParsedRequest parsedRequest2 = new ParsedRequest(moduleProvider);
                JsonEncoderRegistry jsonEncoderRegistry = new JsonEncoderRegistry();
                encoderConfig.configure(jsonEncoderRegistry);
                jsonEncoderRegistry.ignoreNullValues = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    JsonValueEncoder encoder = new JsonValueEncoder(stringWriter, jsonEncoderRegistry.registeredEncoders, jsonEncoderRegistry.numberEncoder, jsonEncoderRegistry.fallbackEncoder, jsonEncoderRegistry.ignoreNullValues);
                    encoder.encodeValue(parsedRequest2);
                    encoder.finish();
                    encoder.jsonWriter.flush();
                } catch (IOException unused) {
                }
                // Looking up the charset by name can throw UnsupportedEncodingException, which is
                // rethrown below as an unchecked exception.
                bytes = stringWriter.toString().getBytes("utf-8");
            }
            return new EventRecord3(bytes, EventPriority.VERY_LOW, null);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    @Override
    public final void send(ComponentHolder3 componentHolder3) {
        ResultBase resultsBase = this.config;
        // A count of 0 goes only to the JSON transport; any other count uses the binary transport,
        // which the constructor always creates.
        if (resultsBase.getCount() == 0) {
            LazyProvider8 jsonProvider = this.jsonSerializer;
            if (jsonProvider != null) {
                ((LogTransport) jsonProvider.get()).dispatch(encode(resultsBase, componentHolder3));
                return;
            }
            return;
        }
        ((LogTransport) this.protoSerializer.get()).dispatch(encode(resultsBase, componentHolder3));
    }
}
