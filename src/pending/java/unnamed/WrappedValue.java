/*
 * Adapter that implements several unrelated interfaces over one target object. Each method casts
 * target to the type it needs, so an instance serves only the methods that match what it was built
 * from, and the others fail with ClassCastException. Its roles cover hashing a ByteBuffer range,
 * starting a tokenization request, naming temp files, resolving a network component as a property
 * delegate, and parsing split install errors.
 */
package unnamed;

import kotlin.reflect.KProperty;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;

import org.json.JSONObject;

public final class WrappedValue
        implements DigestSource, TypedSource, FileResolver, CorruptionHandler, XmlParser {

    public final Object target;

    public WrappedValue(ByteBuffer source) {
        // slice makes the stored buffer begin at the source's current position, so its capacity
        // equals the source's remaining bytes.
        target = source.slice();
    }

    public WrappedValue(Object obj) {
        target = obj;
    }

    @Override
    public long getLength() {
        return ((ByteBuffer) target).capacity();
    }

    @Override
    public void updateDigest(MessageDigest[] digests, long offset, int length)
            throws IOException {
        ByteBuffer slice;
        // Holding the lock keeps the position, limit and slice steps together, because they change
        // state shared by every caller; offset 10 with length 5 gives a slice over bytes 10 to 14.
        synchronized ((ByteBuffer) target) {
            ByteBuffer buffer = (ByteBuffer) target;
            int start = (int) offset;
            // Calls go through Buffer so they bind to its methods on every API level.
            ((Buffer) buffer).position(start);
            ((Buffer) buffer).limit(start + length);
            slice = buffer.slice();
        }

        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }

    public void tokenize(JSONObject jsonObject, Tokenization.Callback callback) {
        HttpClient2 httpClient = (HttpClient2) target;
        HttpClient2.trackEvent(httpClient,
                "card.graphql.tokenization.started");

        httpClient.request(new TokenizeRequest(httpClient,
                new TokenizationCallback2(this, httpClient, callback),
                jsonObject));
    }

    @Override
    public File resolveFile(final String str) {
        NullChecks.checkNotNull(str, "prefix");
        // For the prefix "log" the name is log_ followed by a random UUID and .tmp; only the path
        // is built, and nothing is created on disk.
        return new File((File) target, (str + '_') + UUID.randomUUID() + ".tmp");
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        NullChecks.checkNotNull(thisRef, "<unused var>");
        NullChecks.checkNotNull(property, "<unused var>");

        NetworkClient value = ((SerializableTypeRegistry) target).getComponent();
        ClassHandle moduleClass = ReflectionAccess.FACTORY.classOf(NetworkModule.class);
        // A typed key is used when the registry supports NetworkModule's class handle; otherwise
        // the key wraps the bare class handle.
        Key3 key = SerializableTypeRegistry.SUPPORTED_TYPES.contains(moduleClass)
                ? new Key3.Typed(ReflectionAccess.typeOf(NetworkModule.class))
                : new Key3.Untyped(moduleClass);
        return ((Component) value).request(key).get();
    }

    @Override
    public void parse() {
        try {
            LocalTestingConfigParser parser = (LocalTestingConfigParser) target;
            parser.parseChildren("split-install-errors",
                    new SplitInstallErrorsParser(parser));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged, and
        // the RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
