/*
 * C calls F on the zbb field of an object cast to ur3, while Code casts the entry key and then
 * throws.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class LiteExtensionSchema extends hr3 {
    public final void C(Object obj) {
        ((ur3) obj).zbb.F();
    }

    public final void Code(zs3 writer, Map.Entry entry) throws IOException {
        vr3 descriptor = (vr3) entry.getKey();
        xs3 fieldType = xs3.INT32;
        throw null;
    }
}
