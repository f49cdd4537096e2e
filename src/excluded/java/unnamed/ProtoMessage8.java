/*
 * Defines a protobuf-lite style message with a bit field and two strings, whose behaviours are all
 * reached through dynamicMethod. The static block builds the single default instance and registers
 * it with the base class.
 */
package unnamed;

// Simple proto message with string fields
public final class ProtoMessage8 extends ProtoMessageBase<ProtoMessage8, ProtoMessage8.Builder> implements ProtoMessageMarker {
    private static volatile MessageParser<ProtoMessage8> PARSER;
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private int bitField;
    private String stringField;
    private String stringField2;

    static {
        ProtoMessage8 instance = new ProtoMessage8();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage8.class, instance);
    }

    public ProtoMessage8() {
        // Both strings start empty, so a fresh instance never holds null text.
        this.stringField = "";
        this.stringField2 = "";
    }

    @Override
    public final Object dynamicMethod(int operation) {
        Object result;
        // operation is one-based, so operation 1 reads ordinals[0]. The mapped value picks the
        // case, and any other value throws UnsupportedOperationException.
        switch (MethodToInvokeMap.ordinals[operation - 1]) {
            case 1:
                result = new ProtoMessage8();
                break;
            case 2:
                result = new Builder(DEFAULT_INSTANCE);
                break;
            case 3:
                Object[] info = new Object[]{
                        "",
                        "",
                        ""
                };
                result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", info);
                break;
            case 4:
                result = DEFAULT_INSTANCE;
                break;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: PARSER is volatile and is read again inside the
                    // lock, so concurrent first calls create only one parser.
                    synchronized (ProtoMessage8.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessageBase.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                result = parser;
                break;
            case 6:
                // Case 6 returns the byte value 1, boxed.
                result = ((byte) 1);
                break;
            case 7:
                result = null;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    public static final class Builder extends ProtoMessageBase.BaseBuilder<ProtoMessage8, ProtoMessage8.Builder> implements ProtoMessageMarker {
        public Builder(ProtoMessageBase instance) {
            super(instance);
        }
    }
}
