/*
 * Zero-argument function whose id picks the action: id 0 returns the raw class of a wrapper's
 * bound type, and any other id resolves a class context and returns null.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ValueProvider8 implements NullaryFunction {

    public final int id;
    public final Object target;

    public ValueProvider8(final int id, final Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                final Type type = ((UpperBoundWrapper) this.target).boundType();
                NullChecks.checkNotNull(type);
                return TypeUtils.getRawType(type);
            }
            default: {
                final ClassContext classContext = (ClassContext) this.target;
                // Used only for its effect; anything resolve returns is discarded.
                TypeMapper.resolve(classContext);
                return null;
            }
        }
    }
}
