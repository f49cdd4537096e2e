/*
 * Holds one boolean and writes it under the boolValue key of AnyValueKeys, passing that key's
 * number plus one to the base class.
 */
package unnamed;

import java.io.IOException;

public final class FlagField extends Body {
    public final boolean flag;

    public FlagField(boolean flag) {
        super(AnyValueKeys.boolValue.number + 1);
        this.flag = flag;
    }

    @Override
    public final void writeTo(Writer2 writer) throws IOException {
        writer.writeBoolean(AnyValueKeys.boolValue, this.flag);
    }
}
