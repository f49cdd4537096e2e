/*
 * A message type with many scalar, string, nested-message and list fields, one shared default
 * instance registered with xr3 at class load, and a j method that dispatches on methodId. The
 * constructor seeds the tag and list fields with shared default objects. j hands out schema data,
 * fresh instances, a ProtoSerializedForm builder or the default, and stores or returns
 * memoizedIsInitialized.
 */
package unnamed;

public final class ProtoMessageC2 extends xr3 implements Xr3 {
    private static final ProtoMessageC2 DEFAULT_INSTANCE;
    /**
     * Starts at 2. methodId 1 returns it, and any unmatched id stores 0 for a null builder or 1
     * otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0;
    private Zq3 label = Zq3.Z;
    private Zq3 tag;
    private TransformMessage transform;
    private Er3 items;
    private Er3 options;
    private String name = "";
    private String description = "";
    private Er3 groups;
    private Er3 children;
    /**
     * Defaults to 1, unlike every other numeric field here, which starts at zero.
     */
    private int count = 1;
    private Er3 links;
    private Br3 typeField;
    private Cr3 intList = yr3.B;
    private PointMessage startPoint;
    private PointMessage endPoint;
    private float offsetX;
    private float offsetY;
    private float rotation;
    private float alpha;
    private float scaleX;
    private int zIndex;
    private boolean visible;
    private int heightPx;
    private int widthPx;
    private boolean enabled;
    private int lineCount;
    private int mode;

    static {
        ProtoMessageC2 msg = new ProtoMessageC2();
        DEFAULT_INSTANCE = msg;
        xr3.f(ProtoMessageC2.class, msg);
    }

    public ProtoMessageC2() {
        // tag starts as the same Zq3.Z object as label, and all five Er3 fields share es3.B.
        // Reassigning one of these fields later leaves the others pointing at the shared value.
        this.tag = this.label;
        this.items = es3.B;
        this.options = this.items;
        this.groups = this.options;
        this.children = this.groups;
        this.links = this.children;
        this.typeField = nr3.B;
    }

    @Override
    public final Object j(int methodId, xr3 builder) {
        int i = methodId - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            this.memoizedIsInitialized = (builder == null) ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoSerializedForm(DEFAULT_INSTANCE);
                }
                return new ProtoMessageC2();
            }
            // Besides strings, the array carries the ListItemMessage, ListEntryMessage,
            // OperationMessage and PointMessage classes, with PointMessage appearing twice, plus
            // the TextAlignment verifier.
            return new fs3(DEFAULT_INSTANCE, "",
                new Object[]{
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ListItemMessage.class,
                    "",
                    "",
                    "",
                    ListEntryMessage.class,
                    "",
                    "",
                    PointMessage.class,
                    "",
                    OperationMessage.class,
                    "",
                    "",
                    TextAlignment.VERIFIER,
                    "",
                    "",
                    "",
                    "",
                    "",
                    PointMessage.class,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""});
        }
        return this.memoizedIsInitialized;
    }
}
