/*
 * Function whose behavior depends on kind: 0 turns a String into a ByteArrayMessage via pl1.i, and
 * any other kind turns a Map.Entry of name to StateValueHolder into a NamedState.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class MapEntryMapper implements Function {
    public final int kind;

    public MapEntryMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                return new ByteArrayMessage(pl1.i(str));
            default:
                Map.Entry entry = (Map.Entry) obj;
                String name = (String) entry.getKey();
                return new NamedState(name, (StateValueHolder) entry.getValue());
        }
    }
}
