package unnamed;

import java.io.IOException;

public final class BooleanSerializer implements Sz2 {
    public static final BooleanSerializer INSTANCE;

    static {
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        INSTANCE = booleanSerializer;
    }

    @Override
    public final int C(Object obj, ol1 reusableBuffer) {
        Boolean value = (Boolean) obj;
        int tagSize = Wf.Code.Z;
        // Static read kept for class initialization.
        int ignored = nO.C;
        // A boolean always takes one byte after its tag.
        return tagSize + 1;
    }

    @Override
    public final void Code(jn2 writer2, Object obj, ol1 reusableBuffer) throws IOException {
        writer2.J0(Wf.Code, ((Boolean) obj).booleanValue());
    }
}
