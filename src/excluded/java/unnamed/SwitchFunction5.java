/*
 * One Function class whose behaviour is chosen by kind. Kind 0 returns a ResponseHeader's value,
 * kind 1 turns a header name into a prefixed string-array TaggedKey, kind 2 ignores its input and
 * returns a new ConcurrentHashMap, and any other kind returns a RegisteredReader's id.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class SwitchFunction5 implements Function {
    public final int kind;

    public SwitchFunction5(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ResponseHeader) obj).value;
            case 1:
                String prefixed = StringUtil.prefixed("http.response.header.", (String) obj);
                return TaggedKey.of(ValueType.STRING_ARRAY, prefixed);
            case 2:
                String str = (String) obj;
                return new ConcurrentHashMap();
            default:
                return ((RegisteredReader) obj).id;
        }
    }
}
