/*
 * Adapts ShapeBase.shapeOf to Function, casting each input to StateValueHolder.
 */
package unnamed;

import java.util.function.Function;

public final class FunctionAdapter4
implements Function {

    @Override
    public final Object apply(Object object) {
        return ShapeBase.shapeOf((StateValueHolder)object);
    }
}
