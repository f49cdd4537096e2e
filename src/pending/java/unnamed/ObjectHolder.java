/*
 * Wraps a single payload whose type depends on the constructor and the kind passed to it: a
 * separator string, a message digest, a listener set, a task list, a wrapped context, a scope
 * host, a fixed item or a camera quirk. Each method casts payload to the one type it needs, so an
 * instance only serves the methods that match how it was built. Checked failures on the digest
 * paths are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.reflect.KProperty;

public final class ObjectHolder implements Callback4, CorruptionHandler, TypedSource, ItemProvider2 {

    public Object payload;

    public ObjectHolder(Object value) {
        this.payload = value;
    }

    /**
     * Joins the parts with payload as the separator: parts a, b and c with "," give "a,b,c". An
     * empty iterator appends nothing, and a null part throws NullPointerException.
     */
    public void appendAll(StringBuilder builder, Iterator parts) {
        try {
            Appendable out = builder;
            if (parts.hasNext()) {
                Object part = parts.next();
                Objects.requireNonNull(part);
                out.append(part instanceof CharSequence ? (CharSequence) part : part.toString());

                while (parts.hasNext()) {
                    // payload holds the separator
                    out.append((String) payload);
                    Object next = parts.next();
                    Objects.requireNonNull(next);
                    out.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            // A StringBuilder never throws IOException, so reaching this handler is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * XORs payloadLength bytes of payload in place with a mask stream built as in MGF1. Each block
     * is the digest of the mask seed followed by a four-byte big-endian counter that starts at
     * zero.
     */
    public void applyMask(byte[] mask, int maskOffset, int maskLength,
                          byte[] payload, int payloadOffset, int payloadLength) {
        try {
            byte[] counter = new byte[4];
            MessageDigest md = (MessageDigest) this.payload;
            int dlen = md.getDigestLength();
            byte[] digest = new byte[dlen];

            while (payloadLength > 0) {
                md.update(mask, maskOffset, maskLength);
                md.update(counter);
                md.digest(digest, 0, dlen);

                // Uses up to one digest's worth of bytes per block, so a 20-byte digest over 50
                // bytes runs three blocks and uses 10 bytes of the last one.
                for (int j = 0; j < dlen && payloadLength > 0; j++, payloadLength--) {
                    payload[payloadOffset] ^= digest[j];
                    payloadOffset++;
                }

                if (payloadLength > 0) {
                    // Adds one to the counter from its last byte, carrying left while a byte wraps
                    // to zero, so 00 00 00 FF becomes 00 00 01 00. The step is skipped once no
                    // bytes remain.
                    for (int j = counter.length - 1; ++counter[j] == 0 && j > 0; j--) {
                        // increment counter
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs under this object's lock. Observers are called in HashSet iteration order, which is not
     * fixed, and one that throws stops delivery to the rest.
     */
    public synchronized void notifyListeners(Object event) {
        HashSet listeners = (HashSet) payload;
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((EventObserver) iterator.next()).onEvent(event);
        }
    }

    @Override
    public Object computeValue(TaskResult key) throws Exception {
        ArrayList values = new ArrayList();
        // The list is copied first, so combine works on its own snapshot rather than the stored
        // list.
        values.addAll((List) payload);
        return TaskUtils.combine(values);
    }

    @Override
    public Object get() {
        Context context = (Context) ((WrappedValue) payload).target;
        int schemaVersion = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        // Opens the events database helper on the wrapped context with the current schema version.
        return new EventDatabaseHelper(context, "com.google.android.datatransport.events", schemaVersion);
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        NullCheck.requireParameter(obj, "<unused var>");
        NullCheck.requireParameter(property, "<unused var>");
        ScopeOwner owner = (ScopeHost) payload;

        // Resolves AppPreferences from the scope host on each read. A class key found in
        // SUPPORTED_TYPES is looked up by its full type reference, and any other by the class key
        // alone.
        ClassKey classKey = TypeRefs.FACTORY.kindOf(AppPreferences.class);

        Key bindingRef;
        if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey)) {
            bindingRef = new DependencyKey.ByType(TypeRefs.typeOf(AppPreferences.class));
        } else {
            bindingRef = new DependencyKey.ByClass(classKey);
        }

        return owner.resolver.resolve(bindingRef).get();
    }

    public ObjectHolder(int kind) {
        // Kind 2 stores the extra-surface-combination quirk, 12 an empty listener set for
        // notifyListeners, and any other kind the small-display-size quirk.
        switch (kind) {
            case 2:
                this.payload = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkLookup.INSTANCE.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            case 12:
                this.payload = new HashSet<>();
                return;
            default:
                this.payload = (SmallDisplaySizeQuirk) DeviceQuirkLookup.INSTANCE.get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    @Override
    public ProvidedItem get(int idx) {
        return (FixedItem) payload;
    }

    public ObjectHolder(String value, int kind) {
        try {
            switch (kind) {
                case 5: {
                    // Kind 5 treats value as an algorithm name for the digest that applyMask uses.
                    // An unknown name raises NoSuchAlgorithmException, which sneakyThrow passes on
                    // unchecked.
                    MessageDigest digest = MessageDigest.getInstance(value);
                    NullCheck.requireResult(digest, "getInstance(...)");
                    this.payload = digest;
                    return;
                }
                default: {
                    // Other kinds store the string itself, which appendAll uses as its separator,
                    // after getClass rejects null.
                    value.getClass();
                    this.payload = value;
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ObjectHolder() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method is declared to return RuntimeException so callers can write throw
        // sneakyThrow(...) and the compiler sees that path end. It never returns normally.
        throw (T) thrown;
    }
}
