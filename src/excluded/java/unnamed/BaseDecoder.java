/*
 * Abstract decoder base whose element reads ignore the element index and go straight to the
 * matching single-value decode method. The float, char, string, double and boolean decoders it
 * implements all throw SerializationException, while short, byte, int and long are left abstract.
 * Structures and inline elements are read from this same instance, and serializable values are
 * handed to the deserializer with this decoder as their source. It also declares abstract methods
 * outside decoding and holds static helpers: a lazily created ServiceConnectionManager guarded by
 * lock, and a lookup of a transition's visibility center. The kind value set at construction only
 * changes toString.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.view.ViewGroup;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlinx.serialization.SerializationException;

@SuppressLint("AddedAbstractMethod")
public abstract class BaseDecoder implements ValueDecoder, ElementDecoder, SctValidity {
    public static HandlerThread handlerThread;
    public static ServiceConnectionManager connectionManager;
    public static volatile InstanceCache instanceCache;
    public static final Object lock;
    public static final String[] visibilityKeys;
    /**
     * Set by the subclass through the constructor; toString reads it, and only the value 12
     * changes the output.
     */
    public final int kind;

    @Override
    public float decodeFloatElement(final ElementDescriptor descriptor, final int n) {
        H01.F(descriptor, "descriptor");
        return this.decodeFloat();
    }

    public abstract List getCertificates(final List p0, final String p1) throws SSLPeerUnverifiedException;

    @Override
    public boolean decodeBooleanElement(final Sm2 descriptor, final int n) {
        H01.F(descriptor, "descriptor");
        return this.decodeBoolean();
    }

    @Override
    public abstract short decodeShort();

    /**
     * Hands the collection to the member itself through acceptCollection; nothing is stored in
     * this decoder.
     */
    public void appendCollection(final Signature3 member, final Collection collection) {
        H01.F(member, "member");
        member.acceptCollection(collection);
    }

    public abstract long calculateDuration(final ViewGroup p0, final Transition2 p1, final dQ2 p2, final dQ2 p3);

    // Untyped values are not supported by this decoder.
    public void throwUntypedError() {
        // The message starts with the text F62.C.Code makes from the runtime class, so the error
        // names the concrete subclass.
        throw new SerializationException(F62.C.Code(this.getClass()) + " can't retrieve untyped values");
    }

    public abstract boolean canHandle(final CallbackWrapper p0);

    @Override
    public ElementDecoder beginStructure(final Sm2 descriptor) {
        H01.F(descriptor, "descriptor");
        return this;
    }

    public abstract void applyTypeface(final Typeface p0, final boolean p1);

    @Override
    public double decodeDoubleElement(final Sm2 descriptor, final int n) {
        H01.F(descriptor, "descriptor");
        return this.decodeDouble();
    }

    @Override
    public long decodeLongElement(final Sm2 descriptor, final int n) {
        H01.F(descriptor, "descriptor");
        return this.decodeLong();
    }

    @Override
    public Object decodeNullableSerializableElement(final Sm2 descriptor, final int n, final rb0 deserializer, final Object o) {
        H01.F(descriptor, "descriptor");
        H01.F(deserializer, "deserializer");
        // The value is decoded when the descriptor's Z() is true or the not-null mark is read.
        // Because the base decodeNotNullMark returns true, this always decodes; null comes back
        // only if a subclass's mark returns false while Z() is false.
        return (deserializer.getDescriptor().Z() || this.decodeNotNullMark()) ? this.decodeSerializableValue(deserializer) : null;
    }

    public abstract UpperBound buildFormat(final FormatSpec p0);

    public abstract void setMode(final int p0);

    @Override
    public int decodeElementIndex(final Sm2 enumDescriptor) {
        H01.F(enumDescriptor, "enumDescriptor");
        this.throwUntypedError();
        throw null;
    }

    @Override
    public String toString() {
        // With kind 12 the object must be a ValueWrapper, and its text is that of the wrapped
        // instance; any other kind gives Object's default text.
        switch (this.kind) {
            case 12: {
                return ((ValueWrapper) this).instance.toString();
            }
        }
        return super.toString();
    }

    public BaseDecoder(final int kind) {
        this.kind = kind;
    }

    public static F63 getWorkManager(final Context context) {
        H01.F(context, "context");
        final F63 workManager = F63.h0(context);
        H01.L(workManager, "getInstance(context)");
        return workManager;
    }

    /**
     * Returns entry n of the int array stored under the center key in the values' map C, or -1
     * when the values or the array are absent. For an array {120, 340}, n = 1 gives 340; an n past
     * the array's end throws ArrayIndexOutOfBoundsException.
     */
    public static int getVisibilityCenter(final dQ2 transitionValues, final int n) {
        if (transitionValues == null) {
            return -1;
        }
        final int[] array = (int[]) transitionValues.C.get("android:visibilityPropagation:center");
        if (array == null) {
            return -1;
        }
        return array[n];
    }

    @Override
    public int decodeIntElement(final Sm2 descriptor, final int n) {
        H01.F(descriptor, "descriptor");
        return this.decodeInt();
    }

    @Override
    public ValueDecoder decodeInlineElement(final ElementDescriptor elementDescriptor, final int n) {
        H01.F(elementDescriptor, "descriptor");
        return this.decodeInlineElement(elementDescriptor.getElementDescriptor(n));
    }

    public abstract void mergeMembers(final Signature3 p0, final Signature3 p1);

    public abstract Object newInstance() throws InvocationTargetException, IllegalAccessException, InstantiationException;

    @Override
    public Object decodeSerializableElement(final Sm2 descriptor, final int n, final rb0 deserializer, final Object o) {
        H01.F(descriptor, "descriptor");
        H01.F(deserializer, "deserializer");
        return this.decodeSerializableValue(deserializer);
    }

    @Override
    public byte decodeByteElement(final ElementDescriptor elementDescriptor, final int n) {
        H01.F(elementDescriptor, "descriptor");
        return this.decodeByte();
    }

    @Override
    public abstract long decodeLong();

    public abstract WrapperBuffer decodeBuffer(final BufferSource p0, final ByteBuffer p1);

    public abstract ComponentNode createNode(final String p0, final ComponentSpec p1, final List p2);

    @Override
    public abstract int decodeInt();

    @Override
    public String decodeStringElement(final Sm2 descriptor, final int n) {
        H01.F(descriptor, "descriptor");
        return this.decodeString();
    }

    @Override
    public boolean decodeNotNullMark() {
        // Treats every value as present; a subclass returning false here makes
        // decodeNullableSerializableElement yield null whenever the descriptor's Z() is false.
        return true;
    }

    public abstract void writeBytes(final int p0, final int p1, final byte[] p2) throws IOException;

    @Override
    public float decodeFloat() {
        this.throwUntypedError();
        throw null;
    }

    @Override
    public ValueDecoder decodeInlineElement(final Sm2 descriptor) {
        H01.F(descriptor, "descriptor");
        return this;
    }

    @Override
    public Object decodeSerializableValue(final rb0 deserializer) {
        H01.F(deserializer, "deserializer");
        // Passes this decoder as the source the deserializer reads from.
        return deserializer.deserialize(this);
    }

    public abstract g71 wrapValue(final g61 p0, final Object p1);

    public abstract String getName();

    public abstract void onMemberAdded(final Signature3 p0);

    public WrapperBuffer readBuffer(final BufferSource bufferSource) {
        // The buffer must start at position 0 and be backed by an array at offset 0, so
        // decodeBuffer can treat array index 0 as the buffer's start. The getClass call makes a
        // null buffer fail with NullPointerException before the check runs.
        final ByteBuffer buffer = bufferSource.buffer;
        buffer.getClass();
        CommonUtils2.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return this.decodeBuffer(bufferSource, buffer);
    }

    @Override
    public char decodeCharElement(final ElementDescriptor elementDescriptor, final int n) {
        H01.F(elementDescriptor, "descriptor");
        return this.decodeChar();
    }

    @Override
    public char decodeChar() {
        this.throwUntypedError();
        throw null;
    }

    @Override
    public void endStructure(final Sm2 descriptor) {
        H01.F(descriptor, "descriptor");
    }

    static {
        // The second key is the one getVisibilityCenter reads; lock, set just below, guards the
        // lazy creation of connectionManager.
        visibilityKeys = new String[] {
            "android:visibilityPropagation:visibility", 
            "android:visibilityPropagation:center"
        };
        lock = new Object();
    }

    public abstract rb0 findDeserializer(final g61 p0, final String p1);

    public abstract AttributeMap resolveValue(final AttributeMap p0);

    @Override
    public abstract byte decodeByte();

    @Override
    public short decodeShortElement(final ElementDescriptor elementDescriptor, final int n) {
        H01.F(elementDescriptor, "descriptor");
        return this.decodeShort();
    }

    public abstract g71 createObject(final g61 p0, final List p1);

    public static ServiceConnectionManager getConnectionManager(final Context context) {
        // The manager is created once, from the application context and the main looper; later
        // calls return that same instance whatever context they pass.
        synchronized (lock) {
            if (connectionManager == null) {
                connectionManager = new ServiceConnectionManager(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return connectionManager;
    }

    public abstract Object readObject(final DefaultFlowHolder p0);

    public void unbindServiceConnection(final String s, final ServiceConnection serviceConnection, final boolean b) {
        // Looks up the status for the key built from s and b while holding the connections lock.
        // An unknown key, or a connection not in that status, throws IllegalStateException.
        final ConnectionKey connectionKey = new ConnectionKey(s, b);
        final ServiceConnectionManager serviceConnectionManager = (ServiceConnectionManager) this;
        GU1.e(serviceConnection, "ServiceConnection must not be null");
        synchronized (serviceConnectionManager.connections) {
            final ConnectionStatus connectionStatus = (ConnectionStatus) serviceConnectionManager.connections.get(connectionKey);
            if (connectionStatus == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: ".concat(connectionKey.toString()));
            }
            if (!connectionStatus.serviceConnections.containsKey(serviceConnection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=".concat(connectionKey.toString()));
            }
            connectionStatus.serviceConnections.remove(serviceConnection);
            // The last connection is gone: schedule the delayed unbind.
            if (connectionStatus.serviceConnections.isEmpty()) {
                // Message 0 carries the key to the manager's handler and is delivered
                // connectTimeout milliseconds later.
                serviceConnectionManager.handler.sendMessageDelayed(serviceConnectionManager.handler.obtainMessage(0, connectionKey), serviceConnectionManager.connectTimeout);
            }
        }
    }

    @Override
    public String decodeString() {
        this.throwUntypedError();
        throw null;
    }

    @Override
    public double decodeDouble() {
        this.throwUntypedError();
        throw null;
    }

    @Override
    public boolean decodeBoolean() {
        this.throwUntypedError();
        throw null;
    }
}
