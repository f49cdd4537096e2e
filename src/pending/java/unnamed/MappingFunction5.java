/*
 * Function that, for kind 0, wraps a ResolverFactory in a ResolverDelegate. For any other kind, it
 * copies a string into a new 16-byte array through StringBytes.copyTo and returns that array.
 */
package unnamed;

import java.util.function.Function;

public final class MappingFunction5 implements Function {
    public final int kind;

    public MappingFunction5(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new ResolverDelegate((ResolverFactory) obj);
            default: {
                byte[] bytes = new byte[16];
                StringBytes.copyTo((String) obj, bytes, 32);
                return bytes;
            }
        }
    }
}
